/*
 * Adds pulls at both ends of a ScrollView by moving its first child with translationY instead of
 * scrolling. dispatchTouchEvent starts a pull once a move passes the touch slop at an edge that
 * can't scroll further, then drives setOffset. On release it either parks the content at the
 * threshold and calls the listener, or snaps back. dispatchDraw paints the matching label in the
 * gap that the offset opens.
 */
package com.cydezo.ui.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ScrollView

/**
 * A ScrollView that can be pulled past its top (header: refresh) or its bottom (footer: load
 * more). Released beyond the threshold, the pulled side stays shown with its refreshing label and
 * the listener is told; onRefreshComplete puts the content back.
 */
class PullToRefreshScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    fun interface OnRefreshListener {
        fun onRefresh(refreshView: PullToRefreshScrollView)
    }

    /**
     * Set by a release past the threshold and cleared only by onRefreshComplete. While either is
     * true, no new pull can start.
     */
    var isHeaderShown = false
        private set
    var isFooterShown = false
        private set

    private var mListener: OnRefreshListener? = null
    /** pull, release and refreshing labels of each side */
    private var mHeaderLabels = arrayOf("", "", "")
    private var mFooterLabels = arrayOf("", "", "")
    private var mStartY = 0f
    /** 1 while pulling the header, -1 while pulling the footer */
    private var mPulling = 0
    /**
     * Current translation of the content in px. A positive value opens the header gap and a
     * negative one the footer gap.
     */
    private var mOffset = 0f
    /**
     * 64dp in px: the distance a pull must reach for a release to refresh, and the gap kept open
     * while refreshing.
     */
    private val mThreshold = 64 * resources.displayMetrics.density
    private val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        textSize = 14 * resources.displayMetrics.scaledDensity
    }

    fun setOnRefreshListener(listener: OnRefreshListener) {
        mListener = listener
    }

    fun setHeaderLabels(pull: String, release: String, refreshing: String) {
        mHeaderLabels = arrayOf(pull, release, refreshing)
    }

    fun setFooterLabels(pull: String, release: String, refreshing: String) {
        mFooterLabels = arrayOf(pull, release, refreshing)
    }

    fun onRefreshComplete() {
        isHeaderShown = false
        isFooterShown = false
        setOffset(0f)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mStartY = ev.y
                mPulling = 0
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - mStartY
                // A pull is decided once per gesture. The finger must pass the slop from the down
                // point while the view already sits at its top (dragging down) or bottom (dragging
                // up).
                if (mPulling == 0 && !isHeaderShown && !isFooterShown && Math.abs(dy) > mTouchSlop) {
                    if (dy > 0 && !canScrollVertically(-1)) mPulling = 1
                    else if (dy < 0 && !canScrollVertically(1)) mPulling = -1
                    if (mPulling != 0) {
                        // the rows lose the gesture once it becomes a pull
                        val cancel = MotionEvent.obtain(ev)
                        cancel.action = MotionEvent.ACTION_CANCEL
                        super.dispatchTouchEvent(cancel)
                        cancel.recycle()
                    }
                }
                if (mPulling != 0) {
                    // The content follows at half the finger distance, clamped to its side:
                    // dragging down 200px gives +100px. Returning true keeps the move from the
                    // ScrollView.
                    setOffset(if (mPulling == 1) Math.max(0f, dy / 2) else Math.min(0f, dy / 2))
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (mPulling != 0) {
                val side = mPulling
                mPulling = 0
                // At density 2 the threshold is 128px, so an offset of 130 parks at +128 and
                // refreshes, while 100 snaps back to 0. side is kept before mPulling is reset.
                if (Math.abs(mOffset) >= mThreshold) {
                    if (side == 1) isHeaderShown = true else isFooterShown = true
                    setOffset(side * mThreshold)
                    mListener?.onRefresh(this)
                } else {
                    setOffset(0f)
                }
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun setOffset(offset: Float) {
        mOffset = offset
        // Only the first child moves. Without a child, just the offset and label change.
        getChildAt(0)?.translationY = offset
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (mOffset == 0f) return
        val labels = if (mOffset > 0) mHeaderLabels else mFooterLabels
        val label = when {
            isHeaderShown || isFooterShown -> labels[2]
            Math.abs(mOffset) >= mThreshold -> labels[1]
            else -> labels[0]
        }
        // Adding scrollY turns the gap's middle into content coordinates. The descent/ascent term
        // centres the text on that y.
        val y = if (mOffset > 0) scrollY + mOffset / 2 else scrollY + height + mOffset / 2
        canvas.drawText(label, width / 2f, y - (mPaint.descent() + mPaint.ascent()) / 2, mPaint)
    }
}

package com.calnotra.fxcadrecenter.ui.view.AssessView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.support.v7.widget.AppCompatTextView
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent

/**
 * A candidate's name that the user drags out of the pool onto an option row. While it moves it
 * reports the centre of the view in window coordinates (the space of getGlobalVisibleRect), and
 * on release it reports where it was dropped; reset() puts it back in its place in the pool.
 */
class DragView(context: Context) : AppCompatTextView(context) {

    interface OnDragListener {
        fun onDragUp(centerX: Float, centerY: Float)

        fun onDragMove(centerX: Float, centerY: Float)

        fun onDragReset()
    }

    private var mListener: OnDragListener? = null
    private var mDownX = 0f
    private var mDownY = 0f

    init {
        val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
        setPadding(pad * 2, pad, pad * 2, pad)
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#3786DF"))
    }

    fun setDragListener(listener: OnDragListener) {
        mListener = listener
    }

    /** Back to its place in the pool. */
    fun reset() {
        translationX = 0f
        translationY = 0f
        mListener?.onDragReset()
    }

    /** Takes the place the pool's layout gave it after other names left or came back. */
    fun changeLocation() {
        translationX = 0f
        translationY = 0f
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // the drawer holding the pool must not take the gesture as a swipe
                parent?.requestDisallowInterceptTouchEvent(true)
                mDownX = event.rawX - translationX
                mDownY = event.rawY - translationY
            }
            MotionEvent.ACTION_MOVE -> {
                translationX = event.rawX - mDownX
                translationY = event.rawY - mDownY
                mListener?.onDragMove(centerX(), centerY())
            }
            MotionEvent.ACTION_UP -> {
                translationX = event.rawX - mDownX
                translationY = event.rawY - mDownY
                mListener?.onDragUp(centerX(), centerY())
            }
            MotionEvent.ACTION_CANCEL -> reset()
        }
        return true
    }

    private fun centerX(): Float {
        val location = IntArray(2)
        getLocationInWindow(location)
        return location[0] + width / 2f
    }

    private fun centerY(): Float {
        val location = IntArray(2)
        getLocationInWindow(location)
        return location[1] + height / 2f
    }
}

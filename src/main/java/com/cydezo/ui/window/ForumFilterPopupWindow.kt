/*
 * Shows a full-width popup with a four-column grid of Tag filters. Tapping a tag does four things
 * in order: it resets the previously chosen cell to normal styling, styles the tapped cell as
 * selected, reports that tag's value to the single registered listener, and dismisses the popup.
 * lastPosition carries the selection from one click to the next.
 */
package com.cydezo.ui.window

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.base.ext.onClick
import com.base.utils.ClickHelper
import com.cydezo.R
import com.cydezo.data.protocol.Tag
import com.cydezo.ui.adapter.FilterAdapter

class ForumFilterPopupWindow(context: Context, mData: List<Tag>) : PopupWindow(context) {

    /**
     * Lazy, so the adapter is built from mData the first time init touches it.
     */
    private val mAdapter by lazy { FilterAdapter(mData) }
    private var mListener: ItemClickListener? = null
    /**
     * Index of the highlighted item; it starts at 0, so the first accepted click resets item 0's
     * styling.
     */
    private var lastPosition = 0

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_popup_forum_filter, null)

        contentView = view

        // A non-null background is what lets outside touches dismiss a PopupWindow on older
        // Android releases.
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)))

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        isFocusable = true
        isOutsideTouchable = true

        // Tapping mView closes the popup without reporting any value.
        view.findViewById<View>(R.id.mView).onClick { dismiss() }
        view.findViewById<RecyclerView>(R.id.mRvFilters).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = mAdapter
            mAdapter.bindToRecyclerView(this)
            // Clicks are ignored unless ClickHelper.isNotFastClick() returns true.
            mAdapter.setOnItemClickListener { _, view, position ->
                if (ClickHelper.isNotFastClick()) {
                    (mAdapter.getViewByPosition(lastPosition, R.id.mTvFilter) as? TextView)?.apply {
                        setBackgroundResource(R.drawable.shape_filter_normal)
                        setTextColor(ContextCompat.getColor(context, R.color.text_color_67))
                    }
                    // The old cell is reset before lastPosition moves; if the order were swapped,
                    // the old cell would stay highlighted.
                    lastPosition = position
                    (mAdapter.getViewByPosition(lastPosition, R.id.mTvFilter) as TextView).apply {
                        setBackgroundResource(R.drawable.shape_filter_selected)
                        setTextColor(Color.WHITE)
                    }

                    // Reports the tag's value, not its position.
                    mListener?.onItemClick(mAdapter.data[position].value)

                    dismiss()
                }
            }
        }
    }

    interface ItemClickListener {
        fun onItemClick(value: String)
    }

    /**
     * Replaces any earlier listener and returns this, so it can be chained after the constructor.
     */
    fun addOnItemClickListener(listener: ItemClickListener): ForumFilterPopupWindow {
        this.mListener = listener
        return this
    }
}

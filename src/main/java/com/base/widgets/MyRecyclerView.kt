package com.base.widgets

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

/**
 * RecyclerView that shows all its rows: for a list inside a scrolling page, which does the
 * scrolling.
 */
class MyRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        RecyclerView(context, attrs, defStyle) {

    init {
        isNestedScrollingEnabled = false
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The largest AT_MOST height lets every row be measured at its full size.
        val expandSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthSpec, expandSpec)
    }
}

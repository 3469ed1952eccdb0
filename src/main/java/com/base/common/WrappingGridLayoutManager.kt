package com.base.common

import android.content.Context
import android.support.v7.widget.GridLayoutManager

/**
 * 网格布局，高度随内容: for a grid inside a scrolling list; it measures all its rows (auto-measure,
 * as every GridLayoutManager does) and leaves the scrolling to the outer list.
 */
class WrappingGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun canScrollVertically(): Boolean = false
}

package com.base.ext

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log

/**
 * 网格布局 that survives an adapter changed without notify: the "Inconsistency detected"
 * IndexOutOfBoundsException RecyclerView throws then is logged instead of crashing the app.
 */
class WrapContentLinearLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("WrapContentLayout", "onLayoutChildren", e)
        }
    }
}

package com.renrira.ui

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.widget.BaseAdapter
import android.widget.LinearLayout

/**
 * A vertical LinearLayout that shows every row of a BaseAdapter at once (for lists inside a
 * ScrollView); the rows are rebuilt whenever the adapter reports a change.
 */
class LinearListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var mAdapter: BaseAdapter? = null

    private val mObserver = object : DataSetObserver() {
        override fun onChanged() = fill()

        override fun onInvalidated() = fill()
    }

    init {
        orientation = VERTICAL
    }

    fun setAdapter(adapter: BaseAdapter?) {
        mAdapter?.unregisterDataSetObserver(mObserver)
        mAdapter = adapter
        adapter?.registerDataSetObserver(mObserver)
        fill()
    }

    private fun fill() {
        removeAllViews()
        val adapter = mAdapter ?: return
        for (i in 0 until adapter.count) {
            addView(adapter.getView(i, null, this))
        }
    }
}

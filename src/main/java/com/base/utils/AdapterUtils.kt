package com.base.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.shanwen.baselib.R

/**
 * 列表适配器工具
 */
object AdapterUtils {

    /**
     * 设置空布局: the "no data" view, height px tall (the room left under the list's headers;
     * a height of 0 or less fills the list), shown by the adapter while it has no items.
     */
    fun setEmptyView(context: Context, adapter: BaseQuickAdapter<*, *>, height: Int) {
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_no_data, null, false)
        emptyView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (height > 0) height else ViewGroup.LayoutParams.MATCH_PARENT)
        adapter.setEmptyView(emptyView)
    }
}

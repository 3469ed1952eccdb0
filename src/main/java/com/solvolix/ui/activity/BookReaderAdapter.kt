/*
 * List adapter over plain strings, inflating each row from the layout resource id passed in.
 */
package com.solvolix.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BookReaderAdapter(id: Int, data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(id, data) {
    override fun convert(helper: BaseViewHolder?, item: String?) {

    }
}

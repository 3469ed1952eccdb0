/*
 * Quick adapter over string items, built with a layout id supplied by the caller.
 */
package com.valmevia.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FXPartyAdapter(id :Int , data: List<String>): BaseQuickAdapter<String, BaseViewHolder>(id, data) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
    }
}

/*
 * Inflates item_fxtask_supervise for each string and binds nothing into it.
 */
package com.rallaria.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rallaria.R

class FxTaskSuperviseAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_fxtask_supervise) {
    /**
     * The item is ignored, so each row shows only what the layout itself contains.
     */
    override fun convert(helper: BaseViewHolder, item: String) {
    }
}

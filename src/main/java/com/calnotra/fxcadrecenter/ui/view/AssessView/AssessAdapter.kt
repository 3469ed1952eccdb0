/*
 * Binds each JudgeDO's name into an item_assess row and makes the mTvRemove child clickable.
 */
package com.calnotra.fxcadrecenter.ui.view.AssessView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnotra.fxcadrecenter.R
import com.calnotra.fxcadrecenter.data.protocol.JudgeDO

class AssessAdapter : BaseQuickAdapter<JudgeDO, BaseViewHolder>(R.layout.item_assess) {

    override fun convert(helper: BaseViewHolder, item: JudgeDO) {
        helper
            .setText(R.id.mTvName, item.name)
            .addOnClickListener(R.id.mTvRemove)
    }

}

/*
 * Binds each YearGradeDetail to an item_fxtask_check_subtract row, with project labelled as
 * deduction type, plus score and reason but no time.
 */
package com.rallaria.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rallaria.R
import com.rallaria.data.protocol.YearGradeDetail

class FxTaskCheckSubtractAdapter : BaseQuickAdapter<YearGradeDetail, BaseViewHolder>(R.layout.item_fxtask_check_subtract) {
    override fun convert(helper: BaseViewHolder, item: YearGradeDetail?) {
        // A null item is skipped, so none of the three views is written.
        if (item != null) {
            helper.setText(R.id.tv_title,"扣分类型：${item.project}")
                .setText(R.id.tv_point,"扣分分数：${item.score}")
                .setText(R.id.tv_reason,"扣分理由：${item.reason}")
        }
    }
}

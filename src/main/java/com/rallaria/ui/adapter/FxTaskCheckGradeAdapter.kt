/*
 * Shows one deduction entry with labelled task name, score and reason; a null item leaves the
 * recycled row unchanged.
 */
package com.rallaria.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rallaria.R
import com.rallaria.data.protocol.YearGradeDetail

/**
 * 考核扣分适配器
 */
class FxTaskCheckGradeAdapter :
    BaseQuickAdapter<YearGradeDetail, BaseViewHolder>(R.layout.item_fxtask_check_grade) {

    override fun convert(helper: BaseViewHolder, item: YearGradeDetail?) {
        item?.let {
            helper
                .setText(R.id.tv_title, "扣分任务：${it.targetName}")
                .setText(R.id.tv_point, "扣分数：${it.score}")
                .setText(R.id.tv_reason, "扣分理由：${it.reason}")
        }
    }
}

/*
 * Shows one bonus entry with labelled type, score and reason; a null item leaves the recycled row
 * unchanged.
 */
package com.rallaria.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rallaria.R
import com.rallaria.data.protocol.YearGradeDetail

/**
 * 考核加分适配器
 */
class FxTaskCheckAddAdapter :
    BaseQuickAdapter<YearGradeDetail, BaseViewHolder>(R.layout.item_fxtask_check_add) {
    override fun convert(helper: BaseViewHolder, item: YearGradeDetail?) {
        item?.let {
            helper.setText(R.id.tv_title, "加分类型：${it.project}")
                .setText(R.id.tv_point, "加分分数：${it.score}")
                .setText(R.id.tv_reason, "加分理由：${it.reason}")
        }
    }
}

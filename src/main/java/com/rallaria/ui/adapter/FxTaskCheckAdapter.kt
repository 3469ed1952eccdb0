/*
 * Shows one department's assessment: its total score and the scores that make it up. The four
 * "more" views are registered as child click targets, so a host's item-child click listener can
 * open the matching detail.
 */
package com.rallaria.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rallaria.R
import com.rallaria.data.protocol.YearGrade

/**
 * 考核结果
 */
class FxTaskCheckAdapter : BaseQuickAdapter<YearGrade, BaseViewHolder>(R.layout.item_fxtask_check) {
    override fun convert(helper: BaseViewHolder, item: YearGrade?) {
        // A null item leaves the recycled row's earlier text in place.
        item?.let {
            helper.addOnClickListener(R.id.tv_manager_more).addOnClickListener(R.id.tv_grade_more)
                .addOnClickListener(R.id.tv_add_more).addOnClickListener(R.id.tv_subtract_more)
                .setText(R.id.tv_name, "考核对象：${it.deptName}")
                .setText(R.id.tv_point_all, "总分：${it.finalScore}")
                .setText(R.id.tv_point_test, "民主测评得分：${it.democraticAppraisalScore}")
                .setText(R.id.tv_point_manager, "过程管理得分：${it.courseManageScore}")
                .setText(R.id.tv_point_grade, "年度任务成绩：${it.yearTargetScore}")
                .setText(R.id.tv_point_subtract, "扣分：${it.subtractScore}")
                .setText(R.id.tv_point_add, "加分：${it.addScore}")
        }
    }
}

/*
 * Shows per-department supervision totals: the department name, the total number of orders, the
 * number without feedback, and the not-done ratio.
 */
package com.rallaria.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rallaria.R
import com.rallaria.data.protocol.SuperviseDepartmentItem

class FxTaskSuperviseDepartmentListAdapter : BaseQuickAdapter<SuperviseDepartmentItem, BaseViewHolder>(R.layout.item_fxtask_supervise_department_list) {
    override fun convert(helper: BaseViewHolder, item: SuperviseDepartmentItem?) {

        // Each value is inserted after a fixed label. The ratio is printed exactly as stored with
        // a literal % after it, so a stored 25 shows as 25%, while 0.25 would show as 0.25%.
        item?.let {
            helper
                .setText(R.id.tv_title, "考核对象：${item.deptName}")
                .setText(R.id.tv_all, "全部核查令：${item.deptSuperviseTotalNum}")
                .setText(R.id.tv_unFeedback, "未反馈的核查令：${item.deptNotFeedbackNum}")
                .setText(R.id.tv_percent, "未完成率：${item.deptNotDoneRatio}%")
        }

    }
}

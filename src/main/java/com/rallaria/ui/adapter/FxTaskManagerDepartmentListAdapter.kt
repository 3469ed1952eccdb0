/*
 * Renders one summary card per ManagerDepartmentItem: assessed department, total and unfinished
 * node counts, completion percentage and a fixed view-nodes label.
 */
package com.rallaria.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rallaria.R
import com.rallaria.data.protocol.ManagerDepartmentItem

class FxTaskManagerDepartmentListAdapter : BaseQuickAdapter<ManagerDepartmentItem, BaseViewHolder>(R.layout.item_task_manager) {
    override fun convert(helper: BaseViewHolder, item: ManagerDepartmentItem?) {
        if (item != null) {
            helper.setText(R.id.mTvName, "考核对象：${item.deptName}")
                .setText(R.id.mTvAll, "全部节点数：${item.totalNode}")
                .setText(R.id.mTvUnFinish, "未完成节点数：${item.notSubmitNode}")
                .setText(R.id.mTvPercent, "完成率：${item.submitRatio}%")
                .setText(R.id.mTvMore, "查看节点")
        }
    }
}

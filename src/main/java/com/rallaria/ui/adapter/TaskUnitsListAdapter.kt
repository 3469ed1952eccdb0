/*
 * Shows one row per node, with its name, planned completion date and actual completion date. Both
 * dates pass through DateUtils.removeHrMinSec before display.
 */
package com.rallaria.ui.adapter

import com.base.utils.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rallaria.R
import com.rallaria.data.protocol.ManagerDepartmentUnit

class TaskUnitsListAdapter : BaseQuickAdapter<ManagerDepartmentUnit, BaseViewHolder>(R.layout.item_unit_task) {
    override fun convert(helper: BaseViewHolder, item: ManagerDepartmentUnit?) {

        // The values are joined with +, so a null nodesName would appear as the text null after
        // its label.
        item?.let {
            helper.setText(R.id.mTvName,"节点名称："+it.nodesName)
                .setText(R.id.mTvPlanTime,"计划完成时间："+DateUtils.removeHrMinSec(it.planDoneTime))
                .setText(R.id.mTvCurrentTime,"实际完成时间："+DateUtils.removeHrMinSec(it.realityDoneTime))
        }
    }
}

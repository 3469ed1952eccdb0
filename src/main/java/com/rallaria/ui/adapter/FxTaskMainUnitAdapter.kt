/*
 * Binds ItemTargetDetail rows into item_fxtask_party_village_detail with department, task, node
 * content, planned time and duty details, numbered from 1 after any headers.
 */
package com.rallaria.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rallaria.R
import com.rallaria.data.protocol.ItemTargetDetail

class FxTaskMainUnitAdapter : BaseQuickAdapter<ItemTargetDetail, BaseViewHolder>(R.layout.item_fxtask_party_village_detail) {
    override fun convert(helper: BaseViewHolder, item: ItemTargetDetail?) {
      if (item != null) {
          helper.setText(R.id.mTvDepartName, item.deptName)
              .setText(R.id.mTvTaskName, item.fourTarget)
              .setText(R.id.mTvContent, item.nodesName)
              .setText(R.id.mTvTime, item.planDoneTime)
              .setText(R.id.mTvNum, "${helper.adapterPosition+1-headerLayoutCount}")
              .setText(R.id.mTvDutyDept, item.dutyDeptName)
              .setText(R.id.mTvDutyLeader, item.dutyLeader)
      }
    }
}

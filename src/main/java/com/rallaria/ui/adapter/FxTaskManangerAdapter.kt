/*
 * Binds ProcessManager records as task cards with task name, node counts, completion rate, duty
 * department and leader. The caller supplies the layout, which must contain all six text views.
 */
package com.rallaria.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rallaria.R
import com.rallaria.data.protocol.ProcessManager

class FxTaskManangerAdapter(layoutResId: Int) : BaseQuickAdapter<ProcessManager, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: ProcessManager?) {
      // A null item skips binding, so none of the six fields is written.
      if (item != null) {
            helper.setText(R.id.mTvName, "任务名称：${item.targetOneTarget}")
                .setText(R.id.mTvAll, "全部节点数：${item.totalNode}")
                .setText(R.id.mTvUnFinish,"未完成节点数：${item.notSubmitNode}")
                .setText(R.id.mTvPercent,"完成率：${item.submitRatio}%")
                .setText(R.id.mTvDutyDept,"责任科室：${item.dutyDeptName}")
                .setText(R.id.mTvDutyLeader,"分管领导：${item.dutyLeader}")
        }
    }
}

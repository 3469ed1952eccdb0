/*
 * Binds one yearly target detail row: a running number, the fourth-level target, the done time
 * passed through DateUtils.removeHrMinSec, the responsible department and its leader.
 */
package com.rallaria.ui.adapter

import com.base.utils.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rallaria.R
import com.rallaria.data.protocol.ItemTargetDetail

/**
 * 年度目标子列表
 */
class DeptYearTargetItemAdapter : BaseQuickAdapter<ItemTargetDetail, BaseViewHolder>(R.layout.item_dept_year_target_item) {

    override fun convert(helper: BaseViewHolder?, item: ItemTargetDetail?) {
        helper?.let { item?.let {
            val position = helper.adapterPosition
            // The adapter position counts header rows, so it is used as-is when a header exists;
            // e.g. with one header the first data row sits at 1 and shows "1", and with none it
            // sits at 0 and shows "1".
            helper.setText(R.id.mTvNum,(if(headerLayoutCount==0) position + 1 else position).toString())
                .setText(R.id.mTvTarget,it.fourTarget)
                .setText(R.id.mTvTime, DateUtils.removeHrMinSec(it.doneTime))
                .setText(R.id.mTvDutyDept,it.dutyDeptName)
                .setText(R.id.mTvDutyLeader,it.dutyLeader)

        } }
    }

}

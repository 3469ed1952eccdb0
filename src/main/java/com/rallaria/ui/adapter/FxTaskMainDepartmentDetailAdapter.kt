/*
 * Lists Bean nodes for one department: each row shows a 1-based number, task, content, date-only
 * deadline and duty details beside a fixed red status dot. A comment button is registered for
 * child clicks and shown only when the user is a county leader.
 */
package com.rallaria.ui.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import com.base.utils.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rallaria.R
import com.rallaria.data.protocol.Bean
import com.evsarix.common.UserManager

class FxTaskMainDepartmentDetailAdapter : BaseQuickAdapter<Bean, BaseViewHolder>(R.layout.item_fxtask_main_department_detail) {
    /**
     * Read once when the adapter is built, so a later role change does not show up in this
     * adapter.
     */
    val isShowWrite = UserManager.getInstance().isCountyLeader
    override fun convert(helper: BaseViewHolder, item: Bean?) {
        if (item != null) {
            // Taps on mFlComment go to the adapter's item-child click listener set by its owner.
            helper.addOnClickListener(R.id.mFlComment)
                .setText(R.id.mTvNum, "${helper.adapterPosition + 1}")
                .setText(R.id.mTvTaskName, item.fourTarget)
                .setText(R.id.mTvContent, item.nodesName)
                .setText(R.id.mTvTime, DateUtils.removeHrMinSec(item.planDoneTime))
                .setImageDrawable(R.id.mIvStatus, ColorDrawable(Color.RED))
                .setText(R.id.mTvDutyDept, item.dutyDeptName)
                .setText(R.id.mTvDutyLeader, item.dutyLeader)
                .setGone(R.id.mFlComment, isShowWrite)
        }
    }
}

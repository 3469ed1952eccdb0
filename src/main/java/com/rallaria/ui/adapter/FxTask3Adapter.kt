/*
 * Binds one department year target, with up to four target levels plus the responsible department,
 * the leader and the done time. Each level row is hidden first and shown only when its text is not
 * null or empty.
 */
package com.rallaria.ui.adapter

import com.base.utils.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rallaria.R
import com.rallaria.data.protocol.DeptYearTarget

class FxTask3Adapter :
    BaseQuickAdapter<DeptYearTarget, BaseViewHolder>(R.layout.item_task_details_list) {
    override fun convert(helper: BaseViewHolder, item: DeptYearTarget) {
        // Rows are recycled, so all four levels are hidden first; otherwise a level shown for an
        // earlier item would stay visible with stale text.
        helper.setGone(R.id.mLl1, false)
        helper.setGone(R.id.mLl2, false)
        helper.setGone(R.id.mLl3, false)
        helper.setGone(R.id.mLl4, false)
        // E.g. oneTarget "A" and twoTarget null: row 1 shows "A" and row 2 stays hidden.
        if (!item.oneTarget.isNullOrEmpty()) {
            helper.setGone(R.id.mLl1, true)
            helper.setText(R.id.mTvValue1, item.oneTarget)
        }
        if (!item.twoTarget.isNullOrEmpty()) {
            helper.setGone(R.id.mLl2, true)
            helper.setText(R.id.mTvValue2, item.twoTarget)
        }
        if (!item.threeTarget.isNullOrEmpty()) {
            helper.setGone(R.id.mLl3, true)
            helper.setText(R.id.mTvValue3, item.threeTarget)
        }
        if (!item.fourTarget.isNullOrEmpty()) {
            helper.setGone(R.id.mLl4, true)
            helper.setText(R.id.mTvValue4, item.fourTarget)
        }

        helper.setText(R.id.mTvValue6, item.dutyDeptName).setText(R.id.mTvValue7, item.dutyLeader)
        helper.setText(R.id.mTvValue5, DateUtils.removeHrMinSec(item.doneTime))

    }
}

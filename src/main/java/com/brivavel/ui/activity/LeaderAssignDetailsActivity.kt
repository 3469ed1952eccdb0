package com.brivavel.ui.activity

import android.os.Bundle
import com.base.ext.setVisible
import com.base.ui.activity.BaseActivity
import com.base.utils.DateUtils
import com.brivavel.R
import com.brivavel.data.protocol.BrivaVelBean
import kotlinx.android.synthetic.main.activity_ldjb_details.*

// Shows the details of the item passed in the "item" extra; optional rows appear only when filled
class LeaderAssignDetailsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ldjb_details)
        // This cast throws if the "item" extra is missing or is not a BrivaVelBean.
        val item = intent.getSerializableExtra("item") as BrivaVelBean
        // Rows 0 to 4 are shown only when their value is non-empty. Otherwise they keep the
        // layout's own visibility.
        if (!item.deptName.isNullOrEmpty()) {
            mLl0.setVisible(true)
            mTvValue0.text = item.deptName
        }
        if (!item.oneTarget.isNullOrEmpty()) {
            mLl1.setVisible(true)
            mTvValue1.text = item.oneTarget
        }
        if (!item.twoTarget.isNullOrEmpty()) {
            mLl2.setVisible(true)
            mTvValue2.text = item.twoTarget
        }
        if (!item.threeTarget.isNullOrEmpty()) {
            mLl3.setVisible(true)
            mTvValue3.text = item.threeTarget
        }
        if (!item.fourTarget.isNullOrEmpty()) {
            mLl4.setVisible(true)
            mTvValue4.text = item.fourTarget
        }
        // Rows 5 to 7 are always filled. The date passes through DateUtils.removeHrMinSec.
        mTvValue5.text = DateUtils.removeHrMinSec(item.doneTime)
        mTvValue6.text = item.dutyDeptName
        mTvValue7.text = item.dutyLeader
    }
}

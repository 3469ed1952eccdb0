/*
 * Shows each department's name and red-lamp count, and reveals the write control only for county
 * leaders.
 */
package com.rallaria.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rallaria.R
import com.rallaria.data.protocol.Bean
import com.evsarix.common.UserManager

class FxTaskMainDepartmentListAdapter : BaseQuickAdapter<Bean, BaseViewHolder>(R.layout.department_item) {
    /**
     * Captured from UserManager at construction, so every row uses the same value.
     */
    val isCountyLeader = UserManager.getInstance().isCountyLeader
    override fun convert(helper: BaseViewHolder, item: Bean?) {
        if (item != null) {
            // redLampNum is converted to a string before it is set as text.
            helper.setText(R.id.mTvName, item.deptName)
                .setText(R.id.mTvNum, item.redLampNum.toString())
                .setGone(R.id.mTvWrite, isCountyLeader)
        }
    }
}

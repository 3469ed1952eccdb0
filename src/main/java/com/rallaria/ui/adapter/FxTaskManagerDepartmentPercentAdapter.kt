/*
 * Shows each department's deptRatio both as a percentage label and as a rounded progress bar.
 */
package com.rallaria.ui.adapter

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rallaria.R
import com.rallaria.data.protocol.ManagerDepartmentItem

class FxTaskManagerDepartmentPercentAdapter : BaseQuickAdapter<ManagerDepartmentItem, BaseViewHolder>(R.layout.item_fxtask_manager_percent) {
    override fun convert(helper: BaseViewHolder, item: ManagerDepartmentItem?) {
        if (item != null) {
            helper.setText(R.id.mTvName, item.deptName)
                .setText(R.id.mTvProgress, "${item.deptRatio}%")
            var mProgressBar = helper.getView<RoundCornerProgressBar>(R.id.mProgressBar)
            // The same deptRatio feeds label and bar, so 62 displays 62% and sets progress 62.0
            // against the bar's own maximum.
            mProgressBar.progress = item.deptRatio.toFloat()
        }
    }
}

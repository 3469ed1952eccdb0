/*
 * Binds each YearGradeDetail to one row of item_fxtask_check_manager, showing its project, score,
 * reason and creation time behind fixed Chinese deduction labels.
 */
package com.rallaria.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rallaria.R
import com.rallaria.data.protocol.YearGradeDetail

class FxTaskCheckManagerAdapter : BaseQuickAdapter<YearGradeDetail, BaseViewHolder>(R.layout.item_fxtask_check_manager) {
    override fun convert(helper: BaseViewHolder, item: YearGradeDetail?) {
        // The four setText calls chain because each returns the same holder; a null item skips all
        // of them.
        if (item != null) {
            helper.setText(R.id.tv_title,"扣分事项：${item.project}")
                .setText(R.id.tv_point,"扣分分数：${item.score}")
                .setText(R.id.tv_reason,"扣分理由：${item.reason}")
                .setText(R.id.tv_time,"扣分时间：${item.createTime}")
        }
    }
}

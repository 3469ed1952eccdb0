/*
 * Fills a row with the details of one supervision order: a fixed title, the cause, and the time,
 * which is passed through DateUtils.removeHrMinSec before display.
 */
package com.rallaria.ui.adapter

import com.base.utils.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rallaria.R
import com.rallaria.data.protocol.DepartmentSuperviseItem

class FxTaskSuperviseDepartmentItemAdapter : BaseQuickAdapter<DepartmentSuperviseItem, BaseViewHolder>(R.layout.item_fxtask_supervise_department_item) {
    override fun convert(helper: BaseViewHolder, item: DepartmentSuperviseItem?) {

        // A null item leaves the views untouched, so a recycled row would keep the text from the
        // item it showed before.
        item?.let {
            helper
                .setText(R.id.tv_title, "核查令详情")
                .setText(R.id.tv_reason, "核查原因：${item.superviseCause}")
                .setText(R.id.tv_time, "核查时间：${DateUtils.removeHrMinSec(item.superviseTime)}")
        }

    }
}

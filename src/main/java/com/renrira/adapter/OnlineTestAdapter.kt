/*
 * Binds one online test entry to a row of the given layout: its title, a start-to-end time range,
 * and a submitted marker whose visibility follows the entry's isSubmit value.
 */
package com.renrira.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrira.R
import com.renrira.data.protocol.OnlineTestDetailBean

class OnlineTestAdapter(layoutResId: Int, data: ArrayList<OnlineTestDetailBean>) : BaseQuickAdapter<OnlineTestDetailBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: OnlineTestDetailBean?) {

        // Nothing is bound when either the item or the holder is null, so the row keeps whatever
        // its views last showed.
        item?.apply {
            helper?.let {
                helper.setText(R.id.mTvTitle, title)
                helper.setText(R.id.mTvTime, startTime + "-" + endTime)
                // The submitted marker is hidden only when isSubmit is exactly 0.
                if (isSubmit == 0) {
                    helper.setVisible(R.id.mTvHasSubmit, false)
                } else helper.setVisible(R.id.mTvHasSubmit, true)
            }
        }
    }
}

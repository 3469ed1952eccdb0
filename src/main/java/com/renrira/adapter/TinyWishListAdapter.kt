/*
 * Fills a wish-list row with the activity name, owner, contact name and phone, then a status
 * label. actStatus 3 takes priority and shows not passed; otherwise the string codes "0" to "7" in
 * activityStatus map to labels, and any other code leaves the status text unchanged.
 */
package com.renrira.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrira.R
import com.renrira.data.protocol.TinyWishBean

class TinyWishListAdapter(layoutResId: Int, data: List<TinyWishBean>) : BaseQuickAdapter<TinyWishBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: TinyWishBean?) {
        helper?.setText(R.id.mContentTv,item?.activityName)

        helper?.setText(R.id.mName,item?.masterName)
        helper?.setText(R.id.mProxy,item?.linkManName)
        helper?.setText(R.id.mPhone,item?.linkManPhone)
        item?.apply {
            // The return leaves convert early and skips the activityStatus mapping, so actStatus 3
            // with activityStatus "2" still shows 未通过 rather than 已认领.
            if(actStatus==3){//未通过
                helper?.setText(R.id.mStatus,"未通过")
                return
            }
            when(item.activityStatus){
                "0"->helper?.setText(R.id.mStatus,"未发布")
                "1"->helper?.setText(R.id.mStatus,"未认领")
                "2"->helper?.setText(R.id.mStatus,"已认领")
                "3"->helper?.setText(R.id.mStatus,"未赋分")
                "4"->helper?.setText(R.id.mStatus,"已完成")
                "5"->helper?.setText(R.id.mStatus,"未通过")
                "6"->helper?.setText(R.id.mStatus,"已结束")
                "7"->helper?.setText(R.id.mStatus,"已关闭")
            }
        }
    }
}

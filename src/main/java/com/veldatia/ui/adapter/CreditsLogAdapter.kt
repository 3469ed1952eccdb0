/*
 * Binds credit log entries to rows, showing the activity name and a signed score.
 */
package com.veldatia.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.veldatia.R
import com.veldatia.data.protocol.CreditsLogListBean

class CreditsLogAdapter(i: Int, data: MutableList<CreditsLogListBean>) : BaseQuickAdapter<CreditsLogListBean, BaseViewHolder>(i, data) {
    override fun convert(helper: BaseViewHolder?, item: CreditsLogListBean?) {
        if (helper != null) {
            if (item != null){
                helper.setText(R.id.mTvMyPointsDetail,item.activityName)
                // The text set here is replaced by the branch below.
                helper.setText(R.id.mTvMyPointsNum,"+"+item.score)
                helper.setGone(R.id.mIvArrow,false)
                // Non-negative scores get an explicit plus sign, so 5 shows as "+5" and 0 as "+0".
                // A negative score such as -3 already carries its minus, so it shows as "-3".
                if(item.score>=0){
                    helper.setText(R.id.mTvMyPointsNum,String.format("+%s",item.score))
                }else{
                    helper.setText(R.id.mTvMyPointsNum,String.format("%s",item.score))
                }
            }

        }
    }

}

/*
 * Binds AssessProject rows and picks a variant of one shared item layout by assessType. A special
 * row ("0") shows its title, finished state and creation date. Every other type gets the yearly
 * form, with a progress bar, a completion label and a description. Because holders are recycled
 * between both forms, each bind sets the visibility of the progress, time and content views again.
 */
package com.calnotra.fxcadrecenter.ui.adapter

import android.support.v4.content.ContextCompat
import android.widget.ProgressBar

import com.base.utils.DateUtils
import com.evsarix.basic.BasicRecyclerAdapter
import com.evsarix.basic.BasicViewHolder
import com.calnotra.fxcadrecenter.R
import com.calnotra.fxcadrecenter.data.protocol.AssessProject

class YearTestAdapter : BasicRecyclerAdapter<AssessProject>(R.layout.item_year_test) {

    /**
     * Resolved from mContext on first use and reused for every row: green marks finished, red
     * unfinished.
     */
    private val colorGreen: Int by lazy { ContextCompat.getColor(mContext, R.color.color_green_009D07) }
    private val colorRed: Int by lazy { ContextCompat.getColor(mContext, R.color.color_red_DE3031) }

    private val TYPE_SPECIAL = "0"      //专项考核

    override fun converts(helper: BasicViewHolder, item: AssessProject) {
        // Everything other than "0", including "1" and unknown types, goes down the yearly path.
        if (item.assessType == TYPE_SPECIAL) {
            setSpecialData( helper,item)
        } else {
            setYearData(helper, item)
        }

    }


    private fun setYearData(helper: BasicViewHolder, item: AssessProject) {
        // setGone with true shows a view and with false hides it, so yearly rows show the progress
        // bar and description and hide the date.
        helper.setGone(R.id.mProgress, true)
                .setGone(R.id.mTvTime, false)
                .setGone(R.id.mTvContent, true)
        val progress = helper.getView<ProgressBar>(R.id.mProgress)
        if (item.isFinished()) {
            progress.progress = 100
            progress.progressDrawable =  ContextCompat.getDrawable(mContext, R.drawable.progress_green)
            helper.setTextColor(R.id.mTvState, colorGreen)
                    .setText(R.id.mTvState, "已完成")
        }else {
            try {
                // assessDegree is text that is parsed through Double. For example, "45.5" fills
                // the bar to 45 while the label still shows "45.5", and text that does not parse
                // leaves the bar at 0.
                progress.progress = item.assessDegree.toDouble().toInt()
            } catch (e: Exception) {
                progress.progress = 0
            }
            progress.progressDrawable =  ContextCompat.getDrawable(mContext, R.drawable.progress_red)
            helper.setTextColor(R.id.mTvState, colorRed)
                    .setText(R.id.mTvState, "完成度${item.assessDegree}%")
        }
        helper.setText(R.id.mTvTitle, item.assessTitle)
                .setText(R.id.mTvContent, item.assessDescribe)
    }

    private fun setSpecialData(helper: BasicViewHolder, item: AssessProject) {
        // The reverse of the yearly form: the progress bar and description are hidden, and the
        // creation date is shown as formatted by DateUtils.
        helper.setGone(R.id.mProgress, false)
                .setGone(R.id.mTvTime, true)
                .setGone(R.id.mTvContent, false)
                .setText(R.id.mTvTitle, item.assessTitle)
                .setText(R.id.mTvState, if (item.isFinished())"已完成" else "未完成")
                .setTextColor(R.id.mTvState, if (item.isFinished())colorGreen else colorRed)
                .setText(R.id.mTvTime, DateUtils.formatEng2CnShort(item.createTime))
    }

}

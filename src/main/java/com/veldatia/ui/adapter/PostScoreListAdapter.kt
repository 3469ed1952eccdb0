/*
 * Binds ScoreListBean rows as signed point entries. The type given at construction decides which
 * field fills the detail label and whether the time line shows. Zero and positive scores get a
 * leading plus and a color resource. Negative scores get a fixed red hex color and take their
 * minus sign from the formatter.
 */
package com.veldatia.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.veldatia.R
import com.veldatia.data.protocol.ScoreListBean
import java.text.DecimalFormat

class PostScoreListAdapter(layoutResId: Int, data: List<ScoreListBean>, private var type: Int = 0) :
    BaseQuickAdapter<ScoreListBean, BaseViewHolder>(layoutResId, data) {
    init {
        setOnItemClickListener { _, _, _ ->
        }
    }


    override fun convert(helper: BaseViewHolder?, item: ScoreListBean?) {
        if (helper == null) return
        val mTvMyPointsDetail = helper.getView<TextView>(R.id.mTvMyPointsDetail)
        val mTvMyPointsNum = helper.getView<TextView>(R.id.mTvMyPointsNum)

        val mIvArrow = helper.getView<ImageView>(R.id.mIvArrow)

        if (item != null) {
            // setGone shows mTvTime only when type is 0. For any other type the view is GONE, even
            // in the else branch that still sets its text.
            helper.setGone(R.id.mTvTime, type == 0)
            when (type) {
                0 -> {
                    mTvMyPointsDetail.text = String.format("%s", item.sourceName)
                    helper.setText(R.id.mTvTime, item.createTime)
                }
                // Type 1 uses seasonExplain and leaves the time text as it was, since the view is
                // hidden anyway.
                1 -> {
                    mTvMyPointsDetail.text = String.format("%s", item.seasonExplain)
                }
                else -> {
                    mTvMyPointsDetail.text = String.format("%s", item.sourceName)
                    helper.setText(R.id.mTvTime, item.createTime)

                }
            }
            // Zero counts as non-negative, so 0.0 shows "+0". A value of -2.5 shows "-2.5" because
            // DecimalFormat writes the minus sign itself.
            if (item.score >= 0) {
                mTvMyPointsNum.text = String.format("+%s", DecimalFormat("0.##").format(item.score))
                mTvMyPointsNum.setTextColor(mContext.resources.getColor(R.color.color_00d6ab))
            } else {
                mTvMyPointsNum.setTextColor(Color.parseColor("#ed5959"))
                mTvMyPointsNum.text = DecimalFormat("0.##").format(item.score)
            }

        }

    }
}

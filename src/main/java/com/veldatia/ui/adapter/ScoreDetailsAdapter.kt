/*
 * Binds ScoreDetailsBean rows as a signed, colored score, a title, and a creation time whose view
 * is hidden when the time is absent.
 */
package com.veldatia.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.veldatia.R
import com.veldatia.data.protocol.ScoreDetailsBean

class ScoreDetailsAdapter(layoutResId: Int, data: List<ScoreDetailsBean>?) : BaseQuickAdapter<ScoreDetailsBean, BaseViewHolder>(layoutResId, data) {
    
    override fun convert(helper: BaseViewHolder, item: ScoreDetailsBean) {
        val scoreText = helper.getView<TextView>(R.id.mTvScore)
        // Only scores above zero get a plus and the color_ff0015 resource. Zero shows "0" in the
        // fixed green hex color, the same as negative scores.
        if (item.score > 0) {
            scoreText.setText("+" + item.score)
            scoreText.setTextColor(mContext.resources.getColor(R.color.color_ff0015))
        } else {
            scoreText.setText(item.score.toString())
            scoreText.setTextColor(Color.parseColor("#12ba2d"))
        }
        helper.setText(R.id.mTvTitle, item.title)
        // The other branch sets the view back to VISIBLE, because a recycled row may have been
        // hidden for an earlier item.
        if (item.createTime == null) {
            helper.getView<TextView>(R.id.mTvCreateTime).setVisibility(View.GONE)
        } else {
            helper.setText(R.id.mTvCreateTime, item.createTime)
            helper.getView<TextView>(R.id.mTvCreateTime).setVisibility(View.VISIBLE)
        }
    }
}

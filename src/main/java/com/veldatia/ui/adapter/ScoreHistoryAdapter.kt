/*
 * Binds ScoreHistoryBean rows. The goods photo is loaded with Glide from its URL, and the goods
 * name and score are shown as text. A numeric status code from 0 to 5 picks a fixed label and a
 * color, some from color resources and some from hex literals.
 */
package com.veldatia.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.veldatia.R
import com.veldatia.data.protocol.ScoreHistoryBean

class ScoreHistoryAdapter(layoutResId: Int, data: List<ScoreHistoryBean>?) : BaseQuickAdapter<ScoreHistoryBean, BaseViewHolder>(layoutResId, data) {
    
    override fun convert(helper: BaseViewHolder, item: ScoreHistoryBean) {
        val img = helper.getView<ImageView>(R.id.mIvGoodsPhoto)
       Glide.with(mContext).load(item.goodsPhoto).into(img)
        helper.setText(R.id.mTvGoodsName, item.goodsName)
        helper.setText(R.id.mTvGoodsScore, item.score.toString())
        val status = helper.getView<TextView>(R.id.mTvStatus)
        // Each code from 0 to 5 sets both the text and the color of mTvStatus. Any other code
        // falls to the empty else branch and leaves the text and color it already had, for example
        // from a recycled row.
        when (item.status) {
            0 -> {
                status.setText("未完成")
                status.setTextColor(mContext.resources.getColor(R.color.color_ff0015))
            }
            1 -> {
                status.setText("已完成")
                status.setTextColor(Color.parseColor("#1ab212"))
            }
            2 -> {
                status.setText("待发货")
                status.setTextColor(Color.parseColor("#0b97d2"))
            }
            3 -> {
                status.setText("待收货")
                status.setTextColor(mContext.resources.getColor(R.color.color_ff0015))
            }
            4 -> {
                status.setText("已退货")
                status.setTextColor(mContext.resources.getColor(R.color.color_ff0015))
            }
            5 -> {
                status.setText("已关闭")
                status.setTextColor(mContext.resources.getColor(R.color.text_normal))
            }
            else -> {
            }
        }
    }
}

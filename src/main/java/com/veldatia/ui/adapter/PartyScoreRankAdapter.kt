/*
 * Binds OpenPartyInfoBean rows into a ranking list. The name is shown in a fixed dark color on up
 * to three lines, and the score is formatted with at most two decimals. The rank appears as a
 * medal image for ranks 1 to 3 and as plain text otherwise. The address view of the row layout is
 * always hidden here.
 */
package com.veldatia.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.veldatia.R
import com.veldatia.data.protocol.OpenPartyInfoBean
import java.text.DecimalFormat

class PartyScoreRankAdapter(layoutResId: Int, data: List<OpenPartyInfoBean>) :
    BaseQuickAdapter<OpenPartyInfoBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: OpenPartyInfoBean?) {
        if (helper == null || item == null)
            return

        // tv_address
        helper.setGone(R.id.tv_address, false)
        helper.setText(R.id.tv_name, item.name)
        helper.getView<TextView>(R.id.tv_name).setTextColor(Color.parseColor("#333333"))
        helper.getView<TextView>(R.id.tv_name).maxLines = 3
        // The pattern drops trailing zeros and rounds to two places, so 3.0 shows "3" and 7.456
        // shows "7.46".
        helper.setText(R.id.tv_score, DecimalFormat("0.##").format(item.score))


        // Both rank views are toggled together in each branch, so a recycled row never shows the
        // image and the number at once.
        if (item.rank == 1 || item.rank == 2 || item.rank == 3) {
            helper.setGone(R.id.tv_rank, false)
            helper.setGone(R.id.iv_rank, true)
            when (item.rank) {
                1 -> {
                    helper.setImageResource(
                        R.id.iv_rank,
                        R.drawable.rank_first
                    )
                }
                2 -> {
                    helper.setImageResource(
                        R.id.iv_rank,
                        R.drawable.rank_second
                    )
                }
                3 -> {
                    helper.setImageResource(
                        R.id.iv_rank,
                        R.drawable.rank_three
                    )
                }
                else -> {

                }
            }
        } else {
            helper.setGone(R.id.tv_rank, true)
            helper.setGone(R.id.iv_rank, false)
            // For example, rank 4 hides iv_rank and shows "4".
            helper.setText(R.id.tv_rank, item.rank.toString())

        }
    }
}

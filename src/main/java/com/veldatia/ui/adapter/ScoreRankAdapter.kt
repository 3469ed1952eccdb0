/*
 * Binds RankListBean rows with the same rank display as PartyScoreRankAdapter: a medal image for
 * ranks 1 to 3 and a plain number otherwise. Here, though, the address view shows sysName whenever
 * it is set, and staffName fills the name.
 */
package com.veldatia.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.veldatia.R
import com.veldatia.data.protocol.RankListBean
import java.text.DecimalFormat

class ScoreRankAdapter(layoutResId: Int, data: List<RankListBean>) :
    BaseQuickAdapter<RankListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: RankListBean?) {
        if (helper == null || item == null)
            return

        // tv_address
        if (TextUtils.isEmpty(item.sysName)) {
            helper.setGone(R.id.tv_address, false)
        } else {
            helper.setGone(R.id.tv_address, true)
            helper.setText(R.id.tv_address, item.sysName)

        }
        helper.setText(R.id.tv_name, item.staffName)
        helper.setText(R.id.tv_score, DecimalFormat("0.##").format(item.score))


        // For example, userRank 2 hides tv_rank and shows the rank_second image, while userRank 4
        // hides iv_rank and shows the text "4".
        if (item.userRank == 1 || item.userRank == 2 || item.userRank == 3) {
            helper.setGone(R.id.tv_rank, false)
            helper.setGone(R.id.iv_rank, true)
            when (item.userRank) {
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
            helper.setText(R.id.tv_rank, item.userRank.toString())

        }
    }
}

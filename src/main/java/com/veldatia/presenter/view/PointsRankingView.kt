/*
 * Four callbacks: RankListBean lists arrive separately for the left and right sides, plus an
 * AccRankingBean and an OpenPartyBean for party ranking.
 */
package com.veldatia.presenter.view

import com.base.presenter.view.BaseView
import com.veldatia.data.protocol.AccRankingBean
import com.veldatia.data.protocol.OpenPartyBean
import com.veldatia.data.protocol.RankListBean

interface PointsRankingView :BaseView{
    fun getLeftPointDataSuccess(t: List<RankListBean>)
    fun getRightPointDataSuccess(t: List<RankListBean>)
    fun getRankingInfoSuccess(t: AccRankingBean)
    fun getPartyRankingInfoSuccess(t: OpenPartyBean)
}

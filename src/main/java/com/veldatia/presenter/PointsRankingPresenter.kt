/*
 * Fetches points-ranking data for a PointsRankingView through the injected UserService. Each
 * public method passes one service call and a BaseSubscriber to excute, together with
 * lifecycleProvider. The subscriber's onNext then hands the result to a matching view callback.
 * The four requests are independent and share no state beyond the view and the service, so they
 * can be issued in any order.
 */
package com.veldatia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.veldatia.data.protocol.AccRankingBean
import com.veldatia.data.protocol.OpenPartyBean
import com.veldatia.data.protocol.RankListBean
import com.veldatia.presenter.view.PointsRankingView
import com.veldatia.service.UserService

import javax.inject.Inject

class PointsRankingPresenter @Inject constructor() : BasePresenter<PointsRankingView>() {

    /**
     * Injected field; calling any method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userService: UserService

    fun getRankingInfo() {
        // Returns without a request or view callback when checkNetWork() is false; the other three
        // methods here issue their requests without this check.
        if (!checkNetWork()) return
        excute(userService.getRankingInfo(),object :BaseSubscriber<AccRankingBean>(mView) {
            override fun onNext(t: AccRankingBean) {
                mView.getRankingInfoSuccess(t)
            }
        },lifecycleProvider)
    }

    fun getLeftPointData() {
        excute(userService.getLeftPointData(),object :BaseSubscriber<List<RankListBean>>(mView){
            override fun onNext(t: List<RankListBean>) {
                super.onNext(t)
                mView.getLeftPointDataSuccess(t)
            }
        },lifecycleProvider)
    }

    fun getRightPointData() {
        excute(userService.getRightPointData(),object :BaseSubscriber<List<RankListBean>>(mView){
            override fun onNext(t: List<RankListBean>) {
                super.onNext(t)
                mView.getRightPointDataSuccess(t)
            }
        },lifecycleProvider)
    }

    //获取组织生活排名信息
    fun getPartyRankingInfo() {
        excute(userService.getPartyRankingInfo(),object :BaseSubscriber<OpenPartyBean>(mView){
            override fun onNext(t: OpenPartyBean) {
                super.onNext(t)
                mView.getPartyRankingInfoSuccess(t)
            }
        },lifecycleProvider)
    }
}

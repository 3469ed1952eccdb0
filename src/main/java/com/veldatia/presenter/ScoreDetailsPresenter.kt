/*
 * Loads one of two score lists for a ScoreDetailsView, choosing both the service call and the view
 * callback from a single type argument after a network check.
 */
package com.veldatia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.veldatia.data.protocol.ScoreDetailsBean
import com.veldatia.data.protocol.ScoreHistoryBean
import com.veldatia.presenter.view.ScoreDetailsView
import com.veldatia.service.UserService

import javax.inject.Inject

class ScoreDetailsPresenter @Inject constructor() : BasePresenter<ScoreDetailsView>() {

    @Inject
    lateinit var userService: UserService

    fun getScoreDetailsInfo(type : Int) {
        if (!checkNetWork()) return
        // A type of 0 selects the details list and getScoreDetailsInfoSuccess; any other value,
        // such as 1 or -1, selects the history list and getScoreHistoryInfoSuccess, so the history
        // request never receives 0.
        if (type == 0) {
            excute(userService.getScoreDetailsInfo(type),object :BaseSubscriber<List<ScoreDetailsBean>>(mView){
                override fun onNext(t: List<ScoreDetailsBean>) {
                    super.onNext(t)
                    mView.getScoreDetailsInfoSuccess(t)
                }
            },lifecycleProvider)
        } else {
            excute(userService.getScoreHistoryInfo(type),object :BaseSubscriber<List<ScoreHistoryBean>>(mView){
                override fun onNext(t: List<ScoreHistoryBean>) {
                    super.onNext(t)
                    mView.getScoreHistoryInfoSuccess(t)
                }
            },lifecycleProvider)
        }
    }
}

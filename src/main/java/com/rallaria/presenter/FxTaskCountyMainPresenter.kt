/*
 * Queries the party-building index for a type string and returns the result to the view.
 */
package com.rallaria.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.rallaria.data.protocol.PartyBeanList
import com.rallaria.presenter.view.FxTaskCountyMainView
import com.rallaria.service.FxTaskService
import javax.inject.Inject

/**
 * 县区
 */
class FxTaskCountyMainPresenter @Inject constructor() : BasePresenter<FxTaskCountyMainView>() {
    @Inject
    lateinit var service: FxTaskService

    fun queryPartyBuildIndex(type: String) {
        if (checkNetWork()) {
            service.queryPartyBuildIndex(type)
                    .excute(object : BaseSubscriber<PartyBeanList>(mView) {
                        override fun onNext(t: PartyBeanList) {
                            // The requested type is passed back with the result, so a view that
                            // asks for several types can tell which one this answer belongs to.
                            mView.onQueryPartyBuildIndex(type, t)
                        }
                    }, lifecycleProvider)
        }
    }
}

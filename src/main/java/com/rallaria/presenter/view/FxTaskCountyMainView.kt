/*
 * Callback delivering a PartyBeanList together with a type string to the implementing screen.
 */
package com.rallaria.presenter.view

import com.base.presenter.view.BaseView
import com.rallaria.data.protocol.PartyBeanList

interface FxTaskCountyMainView : BaseView {
    /**
     * 党建指数
     */
    fun onQueryPartyBuildIndex(type: String, t: PartyBeanList)
}

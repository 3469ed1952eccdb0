package com.brivavel.presenter.view

import com.base.presenter.view.BaseView
import com.brivavel.data.protocol.BrivaVelInformationBean

interface InformationDetailsView : BaseView{
    /**
     * Same signature as the list callback in FxDynamicView and BrivaVelView.
     */
    fun getInformationListSuccess(t: BrivaVelInformationBean, refresh: Int)
}

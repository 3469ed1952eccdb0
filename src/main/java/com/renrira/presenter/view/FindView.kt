/*
 * Screen contract that receives banner data loaded by a presenter.
 */
package com.renrira.presenter.view

import com.base.presenter.view.BaseView
import com.renrira.data.protocol.PostalLordeDorBannerBean

interface FindView : BaseView {

    fun getBannerDataListSuccess(t: PostalLordeDorBannerBean)
}

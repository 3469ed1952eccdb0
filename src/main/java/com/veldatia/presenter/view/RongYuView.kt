/*
 * One callback delivering honors as a java.util.ArrayList of Honor.
 */
package com.veldatia.presenter.view

import com.base.presenter.view.BaseView
import com.veldatia.data.protocol.Honor

import java.util.ArrayList

interface RongYuView : BaseView {

    fun onGetHonorSuccess(response: ArrayList<Honor>)
}

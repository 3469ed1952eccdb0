/*
 * Callbacks for a screen that receives a ThreeTargetMenu list, and a ThreeTargetDetail paired with
 * a threeTarget string.
 */
package com.rallaria.presenter.view

import com.base.presenter.view.BaseView
import com.rallaria.data.protocol.ThreeTargetDetail
import com.rallaria.data.protocol.ThreeTargetMenu

import java.util.ArrayList

interface FxTaskMainThreeTargetView : BaseView{
    fun onSuccessMenuList(data: ArrayList<ThreeTargetMenu>)
    fun onSuccessDetailList(threeTarget:String, response: ThreeTargetDetail)
}

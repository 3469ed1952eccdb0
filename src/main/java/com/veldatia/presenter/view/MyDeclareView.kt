/*
 * One callback that delivers the MyDeclareBean result of a list request.
 */
package com.veldatia.presenter.view

import com.base.presenter.view.BaseView
import com.veldatia.data.protocol.MyDeclareBean

interface MyDeclareView :BaseView{
    fun getMyDeclareListSuccess(t: MyDeclareBean)

}

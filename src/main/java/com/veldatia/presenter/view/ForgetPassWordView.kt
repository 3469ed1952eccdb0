/*
 * One callback receiving a String once a new password is set.
 */
package com.veldatia.presenter.view

import com.base.presenter.view.BaseView

interface ForgetPassWordView :BaseView{
    fun setNewPassWordSuccess(t: String)
}

/*
 * Three Boolean callbacks: code sent, registration done, and code validated.
 */
package com.veldatia.presenter.view

import com.base.presenter.view.BaseView

interface RegisterView: BaseView {

    fun onGetCode(result: Boolean)

    fun onRegisterResult(result: Boolean)

    fun onValidateCode(result: Boolean)
}

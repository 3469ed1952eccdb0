/*
 * Callbacks for getting a code and verifying it, each with a String.
 */
package com.veldatia.presenter.view

import com.base.presenter.view.BaseView

interface ForgetView : BaseView {

    fun getCodeSuccess(t: String)

    fun verifyCodeSuccess(t: String)
}

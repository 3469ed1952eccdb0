/*
 * One callback with the password-change outcome, typed to allow null.
 */
package com.veldatia.presenter.view

import com.base.presenter.view.BaseView

interface ChangePwdView : BaseView {
    fun onResult(result: Boolean?)
}

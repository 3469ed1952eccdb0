/*
 * One callback with the change-info outcome, typed to allow null.
 */
package com.veldatia.presenter.view

import com.base.presenter.view.BaseView

interface ChangeInfoView : BaseView {
    fun onResult(result: Boolean?)
}

/*
 * Callback contract through which the instruction list screen receives a loaded Writtens page.
 */
package com.valnoza.presenter.view

import com.base.presenter.view.BaseView
import com.valnoza.data.protocol.Writtens

interface FXHomeDirectorInstructionsView : BaseView{
    fun ongetWrittensResult(t: Writtens)
}

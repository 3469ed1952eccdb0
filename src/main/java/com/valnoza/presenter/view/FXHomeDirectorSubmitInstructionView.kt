/*
 * Callback contract that hands the String result of submitting a written instruction back to its
 * screen.
 */
package com.valnoza.presenter.view

import com.base.presenter.view.BaseView

interface FXHomeDirectorSubmitInstructionView : BaseView {
    fun submitWrittenResult(t: String)
}

/*
 * Presenter for the instruction details view that only receives an injected FXHomeService and
 * declares no requests of its own.
 */
package com.valnoza.presenter

import com.base.presenter.BasePresenter
import com.valnoza.presenter.view.FXHomeDirectorInstructionsDetailsView
import com.valnoza.service.FXHomeService
import javax.inject.Inject

class FXHomeDirectorInstructionsDetailsPresenter @Inject constructor():BasePresenter<FXHomeDirectorInstructionsDetailsView>() {
    @Inject
    lateinit var service: FXHomeService
}

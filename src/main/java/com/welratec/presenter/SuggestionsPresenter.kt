/*
 * Presenter for SuggestionsView, created by Dagger, which injects its service field after the
 * constructor runs; it adds no methods of its own.
 */
package com.welratec.presenter

import com.base.presenter.BasePresenter
import com.welratec.presenter.view.SuggestionsView
import com.welratec.service.SuggestionsService

import javax.inject.Inject

class SuggestionsPresenter @Inject constructor() : BasePresenter<SuggestionsView>() {
    @Inject
    lateinit var service: SuggestionsService
}

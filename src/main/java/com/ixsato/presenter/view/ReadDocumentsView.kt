/*
 * Declares the view callback that receives the Boolean sign-read result.
 */
package com.ixsato.presenter.view

import com.base.presenter.view.BaseView

interface ReadDocumentsView:BaseView {
    fun onResultReadFile(t: Boolean)
}

/*
 * Callback contract through which the book details screen receives one loaded book.
 */
package com.solvolix.presenter.view

import com.base.data.protocol.Book
import com.base.presenter.view.BaseView

interface BookDetailsView : BaseView {

    fun onResultBookDetail(t: Book)
}

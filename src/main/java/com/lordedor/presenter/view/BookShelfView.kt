/*
 * Receives a list of Book objects from a presenter through one callback.
 */
package com.lordedor.presenter.view

import com.base.data.protocol.Book
import com.base.presenter.view.BaseView

interface BookShelfView : BaseView
{
    fun onResultBookList(t: List<Book>)
}

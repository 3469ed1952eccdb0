/*
 * Receives book lists from a presenter, with plain and sort results kept in separate callbacks.
 */
package com.lordedor.presenter.view

import com.base.data.protocol.Book
import com.base.presenter.view.BaseView

interface BookListView : BaseView
{
    fun onResultBookList(t: List<Book>)

    fun onResultBookSortList(t: List<Book>)
}

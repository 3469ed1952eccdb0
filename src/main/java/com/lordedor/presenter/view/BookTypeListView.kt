/*
 * Declares the same callback signature as BookSearchView: a BookTypeListBean plus an Int type.
 */
package com.lordedor.presenter.view

import com.base.presenter.view.BaseView
import com.lordedor.data.protocol.BookTypeListBean

interface BookTypeListView:BaseView
{
    fun getBookListSuccess(t: BookTypeListBean, type: Int)
}

/*
 * Receives a BookTypeListBean from a presenter together with an Int type argument.
 */
package com.lordedor.presenter.view

import com.base.presenter.view.BaseView
import com.lordedor.data.protocol.BookTypeListBean

interface BookSearchView : BaseView
{
    fun getBookListSuccess(t: BookTypeListBean,type:Int)
}

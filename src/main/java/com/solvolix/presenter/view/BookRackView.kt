/*
 * Callbacks for a bookshelf screen: it receives loaded shelf data and the string result of a
 * deletion.
 */
package com.solvolix.presenter.view

import com.base.presenter.view.BaseView
import com.solvolix.data.protocol.BookRackInfoBean

interface BookRackView : BaseView {

    fun getBookRackListDataSuccess(t: BookRackInfoBean)

    fun delBookSuccess(t: String)
}

/*
 * Details-screen callbacks that also deliver download info and the result of adding a book to the
 * shelf.
 */
package com.solvolix.presenter.view

import com.base.data.protocol.Book
import com.base.presenter.view.BaseView
import com.solvolix.data.protocol.DownloadInfo

interface PostalBookDetailsView : BaseView {

    fun onResultBookDetail(t: Book)

    fun getDownloadBookInfoSuccess(t: DownloadInfo)

    fun addBookRackSuccess(t: String)
}

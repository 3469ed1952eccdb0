/*
 * Receives sort results from a presenter: videos come as one PostalLordeDorClassifyVideoBean,
 * books as a plain List of Book.
 */
package com.lordedor.presenter.view

import com.base.data.protocol.Book
import com.base.presenter.view.BaseView
import com.lordedor.data.protocol.PostalLordeDorClassifyVideoBean

interface PostalLordeDorClassifyView : BaseView
{
    fun getVideoSortListSuccess(t: PostalLordeDorClassifyVideoBean)

    fun getBookSortListSuccess(t: List<Book>)
}

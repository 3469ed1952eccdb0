/*
 * Receives search results from a presenter, with one callback for each of the two result types.
 */
package com.lordedor.presenter.view

import com.base.presenter.view.BaseView
import com.lordedor.data.protocol.BookTypeListBean
import com.lordedor.data.protocol.PostalLordeDorSonBean

interface PostalLordeDorSearchView : BaseView
{
    // Video search returns PostalLordeDorSonBean; book search returns BookTypeListBean.
    fun getSearchVideoListSuccess(t: PostalLordeDorSonBean)

    // Only the book callback takes an extra Int type argument.
    fun getSearchBookListSuccess(t: BookTypeListBean, type: Int)
}

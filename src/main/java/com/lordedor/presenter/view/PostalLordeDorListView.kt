/*
 * Receives list results for banner, sort, title and book requests, with separate callbacks for
 * video and book data because each arrives in its own bean type.
 */
package com.lordedor.presenter.view

import com.base.presenter.view.BaseView
import com.lordedor.data.protocol.BookTypeListBean
import com.lordedor.data.protocol.PostalLordeDorBannerDetailsBookListBean
import com.lordedor.data.protocol.PostalLordeDorBannerDetailsListBean
import com.lordedor.data.protocol.PostalLordeDorClassifyVideoBean

interface PostalLordeDorListView : BaseView
{
    // The Int is named refresh here and in both title callbacks, but type in
    // getBannerVideoListSuccess and getBookListSuccess.
    fun getBannerBookListSuccess(t: PostalLordeDorBannerDetailsBookListBean, refresh: Int)

    fun getBannerVideoListSuccess(t: PostalLordeDorBannerDetailsListBean, type: Int)

    fun getSortVideoListSuccess(t: PostalLordeDorClassifyVideoBean)

    fun getTitleVideoListSuccess(t: PostalLordeDorBannerDetailsListBean, refresh: Int)

    fun getTitleBookListSuccess(t: PostalLordeDorBannerDetailsBookListBean, refresh: Int)

    fun getBookListSuccess(t: BookTypeListBean, type: Int)
}

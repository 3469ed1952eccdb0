package com.lordedor.presenter.view

import com.base.presenter.view.BaseView
import com.lordedor.data.protocol.PostalLordeDorBannerListBean
import com.lordedor.data.protocol.PostalLordeDorBookBannerBean
import com.lordedor.data.protocol.PostalLordeDorSonBean

interface PostalLordeDorSonView:BaseView
{
    // Video banners come as a list; book banners come as one bean.
    fun getVideoBannerListDataSuccess(t: List<PostalLordeDorBannerListBean>)

    fun getBookBannerListDataSuccess(t: PostalLordeDorBookBannerBean)

    // Video and book lists share PostalLordeDorSonBean and are told apart by the callback.
    fun getVideoListDataSuccess(t: PostalLordeDorSonBean, type: Int)

    fun getBookListDataSuccess(t: PostalLordeDorSonBean, type: Int)

    fun uploadBookSuccess(t: String)
}

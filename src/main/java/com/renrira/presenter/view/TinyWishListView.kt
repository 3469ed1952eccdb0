/*
 * Receives a loaded page of tiny wish list data as a TinyWishBean.
 */
package com.renrira.presenter.view

import com.base.presenter.view.BaseView
import com.renrira.data.protocol.TinyWishBean

/**
 * Description: 小小心愿展示主页视图
 */
interface TinyWishListView : BaseView {
    fun onResultTinyWishList(t : TinyWishBean)
}

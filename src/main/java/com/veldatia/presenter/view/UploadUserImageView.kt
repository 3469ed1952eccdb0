/*
 * Callbacks UploadUserImagePresenter calls; onResult receives the Boolean from its changeInfo
 * cast, non-nullable here.
 */
package com.veldatia.presenter.view

import com.base.presenter.view.BaseView
import com.veldatia.data.protocol.PostalDetailsBean

interface UploadUserImageView : BaseView {
    fun onResult(t: Boolean)
    fun onResultUploadUserImage(t: String)
    fun qryAccountInfoSuccess(t: PostalDetailsBean)
}

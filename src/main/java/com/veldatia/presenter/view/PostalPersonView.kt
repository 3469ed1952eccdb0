/*
 * Callbacks delivering a sign count String, a PushDataBean and a PostalDetailsBean; the last
 * matches UploadUserImageView's qryAccountInfoSuccess.
 */
package com.veldatia.presenter.view

import com.base.presenter.view.BaseView
import com.veldatia.data.protocol.PostalDetailsBean
import com.veldatia.data.protocol.PushDataBean

interface PostalPersonView :BaseView{
    fun getSignNumSuccess(t: String)
    /**
     * 提交
     */
    fun initPartyApplyCationSuccess(t: PushDataBean)
    /**
     * 查询账户信息
     */
    fun qryAccountInfoSuccess(t: PostalDetailsBean)
}

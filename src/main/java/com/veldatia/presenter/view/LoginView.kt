/*
 * Login and update-check callbacks; both take nullable arguments that implementers must handle.
 */
package com.veldatia.presenter.view

import com.base.dao.UserInfoBean
import com.base.presenter.view.BaseView
import com.veldatia.data.protocol.NewVersion

interface LoginView : BaseView {

    fun onLoginResult(result: UserInfoBean?)
    fun onResultCheckUpdate(t: NewVersion?);
}

/*
 * Callbacks reporting the notification push flag when read and when set.
 */
package com.veldatia.presenter.view

import com.base.presenter.view.BaseView

interface PushSettingView : BaseView {
    fun onGetUserNotifyPush(isPush: Boolean)

    fun onSetUserNotifyPush(isPush: Boolean)
}

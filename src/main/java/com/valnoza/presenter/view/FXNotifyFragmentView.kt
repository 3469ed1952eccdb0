/*
 * Callback contract for the notification list: one callback receives a loaded Notify page, and the
 * other receives the result of marking a NotifyBean as read together with that same item.
 */
package com.valnoza.presenter.view

import com.base.presenter.view.BaseView
import com.valnoza.data.protocol.Notify
import com.valnoza.data.protocol.NotifyBean

interface FXNotifyFragmentView : BaseView {
    fun getNotifyDataResult(t: Notify)
    fun setIsReadResult(t: String, item: NotifyBean)
}

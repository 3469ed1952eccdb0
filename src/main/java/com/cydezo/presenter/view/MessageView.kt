/*
 * Single callback that hands the fetched MessageBean to the screen.
 */
package com.cydezo.presenter.view

import com.base.presenter.view.BaseView
import com.cydezo.data.protocol.MessageBean

interface MessageView: BaseView{
    fun getMessageListSuccess(result: MessageBean)
}

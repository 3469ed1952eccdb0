/*
 * Base Rx subscriber that drives a BaseView: completion ends the refresh and hides loading when
 * asked to, while any error clears both and then becomes a user message, a kick-out dialog or a
 * log entry.
 */
package com.base.rx

import com.base.common.showKickOutDialog
import com.base.presenter.view.BaseView
import com.blankj.utilcode.util.LogUtils
import com.orhanobut.logger.Logger

import java.net.ConnectException

import rx.Subscriber

/**
 * BaseSubscriber
 */
open class BaseSubscriber<T>
constructor(private val baseView: BaseView, private val shouldHideLoad: Boolean = true) : Subscriber<T>() {

    override fun onCompleted() {
        if (shouldHideLoad) {
            baseView.hideLoading()
        }
        baseView.finishRefresh()
    }

    override fun onError(e: Throwable?) {
        baseView.finishRefresh()
        baseView.hideLoading()
        if (e is ConnectException) {
            baseView.onError("网络未连接")
        } else if (e is BaseException) {
            Logger.e(e.result)
            val result = e.result
            // Code 1003 shows the kick-out dialog in place of a message, 2011 gets fixed text, and
            // every other code shows the server's text.
            if (e.resultCode == 1003) {
                showKickOutDialog()
            } else if (e.resultCode == 2011) {
                baseView.onError("未添加会议记录请稍后再试")
            } else {
                baseView.onError(result)
            }
        } else {
            LogUtils.iTag("error", e?.message ?: "")
        }
    }

    override fun onNext(response: T) {
    }
}

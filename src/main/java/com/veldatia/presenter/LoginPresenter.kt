/*
 * Presenter for the login screen: reqLogin checks the network and the input, then calls
 * UserService.login and reports the UserInfoBean or null to LoginView, while checkUpdate asks the
 * service for a NewVersion for a version code. Both subscribe through excute with
 * lifecycleProvider.
 */
package com.veldatia.presenter

import android.util.Log

import com.base.dao.UserInfoBean
import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.base.utils.StringUtils
import com.base.utils.ToastUtils
import com.veldatia.data.protocol.NewVersion
import com.veldatia.presenter.view.LoginView
import com.veldatia.service.UserService

import javax.inject.Inject

class LoginPresenter @Inject constructor() : BasePresenter<LoginView>() {

    @Inject
    lateinit var userService: UserService

    fun reqLogin(mobile: String, pwd: String) {

        // Each early exit in reqLogin passes null to onLoginResult, so the view is answered even
        // when no request is sent.
        if (!checkNetWork()){
            mView.onLoginResult(null)
            return
        }

        // The mobile argument must pass StringUtils.isCardId, and the network check runs before
        // this.
        if (!StringUtils.isCardId(mobile)) {
            ToastUtils.showToastCenter("身份证号码输入错误")
            mView.onLoginResult(null)
            return
        }
        if (pwd.isEmpty()) {
            ToastUtils.showToastCenter("密码不能为空")
            mView.onLoginResult(null)
            return
        }

        userService.login(mobile, pwd).excute(object : BaseSubscriber<UserInfoBean>(mView) {
            override fun onNext(t: UserInfoBean) {
                Log.e("打印请求数据:",t.toString())
                mView.onLoginResult(t)
            }

            // super.onError runs the base handling first, then the view gets null.
            override fun onError(e: Throwable?) {
                super.onError(e)
                mView.onLoginResult(null)
            }
        },
            lifecycleProvider
        )
    }

    fun checkUpdate(versionCode:String) {
        if (!checkNetWork()){
            return
        }
        userService.checkUpdate(versionCode).excute(object : BaseSubscriber<NewVersion>(mView) {
            override fun onNext(t: NewVersion) {
                mView.onResultCheckUpdate(t)
            }

            // This handler does not call super.onError; the view gets null in place of a
            // NewVersion.
            override fun onError(e: Throwable?) {
                mView.onResultCheckUpdate(null)
            }
        },
            lifecycleProvider
        )
    }


}

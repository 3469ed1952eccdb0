/*
 * Logs the process into the IM service through NimUIKit and reports the outcome to one optional
 * callback. login stores the account and token so that againLogin can repeat the attempt. This
 * object is the SDK's request callback for both calls. On success it watches the online status and
 * shows the kick-out dialog when the status is KICKOUT. Failures show a toast chosen by error
 * code.
 */
package com.evsarix.im

import android.os.Handler
import com.base.common.showKickOutDialog
import com.base.utils.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.demo.NimCache
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.LoginInfo

object ImLoginUtils : RequestCallback<LoginInfo> {
     /**
      * Any of the three callbacks sets this to true, so it means the attempt has finished, not
      * that it succeeded. Only login resets it to false.
      */
     private var mHasLoginSuccess: Boolean = false
     private var mCallBack: NIMClientCallBack? = null

     private var mAccount :String? = null

     private var mToken :String? = null

     /**
      * Handler() binds to the looper of the thread that first initialises this object.
      */
     private val mHandler = Handler()

     private val mOnlineStatusObserver = Observer<StatusCode> {
          LogUtils.eTag("云信","登录状态"+it.value+"  "+StatusCode.KICKOUT.value)
          if (it.value == StatusCode.KICKOUT.value) {
               showKickOutDialog()
          }
     }

     private val mRunnable = object :Runnable{
          override fun run() {
               // While no callback has arrived, it logs out, waits 3000 ms and calls againLogin,
               // which reposts this runnable 3000 ms later. Retries therefore repeat about every 6
               // s.
               if (!mHasLoginSuccess){
                    logout()
                    mHandler.postDelayed({
                         againLogin()
                    }, 3000)
               }else{
                    mHandler.removeCallbacks(this)
               }
          }
     }


     fun login(account: String, token: String, callback: NIMClientCallBack? = null) {
          mAccount = account
          mToken = token
          mCallBack = callback
          mHasLoginSuccess = false
          NimUIKit.login(LoginInfo(account, token),this)
          LogUtils.iTag("Nim","account = $account")
     }

     /**
      * The flag is not reset here, so once an earlier attempt has reported, the reposted runnable
      * stops at its first check.
      */
     internal fun againLogin(){
          NimUIKit.login(LoginInfo(mAccount, mToken),this)
          mHandler.postDelayed(mRunnable,3000)
     }

     fun logout() {
          NimUIKit.logout()
     }

     override fun onSuccess(loginInfo: LoginInfo?) {
          // 判断是否重复登陆
          try {
               // Removing the observer before adding it keeps repeated successes from registering
               // it twice.
               val service = NIMClient.getService(AuthServiceObserver::class.java)
               service.observeOnlineStatus(mOnlineStatusObserver, false)
               service.observeOnlineStatus(mOnlineStatusObserver, true)

          } catch (e: Exception) {
               LogUtils.eTag("Nim",e.toString())
               e.printStackTrace()
          }
          // 设置帐号并保存登录信息
          LogUtils.iTag("Nim","Login onSuccess account = ${loginInfo?.account}")
          NimCache.setAccount(loginInfo?.account)
          mHasLoginSuccess = true
          mCallBack?.onSuccess(loginInfo)
     }

     override fun onFailed(code: Int) {
          LogUtils.iTag("Nim","Login onFailed code = $code")
          mHasLoginSuccess = true
          when (code) {
               302, 404 -> ToastUtils.showShort("账号或密码错误")
               408 -> ToastUtils.showShort("请求超时")
               else -> {
                    ToastUtils.showShort("当前网络状态不佳请稍后重试")
               }
          }
          mCallBack?.onFailed(code)
     }

     override fun onException(exception: Throwable?) {
          LogUtils.iTag("Nim","onException   exception = $exception")
          mHasLoginSuccess = true
          mCallBack?.onException(exception)
     }

     /**
      * Default empty bodies let a caller override only the outcomes it cares about.
      */
     interface NIMClientCallBack {
          fun onSuccess(loginInfo: LoginInfo?) {}

          fun onFailed(code: Int) {}

          fun onException(exception: Throwable?) {}
     }
}

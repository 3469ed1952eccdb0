/*
 * Plays a full-screen GIF splash while, alongside it, storage permission is checked, a saved login
 * is replayed and an update check runs, then sends the user to the login screen or the main
 * screen. Leaving needs three flags: the GIF has finished, permission is granted, and either
 * isLoginFinish (no saved user or a failed login) or isMainFinish (login and update check both
 * answered). Control runs checkPermission, checkLogin, reqLogin, onLoginResult, checkUpdate,
 * onResultCheckUpdate, then toMainTask. The GIF callback and the timer tasks each call goLogin or
 * goMain, and whichever call finds the last flag set does the navigation.
 */
package com.veldatia.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.dao.UserBean
import com.base.dao.UserInfoBean
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.AppPrefsUtils
import com.base.utils.JsonUtils
import com.base.utils.MD5
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.netease.nim.uikit.demo.NimCache
import com.evsarix.common.ParamsHelper
import com.evsarix.common.UserManager
import com.evsarix.im.ImLoginUtils
import com.calnotra.push.manager.PushManager
import com.veldatia.R
import com.veldatia.data.protocol.NewVersion
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.LoginPresenter
import com.veldatia.presenter.view.LoginView
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.android.synthetic.main.activity_splash.*
import org.jetbrains.anko.startActivity
import org.litepal.crud.DataSupport
import pl.droidsonroids.gif.GifDrawable

@Route(path = "/userCenter/splash")
class SplashActivity : BaseMvpActivity<LoginPresenter>(), LoginView {

    /**
     * Serializes goLogin and goMain, which are called from the main thread by the GIF callback and
     * from the Timer's own thread by the timer tasks.
     */
    private val mLock: ReentrantLock by lazy {
        ReentrantLock()
    }
    /**
     * Kept so onDestroy can recycle it.
     */
    private var gifDrawable: GifDrawable? = null
    private var isGifFinish = false//gif播放完毕
    private var isLoginFinish = false//登陆完毕
    private var isPermissionFinish = false//权限检查完毕
    private var isMainFinish = false//可以进入主页
    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent)
                .userModule(UserModule()).build().inject(this)
        // Presenter answers come back through onLoginResult and onResultCheckUpdate on this
        // activity.
        mPresenter.mView = this
    }

    override fun getLayoutId(): Int {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_splash
    }

    override fun initView() {
        /** 获取Assets文件资源 */
        gifDrawable = GifDrawable(assets, "splash_gif.gif")
        // 获取GIF总时长，毫秒为单位
        val gifTime = gifDrawable?.duration ?: 3000
        mIvGif.setImageDrawable(gifDrawable)
        // When the GIF's duration ends, both exits are tried. For example, if the login answer
        // arrived at 1 s and the GIF lasts 3 s, navigation happens here at 3 s.
        mIvGif.postDelayed({
            isGifFinish = true
            goLogin()
            goMain()
        }, gifTime.toLong())
        // Runs in parallel with the animation, so the login request overlaps the GIF.
        checkPermission()
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    /**
     * 检查权限
     */
    private fun checkPermission() {
        if (PermissionUtils.isGranted("android.permission-group.STORAGE")) {
            isPermissionFinish = true
            checkLogin()
        } else {
            PermissionUtils.permission("android.permission-group.STORAGE").callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: List<String>?) {
                    isPermissionFinish = true
                    checkLogin()
                }

                override fun onDenied(permissionsDeniedForever: List<String?>?, permissionsDenied: List<String?>?) {
                    // Permanent denial can only be undone in system settings, so the settings page
                    // is opened and the splash finishes 400 ms later.
                    if (permissionsDeniedForever != null && permissionsDeniedForever.isNotEmpty()) {
                        showAlert(mContext, "应用需要相应权限才能使用,请在设置中开启此权限") {
                            AppUtils.launchAppDetailsSettings()
                            Handler().postDelayed({
                                finish()
                            }, 400)
                        }
                    } else {
                        // Ordinary denial asks again by re-entering checkPermission.
                        showAlert(mContext, "应用需要相应权限才能使用") {
                            checkPermission()
                        }
                    }
                }
            }).request()
        }
    }

    private fun checkLogin() {
        ParamsHelper.LOGINKEY="LOGIN_KEY_PLACEHOLDER"
        // Picks the first stored user whose loginStatus is 1. The password is MD5-hashed before
        // the request, and the user name is saved as the last login phone.
        val user = DataSupport.findAll(UserBean::class.java).filter {
            it.loginStatus == 1
        }
        if (user.isNotEmpty()) {
            val loginUser = user[0]
            mPresenter.reqLogin(loginUser.loginUserName!!, MD5.MD5Encode(loginUser.password!!)!!)
            AppPrefsUtils.putString("LAST_LOGIN_PHONE", loginUser.loginUserName)
        } else {
            // With no saved user, isLoginFinish is set after 1 s, which leads to the login screen
            // once the GIF and permission flags are also set.
            timer.schedule(toLoginTask, 1000)
        }
    }

    /**
     * Runs on the Timer thread, not the main thread.
     */
    var toLoginTask: TimerTask = object : TimerTask() {
        override fun run() {
            isLoginFinish = true;
            goLogin()
        }
    }
    var toMainTask: TimerTask = object : TimerTask() {
        override fun run() {
            isMainFinish = true;
            goMain()
        }
    }
    private val timer = Timer();

    override fun onLoginResult(result: UserInfoBean?) {
        if (result == null)
            // A null result means the login failed, so the flow falls back to the login screen
            // path.
            timer.schedule(toLoginTask, 1000)
        else {
            ParamsHelper.LOGINKEY = result.key!!
            UserManager.getInstance().user = result
            registerJPush(result.account!!)
            NimCache.setAccount(result.account)
            ImLoginUtils.login(result.accId!!, result.token!!)
            //User的partyBatch属性表示，你是否能使用党费缴纳功能
            result.isPartyBatch?.let {
                AppPrefsUtils.putString("partyMoneyPay", it)
            }
            //staffPosition领导职别
            result.staffPosition?.let {
                // Positions "1", "2" and "3" store isLeader false. Any other value, or a null
                // position, stores true.
                when (it) {
                    "1" -> {
                        AppPrefsUtils.putBoolean("isLeader", false)
                    }
                    "2" -> {
                        AppPrefsUtils.putBoolean("isLeader", false)
                    }
                    "3" -> {
                        AppPrefsUtils.putBoolean("isLeader", false)
                    } else -> { AppPrefsUtils.putBoolean("isLeader", true)
                }
                }
            } ?: AppPrefsUtils.putBoolean("isLeader", true)
            // The update check runs only after a successful login, so the main screen is reached
            // only through onResultCheckUpdate.
            checkUpdate()
        }

    }

    private fun registerJPush(account: String) {
        PushManager.get().registerPush(account)
    }

    /**
     * 判断 app 是否需要更新
     */
    private fun checkUpdate() {
        mPresenter.checkUpdate(2020.toString())
    }

    override fun onResultCheckUpdate(t: NewVersion?) {
        if (t!=null){
            val toJson = JsonUtils.parseBeanToJson(t)
            AppPrefsUtils.putString("app_version_info", toJson)
        }else{
            // Stores an empty string so readers see no version info rather than a value left from
            // an earlier run.
            AppPrefsUtils.putString("app_version_info", "")
        }
        // Marks the main screen ready after 1 s.
        timer.schedule(toMainTask, 1000)

    }

    private fun goLogin() {
        LogUtils.iTag("gif", "goLogin", isGifFinish, isLoginFinish, isPermissionFinish)
        mLock.withLock {
            // If the GIF is still playing, nothing happens here; the GIF's delayed callback
            // retries later.
            if (isGifFinish && isLoginFinish && isPermissionFinish) {
                // Cleared under the lock, so a second caller sees false and does not start the
                // activity again.
                isLoginFinish = false
                startActivity<LoginActivity>()
                finish()
            }
        }
    }

    private fun goMain() {
        LogUtils.iTag("gif", isGifFinish, isMainFinish, isPermissionFinish)
        mLock.withLock {
            if (isGifFinish && isMainFinish && isPermissionFinish) {
                isMainFinish = false
                // Forwards the launch intent's type extra to the main screen, defaulting to 0.
                val type=intent.getIntExtra("type",0)
                ARouter.getInstance().build("/App/MainActivity")
                        .withTransition(R.anim.slide_in_bottom_1, R.anim.slide_out_bottom_2)
                        .withInt("type",type)
                        .navigation()
                finish()
            }
        }
    }

    /**
     * 简单提示依赖
     * @param context
     * *
     * @param message
     * *
     * @param method
     */
    internal fun showAlert(context: Context, message: String, method: () -> Unit) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("存储权限")
        builder.setMessage(message)
        // The positive button runs the given callback, and the negative button finishes the
        // splash.
        builder.setPositiveButton("确定") { dialog, which ->
            method()
        }
        builder.setNegativeButton("取消") { _, _ ->
            finish()
        }
        // With cancel disabled, the user must pick a button, so the permission flow cannot stall
        // on a dismissed dialog.
        builder.setCancelable(false)
        builder.create().show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops scheduled tasks from navigating after the activity is gone.
        timer.cancel()
        if (gifDrawable != null && !gifDrawable!!.isRecycled) {
            gifDrawable!!.recycle()
        }
    }
}

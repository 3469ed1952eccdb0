/*
 * Holds the logged-in user for the whole process as a lazily built singleton and keeps the locally
 * stored UserBean rows in step with it. login saves the account, IM credentials and duty code into
 * the matching row, sets the login key and then the in-memory user. outLogin marks that row as
 * logged out and clears both. Every RestLogin event on the bus runs outLogin first and then, by
 * its type, exits the app or reopens the login screen.
 */
package com.evsarix.common

import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.AppManager
import com.base.dao.UserBean
import com.base.dao.UserInfoBean
import com.base.utils.AppPrefsUtils
import com.blankj.utilcode.util.ActivityUtils
import com.briberix.rxbus.bus.Bus
import com.briberix.rxbus.bus.registerInBus
import com.briberix.rxbus.event.RestLogin
import org.litepal.crud.DataSupport
import rx.functions.Action1

class UserManager private  constructor(){
    companion object{
        /**
         * The JvmName renames keep these property getters from clashing on the JVM with the
         * explicit getInstance() and getUser() functions.
         */
        @get:JvmName("instanceValue")
        val instance:UserManager by lazy { UserManager() }

        fun getInstance() = instance
    }

    @get:JvmName("userValue")
    public var user: UserInfoBean? = null

    fun getUser() = user

    init {
        // A RestLogin with any type other than 1 or 2, or a null event, only clears the session
        // and neither closes the app nor navigates.
        var subscription = Bus.bus.ofType(RestLogin::class.java)
                .subscribe(object :Action1<RestLogin>{
                    override fun call(t: RestLogin?) {
                        outLogin()
                        when(t?.type){
                        //挤下线 关闭APP
                            1 ->{
                                AppManager.instance.exitApp()
                            }
                        //重新登录
                            2 ->{
                                ActivityUtils.finishAllActivities(true)
                                ARouter.getInstance().build("/userCenter/login").navigation()
                            }
                        }
                    }

                })
        subscription.registerInBus(this)

    }

    /**
     * 获取当前用户是否是领导
     */
    val isCountyLeader get() = user != null && (user!!.getGovDuty() == "4" || user!!.getGovDuty() == "5")

    /**
     * 是否已经登陆
     */
    val isLogined get() = user != null

    /**
     * 更新密码
     */
    fun updatePwd(pwd:String){
        var loginUser = UserBean()
        loginUser.account =instance.user?.account
        val list = DataSupport.findAll(UserBean::class.java)
        if (list != null && list.isNotEmpty()) {
            // When no stored row has the current account, the fresh bean is saved as a new row
            // holding only the account and the new value. When several rows match, forEach leaves
            // the last one in loginUser.
            list.filter { it.account== loginUser.account } .forEach { loginUser=it }
        }
        loginUser.password = pwd
        loginUser.save()
    }

    /**
     * 退出登录：改变数据库状态
     */
     fun outLogin() {
        var loginUser = UserBean()
        loginUser.account =instance.user?.account
        val list = DataSupport.findAll(UserBean::class.java)
        if (list != null && list.isNotEmpty()) {
            list.filter { it.account== loginUser.account } .forEach { loginUser=it }
        }
        loginUser.loginStatus = 0
        // The row is written only while a user is set, so calling this when already logged out
        // changes no stored data.
        if (user != null) loginUser.save()
        user = null
        ParamsHelper.LOGINKEY = "LOGIN_KEY_PLACEHOLDER"
    }
    /**
     * 登陆
     */
    fun login(result: UserInfoBean, loginUserName:String, pwd:String, isKeepPwd:Boolean=true) {
        // With an empty name or password the whole body is skipped, nothing is saved and the
        // current user stays unchanged.
        if (loginUserName.isNotEmpty()&&pwd.isNotEmpty()){

        var loginUser = UserBean()
        loginUser.loginUserName = loginUserName

        val list = DataSupport.findAll(UserBean::class.java)
        if (list != null && list.isNotEmpty()) {
            // Rows are matched by loginUserName here rather than by account, and the last matching
            // row is the one updated.
            list.filter { it.loginUserName== loginUser.loginUserName } .forEach { loginUser=it }
        }

        loginUser.isKeepPwd = if (isKeepPwd) 1 else 0

        AppPrefsUtils.putString("LAST_LOGIN_PHONE", loginUser.loginUserName)

        loginUser.password = pwd
        loginUser.account = result.account
        loginUser.loginStatus = 1
        loginUser.imAccount= result.accId
        loginUser.imToken = result.token
        loginUser.govDuty = result.govDuty
        loginUser.save()
        // A null key leaves the previous login key in place.
        result.key?.let {
            ParamsHelper.LOGINKEY = it
        }
        user = result
        }
    }
}

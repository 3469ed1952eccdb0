/*
 * Login screen that fills the account field from locally stored users, lets the user pick another
 * stored user from a dropdown popup, and sends the account with an MD5 hash of the password to
 * LoginPresenter. The presenter answers through onLoginResult. On success, that method hands the
 * login to UserManager, starts IM and push login, saves role flags in preferences and asks the
 * presenter for update info. onResultCheckUpdate then stores that info, opens the main route and
 * finishes. usersList is shared state: initData loads it and the popup reloads it. The enter
 * button is disabled when the user submits and enabled again only if login fails.
 */
package com.veldatia.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.dao.UserBean
import com.base.dao.UserInfoBean
import com.base.ext.setVisible
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.AppPrefsUtils
import com.base.utils.ClickHelper
import com.base.utils.JsonUtils
import com.base.utils.MD5
import com.blankj.utilcode.util.LogUtils
import com.netease.nim.uikit.demo.NimCache
import com.evsarix.common.UserManager
import com.evsarix.im.ImLoginUtils
import com.calnotra.push.manager.PushManager
import com.veldatia.R
import com.veldatia.data.protocol.NewVersion
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.LoginPresenter
import com.veldatia.presenter.view.LoginView
import com.veldatia.ui.adapter.LoginChangeAccountAdapter

import kotlinx.android.synthetic.main.activity_login.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.litepal.crud.DataSupport

/**
 * @Description: 登录页
 */
@Route(path = "/userCenter/login")
class LoginActivity : BaseMvpActivity<LoginPresenter>(), LoginView, View.OnClickListener {

    /**
     * Users read from the local database. It is loaded in initData and reloaded whenever the
     * switch-account popup opens, and the switch icon does nothing while it is empty.
     */
    private var usersList: MutableList<UserBean> = arrayListOf()
    private var userBean: UserBean? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    /**
     * Injection must run before mPresenter is used. Setting mView routes the presenter's callbacks
     * (onLoginResult, onResultCheckUpdate) back to this activity.
     */
    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent)
                .userModule(UserModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun initView() {
        mLoginPageAccountEt.hint = "请输入身份证号"
    }

    override fun initListener() {
        mLoginPageAccountClearIv.setOnClickListener(this)
        //清除密码
        mLoginPagePasswordClearIv.setOnClickListener(this)
        //更换账号
        mLoginPageAccountChangeIv.setOnClickListener(this)
        //登录
        mLoginrPageEnterBtn.setOnClickListener(this)
        mLoginPageForgetPwdBtn.setOnClickListener(this)
        mRegisterTv.setOnClickListener(this)

        //密码输入框内容改变事件
        mLoginPagePasswordEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Hides the clear icon first and shows it again only when at least one character
            // remains, so deleting the last character leaves it hidden.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mLoginPagePasswordClearIv.setVisible(false)
                if (s != null && s.isNotEmpty()) {
                    mLoginPagePasswordClearIv.setVisible(true)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        //用户名input改变事件
        mLoginPageAccountEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Same rule as the password watcher: the account clear icon shows only while the field
            // holds text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mLoginPageAccountClearIv.setVisible(false)
                if (s != null && s.isNotEmpty()) {
                    mLoginPageAccountClearIv.setVisible(true)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

    }

    override fun initData() {
        //读取数据库，获取后保存的一些用户数据（默认用上次登录使用的用户），显示出来给用户，方便后面切换登录
        usersList = DataSupport.findAll(UserBean::class.java)
        // With no stored users both clear icons are hidden, and the switch icon keeps whatever
        // visibility the layout gives it.
        if (usersList.isEmpty()) {
            mLoginPageAccountClearIv.visibility = View.GONE
            mLoginPagePasswordClearIv.visibility = View.GONE
        } else {
            val users: MutableList<UserBean> = usersList
            val lastLoginAccount = AppPrefsUtils.getString("LAST_LOGIN_PHONE")

            // Only the first user whose loginUserName equals the saved last-login value fills the
            // fields. If no user matches, the fields stay unchanged, but the clear and switch
            // icons below are still shown.
            for (i in users.indices) {
                if (users[i].loginUserName == lastLoginAccount) {
                    //给用户名赋值
                    mLoginPageAccountEt.setText(users[i].loginUserName)
                    //判断是否记住密码显示密码
                    if (users[i].isKeepPwd == 1) {
                        mLoginPagePasswordEt.setText(users[i].password)
                        mLoginPagePasswordClearIv.setVisible(true)
                    } else {
                        mLoginPagePasswordEt.setText("")
                    }
                    break
                }
            }

            mLoginPageAccountClearIv.setVisible(true)
            mLoginPageAccountChangeIv.setVisible(true)

        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mLoginPageAccountClearIv -> {
                mLoginPageAccountClearIv.visibility = View.GONE
                mLoginPagePasswordEt.setText("")
                mLoginPageAccountEt.setText("")
            }
            R.id.mLoginPageForgetPwdBtn -> {
                // Request code 666 is matched in onActivityResult to take a password back from
                // ForgetActivity.
                startActivityForResult<ForgetActivity>(666)
            }
            R.id.mRegisterTv -> {
                startActivity<RegisterActivity>()
            }
            R.id.mLoginPagePasswordClearIv -> {
                mLoginPagePasswordEt.text.clear()
            }
            R.id.mLoginPageAccountChangeIv -> {

                // Opens the popup only when stored users exist; otherwise a tap on the switch icon
                // is ignored.
                if (usersList.isNotEmpty() && usersList.isNotEmpty()) {

                    var users: MutableList<UserBean> = usersList

                    initDropPop(users)
                }
            }
            R.id.mLoginrPageEnterBtn -> {
                // Disabling the button stops repeat submissions while the request runs. It is
                // enabled again only in onLoginResult's failure branch.
                mLoginrPageEnterBtn.isEnabled = false
                showLoading()
                val mUserName = mLoginPageAccountEt.text.toString()
                val mPassword = mLoginPagePasswordEt.text.toString()
                // Only the hash goes to the presenter. onLoginResult later passes the raw field
                // text to UserManager.login.
                val pwd = MD5.MD5Encode(mPassword)
                mPresenter.reqLogin(mUserName, pwd!!)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The password field is filled only when the request code matches and an Intent came back.
        if (requestCode == 666 && null != data) {
            mLoginPagePasswordEt.setText(data.getStringExtra("password"))
        }

    }

    //初始化切换用户的下拉列表
    private fun initDropPop(users: MutableList<UserBean>) {

        // Reloads from the database so the popup lists the current stored users, replacing the
        // list the caller passed in.
        usersList = DataSupport.findAll(UserBean::class.java)
        val inflaterDl = LayoutInflater.from(this)
        //自定义布局
        val layout: View =
                inflaterDl.inflate(R.layout.uc_login_change_account_dialog, null)

        val mListView = layout.findViewById<View>(R.id.login_change_account_listview) as ListView

        mListView.isFocusable = true //设置ListView可获取焦点
        mListView.isFocusableInTouchMode = true //触摸模式下可获取焦点
        mListView.divider = ColorDrawable(Color.GRAY)
        mListView.cacheColorHint = 0  //缓存背景色透明
        mListView.dividerHeight = 1
        val mAdapter = LoginChangeAccountAdapter(this, usersList)
        mListView.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
        // The popup takes the account row's width, so with zero offsets it lines up directly under
        // that row.
        val width: Int = mLoginPageAccountLl.width
        //初始化PopUpWindow
        val moreAccountPup = PopupWindow(layout, width, ViewGroup.LayoutParams.WRAP_CONTENT)
        //设置背景图片
        moreAccountPup.setBackgroundDrawable(BitmapDrawable())
        //PopUpWindow 显示区域是否可以获得焦点
        moreAccountPup.isFocusable = true
        // PopUpWindow的显示位置
        moreAccountPup.showAsDropDown(mLoginPageAccountLl, 0, 0)
        //监听item事件
        mListView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Taps that come too fast, as judged by ClickHelper.isNotFastClick, are dropped
                // before any field changes.
                if (!ClickHelper.isNotFastClick()) return
                val user = mAdapter.getItem(position)!!
                moreAccountPup.dismiss()
                mLoginPageAccountEt.setText(user.loginUserName)
                // Picking a user with isKeepPwd 1 also ticks the remember-password box, and that
                // box's state is what onLoginResult passes to UserManager.login.
                if (user.isKeepPwd == 1) {
                    mLoginPageRememberPwdCbox.isChecked = true
                    mLoginPagePasswordEt.setText(user.password!!)
                } else {
                    mLoginPageRememberPwdCbox.isChecked = false
                    mLoginPagePasswordEt.setText("")
                }
                // Both clear icons are set from the text now in the fields. For example, a user
                // with isKeepPwd 0 leaves the password empty, so the password clear icon becomes
                // GONE.
                mLoginPageAccountClearIv.visibility =
                        if (mLoginPageAccountEt.text.isNotEmpty()) View.VISIBLE else View.GONE
                mLoginPagePasswordClearIv.visibility =
                        if (mLoginPagePasswordEt.text.isNotEmpty()) View.VISIBLE else View.GONE

                //密码框、用户名获得焦点时
                if (mLoginPageAccountEt.isFocused) {
                    //把光标设置到内容末尾
                    mLoginPageAccountEt.setSelection(mLoginPageAccountEt.text.length)
                } else if (mLoginPagePasswordEt.isFocused) {
                    //把光标设置到内容末尾
                    mLoginPagePasswordEt.setSelection(mLoginPagePasswordEt.text.length)
                }
            }
        }
    }

    /**
     * A null result means the login failed: only the button is enabled again and nothing is saved.
     */
    override fun onLoginResult(result: UserInfoBean?) {
        hideLoading()
        if (null != result) {
            //登录成功，保存用户和用户相关信息
            UserManager.getInstance().login(result,
                    mLoginPageAccountEt.text.toString(),
                    mLoginPagePasswordEt.text.toString(), mLoginPageRememberPwdCbox.isChecked)

            //========保存后台给的属性============
            NimCache.setAccount(result.account)
            val userImId = result.accId
            val userToken = result.token
            // accId and token are asserted non-null. IM login is started before push registration
            // and before any preferences are written.
            ImLoginUtils.login(userImId!!, userToken!!)

            val account = result.account
            registerJPush(account!!)

            //保存党费缴纳标识
            val partyMoneyPay = result.isPartyBatch
            // partyMoneyPay is written only when present; if it is null, any value saved by an
            // earlier login stays.
            if (partyMoneyPay != null) AppPrefsUtils.putString("partyMoneyPay", partyMoneyPay)

            //根据职务保存是否为负责人
            val staffPosition = result.staffPosition
            // staffPosition "1", "2" or "3" stores isLeader false; any other value, and null,
            // stores true. For example, "4" gives true.
            if (staffPosition != null) {
                when (staffPosition) {
                    "1", "2", "3" -> AppPrefsUtils.putBoolean("isLeader", false)
                    else -> AppPrefsUtils.putBoolean("isLeader", true)
                }
            } else AppPrefsUtils.putBoolean("isLeader", true)

            //========保存后台给的属性============
            checkUpdate()

        } else {
            //登录失败
            mLoginrPageEnterBtn.isEnabled = true
        }

        // After a success this logs false, because the button stays disabled until the activity
        // finishes; after a failure it logs true.
        LogUtils.iTag("Login", mLoginrPageEnterBtn.isEnabled)
    }

    private fun registerJPush(account: String) {
        PushManager.get().registerPush(account)
    }

    private fun checkUpdate() {
        mPresenter.checkUpdate(2020.toString())
    }

    /**
     * The key is always overwritten, with the JSON form of t or an empty string when t is null, so
     * no version info from an earlier login remains.
     */
    override fun onResultCheckUpdate(t: NewVersion?) {

        if (t != null) {
            val versionInfoJsonStr = JsonUtils.parseBeanToJson(t)
            AppPrefsUtils.putString("app_version_info", versionInfoJsonStr)
        } else {
            AppPrefsUtils.putString("app_version_info", "")
        }

        // Opens the main route with slide animations. finish then removes the login screen, so
        // back does not return to it.
        ARouter.getInstance().build("/App/MainActivity")
                .withTransition(R.anim.slide_in_bottom_1, R.anim.slide_out_bottom_2).navigation()

        finish()
    }


}

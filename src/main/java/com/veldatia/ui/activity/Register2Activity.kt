/*
 * Handles the second registration step. It combines the account passed in the launching intent
 * under "account" with the password, name, sex, nickname and hometown fields, sends them to the
 * presenter to register the user, and opens LoginActivity once the presenter reports success.
 */
package com.veldatia.ui.activity

import com.base.ext.onClick
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.MD5
import com.veldatia.R
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.RegisterPresenter
import com.veldatia.presenter.view.RegisterView
import kotlinx.android.synthetic.main.activity_register2.*

import org.jetbrains.anko.startActivity

class Register2Activity : BaseMvpActivity<RegisterPresenter>(), RegisterView {

    override fun initListener() {
        mRegisterSexSelect.onClick {
        }

        register_finish.onClick {
            // The password is sent as its MD5 hash rather than as typed, and the !! throws if
            // MD5Encode returns null. The sex value is read from the mRegisterSex text, since the
            // select handler above does nothing.
            mPresenter.registerNewUser(intent.getStringExtra("account"), MD5.MD5Encode(mRegisterPsd.text.toString())!!,
                    mRegisterName.text.toString(), mRegisterSex.text.toString(), mRegisterNickname.text.toString(),
                    mRegisterHometown.text.toString())
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_register2

    override fun initData() {
    }

    override fun initView() {
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        mPresenter.setMView(this)
    }

    /**
     * Only a successful result navigates to login; a false result leaves the user on this screen.
     */
    override fun onRegisterResult(result: Boolean) {
        if (result) {
            startActivity<LoginActivity>()
        }
    }

    /**
     * The verification code callbacks of the shared RegisterView do nothing in this step.
     */
    override fun onGetCode(result: Boolean) {

    }

    override fun onValidateCode(result: Boolean) {
    }

}

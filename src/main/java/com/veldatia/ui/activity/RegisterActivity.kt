/*
 * Runs the first registration step: the user enters an account, requests a code, then submits the
 * account and code for checking through RegisterPresenter. The presenter reports back through the
 * RegisterView callbacks. A successful check opens Register2Activity carrying the account.
 */
package com.veldatia.ui.activity

import com.base.ext.enable
import com.base.ext.onClick
import com.base.ui.activity.BaseMvpActivity
import com.veldatia.R
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.RegisterPresenter
import com.veldatia.presenter.view.RegisterView

import kotlinx.android.synthetic.main.activity_register.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * @描述 注册
 *
 */

class RegisterActivity : BaseMvpActivity<RegisterPresenter>(), RegisterView {


    override fun injectComponent() {
        // inject(this) fills mPresenter, so the view can only be attached to the presenter after
        // this call.
        DaggerUserComponent.builder().activityComponent(mActivityComponent)
                .userModule(UserModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun getLayoutId(): Int = R.layout.activity_register

    override fun initView() {

    }

    override fun initListener() {
        mGetCodeTv.enable(mRegisterAccount) {
            isBtnEnable()
        }

        // The next button is bound once per input field, and both bindings use isNextBtnEnable,
        // which needs both fields to be non-empty.
        mRegisterNext.enable(mRegisterAccount) {
            isNextBtnEnable()
        }

        mRegisterNext.enable(mRegisterValidateCode) {
            isNextBtnEnable()
        }

        mGetCodeTv.onClick {
            // The same constant 1 is passed here and to checkVerificationCode.
            mPresenter.reqGetCode(mRegisterAccount.text.toString(), 1)
        }


        mRegisterNext.onClick {
            mPresenter.checkVerificationCode(mRegisterAccount.text.toString(),
                    mRegisterValidateCode.text.toString(), 1)
        }

    }

    override fun initData() {
    }

    private fun isBtnEnable(): Boolean {
        return !mRegisterAccount.text.isNullOrEmpty()
    }


    private fun isNextBtnEnable(): Boolean {
        return (!mRegisterAccount.text.isNullOrEmpty()
                && !mRegisterValidateCode.text.isNullOrEmpty())
    }

    override fun onGetCode(result: Boolean) {
        if (result) toast("发送成功")
    }


    override fun onValidateCode(result: Boolean) {
        if (result) {
            toast("校验成功")
            // A false result does nothing here; on success the account text is passed on under the
            // key "account".
            startActivity<Register2Activity>("account" to mRegisterAccount.text.toString())
        }
    }

    override fun onRegisterResult(result: Boolean) {

    }


}

/*
 * Changes the user's password. Submit checks that the current-password and new-password fields are
 * not empty, then passes both texts to the presenter's changePwd. On success onResult stores the
 * new password in UserManager through updatePwd and closes the screen. A checkbox switches both
 * fields together between visible and masked input.
 */
package com.veldatia.ui.activity

import android.text.InputType
import android.widget.CompoundButton
import com.base.ext.onClick
import com.base.ui.activity.BaseMvpActivity
import com.evsarix.common.UserManager
import com.veldatia.R
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.ChangePwdPresenter
import com.veldatia.presenter.view.ChangePwdView
import kotlinx.android.synthetic.main.activity_change_pwd.*
import org.jetbrains.anko.toast

class ChangePwdActivity : BaseMvpActivity<ChangePwdPresenter>(), ChangePwdView {

    override fun onResult(result: Boolean?) {
        // The new-password field is read again at result time, so editing it while the request is
        // pending changes what gets stored.
        UserManager.getInstance().updatePwd(mPwdNewEt.text.toString())

        toast("密码修改成功")
        finish()
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_pwd
    }

    override fun initView() {
    }

    override fun initListener() {
        mSubmit.onClick {
            // isNullOrEmpty checks the raw text, so input made only of spaces passes this check.
            if (mPwdEt.text.isNullOrEmpty()) {
                toast("请输入当前密码")
                return@onClick
            }

            if (mPwdNewEt.text.isNullOrEmpty()) {
                toast("请输入新密码")
                return@onClick
            }

            mPresenter.changePwd(mPwdEt.text.toString(), mPwdNewEt.text.toString())
        }

        // Ticked shows both fields as visible password text, and unticked restores the masked
        // variation on both.
        mShowPwdCbox.setOnCheckedChangeListener({ buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                mPwdEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                mPwdNewEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                mPwdEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                mPwdNewEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            }
        })
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule())
                .build().inject(this)
        mPresenter.mView = this
    }

}

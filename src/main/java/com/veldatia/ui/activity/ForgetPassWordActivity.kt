/*
 * Runs the second step of a password reset. It reads the phone and code extras set by the previous
 * screen and lets the user type a new password, with a switch to show it as plain text. Code,
 * password and phone are then sent to the injected ForgetPassWordPresenter. When the presenter
 * calls setNewPassWordSuccess, the screen returns result 666 with the new password in a "password"
 * extra and closes.
 */
package com.veldatia.ui.activity

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.veldatia.R
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.ForgetPassWordPresenter
import com.veldatia.presenter.view.ForgetPassWordView
import kotlin.text.trim
import kotlinx.android.synthetic.main.activity_forget_password.*

class ForgetPassWordActivity :BaseMvpActivity<ForgetPassWordPresenter>(),ForgetPassWordView,View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_forget_password
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(
                UserModule()
        ).build().inject(this)
        // Runs after inject so that mPresenter is already set when this activity is attached as
        // its view.
        mPresenter.setMView(this)
    }

    override fun initView() {
        // mPhone is read again when Complete is clicked, so it must be assigned here before that
        // click.
        mPhone = intent.getStringExtra("phone")
    }
    private lateinit var mPhone:String

    override fun initData() {

    }

    override fun initListener() {
        mEtPassWord.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if(s!=null){
                    // Complete is enabled only while the trimmed password is non-empty, so a
                    // password of only spaces keeps it disabled.
                    if(s.trim().isEmpty()){
                        mBtnComplete.isEnabled = false
                        mBtnComplete.setTextColor(Color.parseColor("#666666"))
                        mBtnComplete.setBackgroundResource(R.drawable.shape_white_corners_button)
                    }else{
                        mBtnComplete.isEnabled = true
                        mBtnComplete.setTextColor(Color.parseColor("#ffffff"))
                        mBtnComplete.setBackgroundResource(R.drawable.shape_red_button)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        mLlShowPassWord.setOnClickListener(this)
        mCbShowPassWord.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                // A checked box shows the password as plain text, and an unchecked box masks it.
                mEtPassWord.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }else{
                mEtPassWord.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // The cursor goes to the trimmed length, so for "ab  " it lands at 2 rather than at
            // the end.
            mEtPassWord.setSelection(mEtPassWord.text.trim().length)
        }
        mBtnComplete.setOnClickListener(this)
    }
   override fun onClick(v: View?) {
        if(v!=null&&ClickHelper.isNotFastClick()){
            when(v.id){
                R.id.mLlShowPassWord->{
                    // Changing isChecked fires the checkbox listener above, which then sets the
                    // transformation again to match the new checked state.
                    if(mCbShowPassWord.isChecked){
                        mEtPassWord.transformationMethod = HideReturnsTransformationMethod.getInstance()
                        mCbShowPassWord.isChecked = false
                    }else{
                        mEtPassWord.transformationMethod = PasswordTransformationMethod.getInstance()
                        mCbShowPassWord.isChecked = true
                    }
                    mEtPassWord.setSelection(mEtPassWord.text.trim().length)
                }
                R.id.mBtnComplete->{
                    if(mEtPassWord.text.isEmpty()){
                        Toast.makeText(this,"请输入新密码",Toast.LENGTH_SHORT).show()
                        return
                    }
                    // The code extra is read from the intent at click time and sent along with the
                    // new password and the stored phone.
                    mPresenter.setNewPassWord(intent.getStringExtra("code"),mEtPassWord.text.toString(),mPhone)
                }
            }
        }
    }

    override fun setNewPassWordSuccess(t: String) {
        // ForgetActivity receives this under request 666 and passes the same data on to its own
        // caller.
        setResult(666, Intent().putExtra("password", mEtPassWord.text.toString()))
        finish()
    }
}

/*
 * Runs the first step of a password reset. The user enters a phone number, requests a code through
 * the injected ForgetPresenter, then submits the phone and code for checking. The presenter
 * reports back through getCodeSuccess and verifyCodeSuccess. The first starts a 60-second resend
 * countdown. The second opens ForgetPassWordActivity with request 666, and any result from that
 * screen that carries data is passed straight back to this screen's caller before it closes.
 */
package com.veldatia.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.veldatia.R
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.ForgetPresenter
import com.veldatia.presenter.view.ForgetView
import kotlin.text.trim
import kotlinx.android.synthetic.main.activity_forget.*
import org.jetbrains.anko.startActivityForResult

class ForgetActivity :BaseMvpActivity<ForgetPresenter>(),ForgetView,View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_forget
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

    }

    override fun initData() {

    }

    override fun initListener() {
        mEtPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any edit to the phone disables Next, whatever the phone now holds. Only the code
                // watcher below turns it back on, so after changing the phone the user must edit
                // the code field again.
                mBtnNext.isEnabled = false
                mBtnNext.setTextColor(Color.parseColor("#666666"))
                mBtnNext.setBackgroundResource(R.drawable.shape_white_corners_button)
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        mEtCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if(s!=null){
                    // Next is enabled only when both trimmed fields are non-empty. For example, a
                    // code of " 12 " with a filled phone enables it, while a code of "  " disables
                    // it.
                    if(s.trim().isNotEmpty()&&mEtPhone.text.trim().isNotEmpty()){
                        mBtnNext.isEnabled = true
                        mBtnNext.setTextColor(Color.parseColor("#ffffff"))
                        mBtnNext.setBackgroundResource(R.drawable.shape_red_button)
                    }else{
                        mBtnNext.isEnabled = false
                        mBtnNext.setTextColor(Color.parseColor("#666666"))
                        mBtnNext.setBackgroundResource(R.drawable.shape_white_corners_button)
                    }
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        mBtnSendCode.setOnClickListener(this)
        mBtnNext.setOnClickListener(this)



    }
    override fun onClick(v: View?) {
        // Null views are ignored, as are clicks for which ClickHelper.isNotFastClick() returns
        // false.
        if(v!=null&&ClickHelper.isNotFastClick()){
            when(v.id){
                R.id.mBtnSendCode->{
                    val phone = mEtPhone.text.trim()
                    if(phone.isEmpty()){
                        Toast.makeText(this,"请输入手机号",Toast.LENGTH_SHORT).show()
                    }else{
                        // The empty check uses the trimmed phone, but the untrimmed text is what
                        // is sent.
                        mPresenter.getCode(mEtPhone.text.toString())
                    }
                }
                R.id.mBtnNext->{
                    // No emptiness check is made here, since Next is clickable only after the code
                    // watcher has enabled it.
                    mPresenter.verifyCode(mEtPhone.text.toString(),mEtCode.text.toString())
                }
            }
        }
    }

    /**
     * Holds the seconds left before another code may be requested. It is reset to 60 on each
     * successful send.
     */
    private var mSendCodeCount = 60
    private val mHandler = Handler()
    // Counts down once per second until the code can be requested again
    private val mRunnable = object :Runnable{
        override fun run() {
            // The count is decremented before it is shown, so the first tick shows 59s. It reaches
            // 0 on the 60th tick, about 60 seconds after the send, and only then is the button
            // re-enabled.
            mSendCodeCount--
            if (mSendCodeCount<=0){
                mBtnSendCode.text = "发送验证码"
                mBtnSendCode.isEnabled = true
                mHandler.removeCallbacks(this)
            }else{
                mBtnSendCode.text = "重新获取(${mSendCodeCount}s)"
                mHandler.postDelayed(this,1000)
            }
        }

    }

    override fun getCodeSuccess(t: String) {
        Log.e("获取验证码",t)
        mBtnSendCode.isEnabled = false
        mSendCodeCount = 60
        // The first tick is posted on the button and later ticks go through mHandler, which is why
        // onDestroy cancels the runnable on both. For the first second the button keeps its
        // previous label while disabled.
        mBtnSendCode.postDelayed(mRunnable,1000)
    }

    override fun verifyCodeSuccess(t: String) {
        Log.e("校验验证码正确",t)
        // Request code 666 is matched in onActivityResult. The code and phone travel as the "code"
        // and "phone" extras that ForgetPassWordActivity reads.
        startActivityForResult<ForgetPassWordActivity>(666,"code" to mEtCode.text.toString(),"phone" to mEtPhone.text.toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The child's result code is not checked. Returned data, such as its "password" extra, is
        // forwarded unchanged with result 666.
        if(requestCode==666&&data!=null){
            setResult(666,data)
            finish()
        }
    }

    override fun onDestroy() {
        mBtnSendCode.removeCallbacks(mRunnable)
        mHandler.removeCallbacks(mRunnable)
        super.onDestroy()
    }





}

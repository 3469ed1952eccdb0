/*
 * Edits one personal-data field of the current user, chosen by the "position" extra (1 to 5), with
 * the title, hint and starting text also taken from the launching intent. A save click puts the
 * text in the matching field of a ChangeInfoBean and sends it to the presenter as JSON. The
 * presenter reports back through onResult, which copies the text into the cached user, returns
 * position and text to the caller and closes the screen.
 */
package com.veldatia.ui.activity

import android.content.Intent
import android.view.View
import android.widget.Toast

import com.base.ui.activity.BaseMvpActivity
import com.base.utils.JsonUtils
import com.evsarix.common.UserManager
import com.veldatia.R
import com.veldatia.data.protocol.ChangeInfoBean
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.ChangeInfoPresenter
import com.veldatia.presenter.view.ChangeInfoView
import kotlinx.android.synthetic.main.activity_edit_personal_data.*

class EditPersonalDataActivity : BaseMvpActivity<ChangeInfoPresenter>(), ChangeInfoView, View.OnClickListener {

    companion object {
        /**
         * Result code passed to setResult, so the launching screen can recognise this editor's
         * reply.
         */
        val RESULT_CODE_EDIT_PERSONAL_DATA = 666
    }

    override fun getLayoutId(): Int = R.layout.activity_edit_personal_data

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent)
                .userModule(UserModule()).build()
                .inject(this)
        // The presenter calls onResult through this view reference, so it must be set before any
        // save click.
        mPresenter.mView = this
    }

    private var mPosition = 0

    override fun initView() {
        mHeaderBar.setTitle(intent.getStringExtra("title"))

        // Defaults to 0 when absent, which matches no branch below, so an empty bean is sent and
        // no cached field changes.
        mPosition = intent.getIntExtra("position", 0)

        mEtText.hint = intent.getStringExtra("hint")

        mEtText.setText(intent.getStringExtra("text"))
    }

    override fun initData() {

    }

    override fun initListener() {
        mTvSave.setOnClickListener(this)
    }

    override fun onResult(result: Boolean?) {
        hideLoading()
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show()
        val text = mEtText.text.toString().trim()
        // Position decides the field: 1 postName, 2 serviceSpecialties, 3 promise, 4 address, 5
        // workUnit; a null cached user skips the update.
        when(mPosition) {
            1 -> UserManager.instance.getUser()?.postName = text
            2 -> UserManager.instance.getUser()?.serviceSpecialties = text
            3 -> UserManager.instance.getUser()?.promise = text
            4 -> UserManager.instance.getUser()?.address = text
            5 -> UserManager.instance.getUser()?.workUnit = text
        }

        // 返回结果
        val intent = Intent()
        intent.putExtra("position", mPosition)
        intent.putExtra("text", mEtText.text.toString())
        setResult(RESULT_CODE_EDIT_PERSONAL_DATA, intent)
        finish()
    }

    override fun onClick(v: View?) {
        if (v?.id != R.id.mTvSave) return
        // Only fully empty input is ignored; text of spaces alone is still sent.
        if (mEtText.text == null || mEtText.text.isEmpty()) return
        val bean = ChangeInfoBean()
        when(mPosition) {
            1 -> bean.postName = mEtText.text.toString()
            2 -> bean.serviceSpecialties = mEtText.text.toString()
            3 -> bean.promise = mEtText.text.toString()
            4 -> bean.address = mEtText.text.toString()
            5 -> bean.workUnit = mEtText.text.toString()
        }
        val json = JsonUtils.parseBeanToJson(bean)
        showLoading()
        // The bean's JSON is wrapped in brackets to send a one-element array, so position 3 with
        // "abc" sends an array holding one bean whose promise is "abc".
        mPresenter.changeInfo("[$json]")
    }
}

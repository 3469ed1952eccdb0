/*
 * Lets the user edit one profile field, chosen by the "type" intent extra (1 to 6) and prefilled
 * from the "value" extra. On submit the input is checked, and a ChangeInfoBean with only that
 * field set is serialized to JSON and handed to the presenter. When the presenter reports success,
 * onResult writes the same value into the cached user held by UserManager, posts a UserInfoEvent
 * on the Bus and closes the screen. The type-to-field mapping appears in initView, initListener
 * and onResult, and all three must stay in step.
 */
package com.veldatia.ui.activity

import com.base.ext.onClick
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.JsonUtils
import com.evsarix.common.UserManager
import com.briberix.rxbus.bus.Bus
import com.veldatia.R
import com.veldatia.data.protocol.ChangeInfoBean
import com.veldatia.event.UserInfoEvent
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.ChangeInfoPresenter
import com.veldatia.presenter.view.ChangeInfoView
import kotlinx.android.synthetic.main.activity_change_info.*
import org.jetbrains.anko.toast

/**
 * 个人信息修改
 */
class ChangeInfoActivity : BaseMvpActivity<ChangeInfoPresenter>(), ChangeInfoView {
    /**
     * The field text is read again here rather than kept from submit time, so the cache gets
     * whatever the field holds when the result arrives.
     */
    override fun onResult(result: Boolean?) {
        hideLoading()
        toast("修改成功")
        val etValue = mInfoEt.text.toString().trim()
        // A type that matches no branch, including the default -1, leaves the cached user
        // untouched, but the event below is still sent.
        when (intent.getIntExtra("type", -1)) {
            1 -> UserManager.getInstance().user?.staffPhone = etValue //修改手机号
            2 -> UserManager.getInstance().user?.address = etValue
            3 -> UserManager.getInstance().user?.workUnit = etValue
            4 -> UserManager.getInstance().user?.postName = etValue
            5 -> UserManager.getInstance().user?.serviceSpecialties = etValue
            6 -> UserManager.getInstance().user?.promise = etValue
        }
        Bus.send(UserInfoEvent()) //发送用户信息已修改事件
        finish()
    }

    override fun initListener() {
        mSubmitBtn.onClick {
            val etValue = mInfoEt.text.toString().trim()
            if (etValue.isEmpty()) {
                toast("请填写信息后提交")
                return@onClick
            }
            // If the "value" extra is missing, getStringExtra gives null, which never equals a
            // non-empty input, so the submit goes ahead.
            if (intent.getStringExtra("value") == etValue) {
                toast("提交信息未做修改")
                return@onClick
            }

            val changeInfoBean = ChangeInfoBean()
            when (intent.getIntExtra("type", -1)) {
                1 -> changeInfoBean.staffPhone = etValue //修改手机号
                2 -> changeInfoBean.address = etValue
                3 -> changeInfoBean.workUnit = etValue
                4 -> changeInfoBean.postName = etValue
                5 -> changeInfoBean.serviceSpecialties = etValue
                6 -> changeInfoBean.promise = etValue
            }

            val jsonInfo = JsonUtils.parseBeanToJson(changeInfoBean)
            showLoading()
            // The JSON object is wrapped in square brackets, so the presenter receives a
            // one-element array string such as [{"address":"..."}].
            mPresenter.changeInfo("[$jsonInfo]")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_info
    }

    override fun initData() {
    }

    override fun initView() {
        var titleName = ""
        // A missing extra (-1) gets the generic title, while any other unmatched number leaves the
        // title empty.
        when (intent.getIntExtra("type", -1)) {
            1 -> titleName = "修改手机号" //修改手机号
            2 -> titleName = "家庭住址"
            3 -> titleName = "工作单位"
            4 -> titleName = "岗位"
            5 -> titleName = "志愿者服务特长"
            6 -> titleName = "一句话承诺"
            -1 -> {
                titleName = "修改个人信息"
            }
        }
        mHeaderBar.setTitle(titleName)

        mInfoEt.setText(intent.getStringExtra("value"))
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule())
                .build().inject(this)
        // The view is attached only after injection has created the presenter, so the presenter's
        // callbacks reach this activity.
        mPresenter.mView = this
    }

}

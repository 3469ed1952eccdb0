/*
 * Lets the user view and change their push notification setting. initData asks the presenter for
 * the current value, a tap on the switch sends a new value, and both presenter callbacks set the
 * switch to whatever value the presenter reports.
 */
package com.veldatia.ui.activity

import com.base.ext.onClick
import com.base.ui.activity.BaseMvpActivity
import com.veldatia.R
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.PushSettingPresenter
import com.veldatia.presenter.view.PushSettingView
import kotlinx.android.synthetic.main.activity_push_setting.*

class PushSettingActivity : BaseMvpActivity<PushSettingPresenter>(), PushSettingView {
    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        mPresenter.setMView(this)
    }


    override fun getLayoutId() = R.layout.activity_push_setting

    override fun initListener() {
        mPushSwitch.onClick {
            // This sends the opposite of isChecked as it is read inside the click handler. The
            // switch's final state comes from the presenter's reply in onSetUserNotifyPush.
            val mPush = !mPushSwitch.isChecked
            // 设置推送
            mPresenter.setUserIsPush(mPush)
        }


    }

    override fun initView() {
    }

    override fun initData() {
        mPresenter.getUserIsPush()//获取用户推送
    }

    override fun onGetUserNotifyPush(isPush: Boolean) {
        mPushSwitch.isChecked = isPush
    }

    override fun onSetUserNotifyPush(isPush: Boolean) {
        mPushSwitch.isChecked = isPush
    }
}

/*
 * Shows an organisation's information screen. injectComponent wires the presenter and registers
 * this activity as its view, initView clears the four labels, initData asks the presenter for the
 * data, and the success callback fills the labels from the returned bean.
 */
package com.veldatia.ui.activity

import android.util.Log

import com.base.ui.activity.BaseMvpActivity
import com.veldatia.R
import com.veldatia.data.protocol.PersonalInformationBean
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.PersonalInformationPresenter
import com.veldatia.presenter.view.PersonalInformationView
import kotlinx.android.synthetic.main.activity_personal_information.*

class PersonalInformationActivity : BaseMvpActivity<PersonalInformationPresenter>(), PersonalInformationView {
    override fun getLayoutId() = R.layout.activity_personal_information

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        // This must follow the inject call above, which is what fills mPresenter; the presenter
        // then reports results back through this view.
        mPresenter.setMView(this)
    }

    override fun initListener() {
    }

    override fun initView() {
        mTvParamOrgCode.text = ""
        mTvAddress.text = ""
        mTvPhone.text = ""
        mTvName.text = ""
    }

    override fun initData() {
        mPresenter.getPersonalInformationData()
    }

    override fun getPersonalInformationDataSuccess(t: PersonalInformationBean) {
        Log.e("个人单位信息", t.toString())
        // The bean's name field goes into the org-code label, and mTvName gets the bean's link_man
        // value instead.
        mTvParamOrgCode.text = t.name

        mTvAddress.text = t.link_adress

        mTvName.text = t.link_man

        mTvPhone.text = t.phone
    }
}

/*
 * Hosts two points fragments in one container and switches between them with a radio group. The
 * fragments are created lazily and both given to FragmentHelper in initView, and the radio
 * listener then selects index 0 or 1 by the checked button. The MyPointsView callback and initData
 * have empty bodies, so the injected presenter is attached but given no request here.
 */
package com.veldatia.ui.activity

import com.base.ui.activity.BaseMvpActivity
import com.base.utils.FragmentHelper
import com.veldatia.R
import com.veldatia.data.protocol.PostScoreInfo
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.MyPointsPresenter
import com.veldatia.presenter.view.MyPointsView
import com.veldatia.ui.fragment.MyPointsFragment
import com.veldatia.ui.fragment.XXQGPointsFragment
import kotlinx.android.synthetic.main.activity_my_points_for_fx.*

/**
 * 我的积分
 */
class MyPointForFeiXiActivity: BaseMvpActivity<MyPointsPresenter>(), MyPointsView {

    override fun getLayoutId(): Int = R.layout.activity_my_points_for_fx

    // Built on first use in initView and reused by the radio listener; it places fragments in
    // mContainer.
    private val fragmentHelper: FragmentHelper by lazy { FragmentHelper(R.id.mContainer, supportFragmentManager) }

    private val tab1: XXQGPointsFragment by lazy { XXQGPointsFragment() }

    private val tab2: MyPointsFragment by lazy { MyPointsFragment() }

    override fun initView() {
        // tab1 and tab2 are added in this order; the radio listener below refers to them as
        // indices 0 and 1.
        fragmentHelper.add(tab1, tab2).show()
    }

    override fun injectComponent() {
        DaggerUserComponent.builder()
                .activityComponent(mActivityComponent)
                .userModule(UserModule())
                .build()
                .inject(this)
        mPresenter.setMView(this)
    }

    override fun initListener() {
        // Only the two known button ids switch tabs; any other checked id is ignored.
        mRadioGroup.setOnCheckedChangeListener { _, id ->
            if (id == R.id.mRadioButton1) fragmentHelper.change(0)
            else if (id == R.id.mRadioButton2) fragmentHelper.change(1)
        }
    }

    override fun onGetPointsListResult(postScoreInfo: PostScoreInfo, type: Int) {

    }

    override fun initData() {

    }

}

/*
 * Base for fragments whose presenter is injected. onCreate first builds an ActivityComponent from
 * the application's AppComponent, the host activity and this fragment as lifecycle provider, then
 * calls injectComponent so the subclass injects mPresenter from it. The BaseView callbacks drive
 * the loading dialog, pass the fragment's view to findSmartRefreshLayoutAndFinish, and show a
 * short toast on error.
 */
package com.base.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.base.common.BaseApplication
import com.base.common.findSmartRefreshLayoutAndFinish
import com.base.injection.component.ActivityComponent
import com.base.injection.component.DaggerActivityComponent
import com.base.injection.module.ActivityModule
import com.base.injection.module.LifecycleProviderModule
import com.base.presenter.BasePresenter
import com.base.presenter.view.BaseView
import javax.inject.Inject

/**
 * Fragment 基类 with its presenter injected, in the same way as BaseMvpActivity.
 */
abstract class BaseMvpFragment<T : BasePresenter<*>> : BaseFragment(), BaseView {

    @Inject
    lateinit var mPresenter: T

    lateinit var mActivityComponent: ActivityComponent

    /** 当前页面的根 View, once onCreateView has returned it */
    val mRootView: View
        get() = view!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before injectComponent, which reads mActivityComponent, because reading
        // that lateinit field earlier throws UninitializedPropertyAccessException.
        initActivityInjection()
        injectComponent()
    }

    private fun initActivityInjection() {
        val application = activity!!.application as BaseApplication
        mActivityComponent = DaggerActivityComponent.builder()
                .appComponent(application.appComponent)
                .activityModule(ActivityModule(activity!!))
                .lifecycleProviderModule(LifecycleProviderModule(this))
                .build()
    }

    /**
     * 由子类完成注入
     */
    abstract fun injectComponent()

    override fun showLoading() {
        mLoadingDialog.showLoading()
    }

    override fun hideLoading() {
        mLoadingDialog.hideLoading()
    }

    override fun finishRefresh() {
        findSmartRefreshLayoutAndFinish(view)
    }

    /**
     * The loading dialog is hidden first, so a failed request does not leave it on screen.
     */
    override fun onError(text: String) {
        hideLoading()
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }
}

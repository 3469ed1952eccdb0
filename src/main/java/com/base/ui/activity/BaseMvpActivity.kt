/*
 * Base for MVP screens: onCreate builds a Dagger ActivityComponent from the application's
 * appComponent, lets the subclass inject its presenter, applies ARouter injection, sets the
 * layout, then calls initView, initListener and initData in that order. The BaseView callbacks map
 * to a lazily created loading dialog, finishing refresh layouts under the content view, and a
 * short toast for errors.
 */
package com.base.ui.activity

import android.os.Bundle
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.BaseApplication
import com.base.common.findSmartRefreshLayoutAndFinish
import com.base.injection.component.ActivityComponent
import com.base.injection.component.DaggerActivityComponent
import com.base.injection.module.ActivityModule
import com.base.injection.module.LifecycleProviderModule
import com.base.presenter.BasePresenter
import com.base.presenter.view.BaseView
import com.base.widgets.ProgressLoading
import javax.inject.Inject

/**
 * 根页面的基类，实现了<P>P</P>层的注入
 */
abstract class BaseMvpActivity<T : BasePresenter<*>> : BaseActivity(), BaseView {

    @Inject
    lateinit var mPresenter: T

    /** Activity 级别的注入组件 */
    lateinit var mActivityComponent: ActivityComponent

    /**
     * 加载中对话框
     */
    private val mLoadingDialog: ProgressLoading by lazy {
        ProgressLoading.create(mContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before injectComponent, which relies on mActivityComponent; reading mPresenter
        // before injection throws, since it is lateinit.
        initActivityInjection()//构建activity注入组件
        injectComponent() //子类完成注入
        ARouter.getInstance().inject(this)
        // Runs after injection so getLayoutId and the init hooks can use injected fields; a layout
        // id of -1 leaves the content empty.
        setContentView(getLayoutId())
        initView()
        initListener()
        initData()
    }

    private fun initActivityInjection() {
        val builder: DaggerActivityComponent.Builder = DaggerActivityComponent.builder()
        // Requires the app's Application class to be a BaseApplication, otherwise this cast throws
        // ClassCastException.
        val application: BaseApplication = this.application as BaseApplication
        val appComponent =
                application.appComponent
        val component: ActivityComponent = builder.appComponent(appComponent)
                .activityModule(ActivityModule(this))
                .lifecycleProviderModule(LifecycleProviderModule(this))
                .build()
        this.mActivityComponent = component
    }

    /**
     * 由子类完成注入
     */
    protected abstract fun injectComponent()

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    abstract fun initListener()

    override fun showLoading() {
        mLoadingDialog.showLoading()
    }

    override fun hideLoading() {
        mLoadingDialog.hideLoading()
    }

    override fun finishRefresh() {
        findSmartRefreshLayoutAndFinish(mRootView)
    }

    override fun onError(text: String) {
        hideLoading()
        val toast: Toast = Toast.makeText(this, text, Toast.LENGTH_SHORT)
        toast.show()
    }
}

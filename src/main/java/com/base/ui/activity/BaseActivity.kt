/*
 * Base activity that registers each instance with AppManager in onCreate and passes it to
 * AppManager.finishActivity in onDestroy. It also exposes lazy references to itself and to the
 * window's content view.
 */
package com.base.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import com.base.common.AppManager
import com.trello.rxlifecycle.components.support.RxAppCompatActivity

open class BaseActivity : RxAppCompatActivity() {
    /**
     * 上下文对象
     */
    val mContext: Context by lazy {
        this
    }

    /**
     * 当前activit对象
     */
    protected val mActivity: BaseActivity by lazy {
        this
    }

    /**
     * 当前页面的Content对象
     */
    val mRootView: View by lazy {
        // The android.R.id.content frame holds whatever setContentView inflates, so it serves as a
        // root for searching page views.
        window.decorView.findViewById<View>(android.R.id.content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.getInstance().addActivity(this)
    }

    /**
     * layoutResID 为 -1 时不设置布局
     */
    override fun setContentView(layoutResID: Int) {
        // -1 is a sentinel: a subclass can pass -1 to skip inflating any layout.
        if (layoutResID != -1) {
            super.setContentView(layoutResID)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.getInstance().finishActivity(this)
    }
}

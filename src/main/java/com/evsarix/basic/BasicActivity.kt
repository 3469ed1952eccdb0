/*
 * Base activity that sets the layout from bindLayoutRes and then calls initialize.
 */
package com.evsarix.basic

import android.os.Bundle
import android.support.annotation.LayoutRes

import com.base.ui.activity.BaseActivity

/**
 * 基类的activity
 * Kotlin版
 */
abstract class BasicActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before initialize, so subclasses can look up their views there.
        setContentView(bindLayoutRes())
        initialize()
    }

    @LayoutRes
    abstract fun bindLayoutRes(): Int

    abstract fun initialize()
}

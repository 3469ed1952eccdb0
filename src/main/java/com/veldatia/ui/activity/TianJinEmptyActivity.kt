/*
 * Shows a fixed layout with no data or listeners, set once in onCreate.
 */
package com.veldatia.ui.activity

import android.os.Bundle

import com.base.ui.activity.BaseActivity
import com.veldatia.R

class TianJinEmptyActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tianjin_empty)
    }
}

/*
 * Shows the shared empty-state layout, titling its HeaderBar from the "title" extra and placing a
 * BuildingEmptyFragment built with false and an empty string into mContainer.
 */
package com.base.ui.activity

import android.os.Bundle
import com.base.ui.fragment.BuildingEmptyFragment
import com.base.widgets.HeaderBar
import com.shanwen.baselib.R

/**
 * 空状态 调用的公用空页面activity,fragment需要启动时候立即添加的activity
 */
class BuildingEmptyActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty)
        val title = intent.getStringExtra("title")
        val mHeader = findViewById<HeaderBar>(R.id.mHeaderBar)
        // A missing "title" extra yields null, which is shown as an empty title.
        mHeader.setTitle(title ?: "")
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.replace(R.id.mContainer, BuildingEmptyFragment.newInstance(false, ""))
        beginTransaction.commit()
    }
}

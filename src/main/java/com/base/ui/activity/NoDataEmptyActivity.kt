/*
 * Same screen as BuildingEmptyActivity but hosting a NoDataEmptyFragment: the HeaderBar takes the
 * "title" extra and the fragment fills mContainer.
 */
package com.base.ui.activity

import android.os.Bundle
import com.base.ui.fragment.NoDataEmptyFragment
import com.base.widgets.HeaderBar
import com.shanwen.baselib.R

class NoDataEmptyActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty)
        val title = intent.getStringExtra("title")
        val mHeader = findViewById<HeaderBar>(R.id.mHeaderBar)
        mHeader.setTitle(title ?: "")
        val beginTransaction = supportFragmentManager.beginTransaction()
        // Using replace rather than add keeps a single fragment in mContainer.
        beginTransaction.replace(R.id.mContainer, NoDataEmptyFragment())
        beginTransaction.commit()
    }
}

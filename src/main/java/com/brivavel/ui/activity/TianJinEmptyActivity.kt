/*
 * Opens the activity_tianjin_empty layout and sets its header title from the "title" intent extra;
 * it has no other logic.
 */
package com.brivavel.ui.activity

import android.os.Bundle
import com.base.ui.activity.BaseActivity
import com.brivavel.R
import kotlinx.android.synthetic.main.activity_tianjin_empty.*

class TianJinEmptyActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tianjin_empty)
        mHeaderBar.setTitle(intent.getStringExtra("title"))
    }
}

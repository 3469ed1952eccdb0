/*
 * Shows an otherwise empty screen whose header displays the "title" intent extra.
 */
package com.renrira.ui.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ui.activity.BaseActivity
import com.base.widgets.HeaderBar
import com.renrira.R

@Route(path = "/TIANJINALPartyWorld/empty")
class TianJinEmptyActivity:BaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_tianjin_empty)
        // The header is looked up by id here, since this activity only sets its own layout.
        val mHeaderBar=findViewById<HeaderBar>(R.id.mHeaderBar)
        mHeaderBar.setTitle(intent.getStringExtra("title"))
    }

}

/*
 * Hosts FXPartyFragment in the container view. The fragment gets the "title" string and "type" int
 * extras from the launching intent, and the type falls back to -1 when it is absent.
 */
package com.valmevia.ui.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ui.activity.BaseActivity
import com.valmevia.R
import com.valmevia.ui.fragment.FXPartyFragment

@Route(path = "/FX_ACTIVITIES/fx_activities")
class FXPartyActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fxparty)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.mContainer, FXPartyFragment.newInstance(intent.getStringExtra("title"), intent.getIntExtra("type", -1)))
        transaction.commit()
    }
}

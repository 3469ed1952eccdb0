/*
 * Shows one HomeTabFragment under a fixed header title, with its type read from the intent's
 * "type" extra, which defaults to 1 when absent.
 */
package com.caltelix.ui.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.caltelix.R
import com.caltelix.ui.fragment.feixi.HomeTabFragment
import com.base.ui.activity.BaseActivity
import kotlinx.android.synthetic.main.act_test.*

@Route(path = "/AppTabs/activity2")
class ActivityLoadFragment2 : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_test)
        val finalType = intent.getIntExtra("type", 1)
        mHeaderBar.setTitle("干事先锋")
        // replace removes whatever the container already holds, so a recreation does not leave a
        // second copy stacked on a restored one.
        supportFragmentManager.beginTransaction()
                .replace(R.id.mContainer, HomeTabFragment.newInstance(finalType))
                .commit()
    }
}

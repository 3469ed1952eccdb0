/*
 * Shows a HomeTabFragment of fixed type 2 in this activity's own layout container, adding it only
 * on a fresh start.
 */
package com.caltelix.ui.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.caltelix.R
import com.caltelix.ui.fragment.feixi.HomeTabFragment
import com.base.ui.activity.BaseActivity

@Route(path = "/CalteLix/activityganshixianfeng")
class GanshiXianfengActivity : BaseActivity() {
    /**
     * Fixed type 2, whereas the "/CalteLix/activity2" screen reads its type from the intent.
     */
    private val tabDepartment by lazy { HomeTabFragment.newInstance(2) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ganshi)
        // On recreation the FragmentManager restores the earlier fragment, so skipping the add
        // avoids a duplicate, and the lazy fragment is then never built.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.mContainer, tabDepartment)
                .commitAllowingStateLoss()
    }
}

/*
 * Hosts four fragments in one container and switches among them from a bottom navigation bar,
 * updating the header title to match. onCreate inflates the layout, registers all four fragments
 * with FragmentHelper, builds the bar items, then attaches the tab listener. The listener's tab
 * position is used both as the fragment index in FragmentHelper and as the index into titles, so
 * the fragment order, bar item order and titles order must stay aligned.
 */
package com.rallaria.ui.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.base.ui.activity.BaseActivity
import com.base.utils.FragmentHelper
import com.rallaria.R
import com.rallaria.ui.fragment.county.FxTaskCountyMainFragment
import com.rallaria.ui.fragment.county.FxTaskCountyManagerFragment
import com.rallaria.ui.fragment.county.FxTaskCountyTaskFragment
import com.rallaria.ui.fragment.county.FxTaskCountyTestFragment
import com.evsarix.utils.BottomNavigationBarUtils
import kotlinx.android.synthetic.main.fragment_fx_task_county.*

@Route(path = "/FX_TASK/fx_task_gov")
class FxTaskCountyActivity : BaseActivity(){

    // Indexed by tab position 0 to 3 in onTabSelected; adding a tab without a matching entry here
    // makes titles[position] throw.
    private val titles = arrayOf("干事先锋","年度任务","过程管理","年终考评")

    private val tab1: FxTaskCountyMainFragment by lazy { FxTaskCountyMainFragment() }
    private val tab2: FxTaskCountyTaskFragment by lazy { FxTaskCountyTaskFragment() }
    private val tab3: FxTaskCountyManagerFragment by lazy { FxTaskCountyManagerFragment() }
    private val tab4: FxTaskCountyTestFragment by lazy { FxTaskCountyTestFragment() }
    // Lazy, so supportFragmentManager is read on first use inside onCreate rather than at
    // construction; fragments are placed in mFlContainer.
    private val fragmentHelper : FragmentHelper by lazy { FragmentHelper(R.id.mFlContainer,supportFragmentManager) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_fx_task_county)
        initView()
        initListener()
    }

    private fun initView() {
        initFragment()
        initBottom()
    }

    private fun initFragment() {
        // The order tab1 to tab4 given here is the index order that change(position) later
        // switches by.
        fragmentHelper
            .add(
                tab1, tab2, tab3, tab4
            )
            .show()
    }


    private fun initBottom() {
        //创建item
        val mTab1 = BottomNavigationItem(R.mipmap.icon_ganshixianfeng, "干事")
        val mTab2 = BottomNavigationItem(R.mipmap.icon_niandurenwu, titles[1])
        val mTab3 = BottomNavigationItem(R.mipmap.icon_guochengguanli, titles[2])
        val mTab4 = BottomNavigationItem(R.mipmap.icon_nianzhongkaohe, titles[3])
        //初始化
        BottomNavigationBarUtils.init(
            mBottomBar,
            mTab1, mTab2, mTab3, mTab4
        )
    }


    private fun initListener() {
        mBottomBar.setTabSelectedListener(object : BottomNavigationBar.SimpleOnTabSelectedListener() {
            override fun onTabSelected(position: Int) {
                fragmentHelper.change(position)
                // Position 2, for example, shows tab3 and sets titles[2] as the header title.
                mHeaderBar.setTitle(titles[position])
            }
        })
    }
}

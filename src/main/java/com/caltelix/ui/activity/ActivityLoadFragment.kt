/*
 * Hosts a three-tab home screen at "/CalteLix/activity", with all three fragments stacked in one
 * container. One fragment is built locally and two come from ARouter paths. onCreate builds the
 * header, the fragments and the bottom bar, wires the listeners, then shows tab 0. Selecting a tab
 * sets the header title and shows the matching fragment by hiding all the others. It also makes
 * the header's right button visible only on position 1, where the button opens a classify screen
 * for books. mStack holds the fragments in tab order, so a bar position doubles as their index.
 */
package com.caltelix.ui.activity

import android.os.Bundle
import android.support.v4.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.caltelix.R
import com.caltelix.ui.fragment.feixi.HomePartyPropagandaFragment
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.base.ext.gone
import com.base.ext.onClick
import com.base.ext.setVisible
import com.base.ui.activity.BaseActivity
import com.evsarix.utils.BottomNavigationBarUtils
import kotlinx.android.synthetic.main.act_test.*

import java.util.Stack

@Route(path = "/CalteLix/activity")
class ActivityLoadFragment : BaseActivity() {
    private val tab1 by lazy { HomePartyPropagandaFragment.newInstance(0) }
    /**
     * Built through ARouter on first use; the cast throws if the route does not yield a Fragment.
     */
    private val tab3 by lazy { ARouter.getInstance().build("/LordeDor/lordeDorFragment").navigation() as Fragment }
    private val tab4 by lazy { ARouter.getInstance().build("/FX_CADRE_CENTER/FxCadreCenter").navigation() as Fragment }
    /**
     * Indexed by tab position; entry 0 is also the first header title, while the first bar item
     * uses its own shorter label.
     */
    private val titles = arrayOf("学习先锋", "电子书吧", "干部中心")
    /**
     * Fragments in the order they were added, which must match the bar item order because
     * changeFragment indexes this stack by bar position.
     */
    private val mStack = Stack<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_test)
        initView()
        initListener()
        // The add transaction from initView is committed first, so all three fragments exist when
        // this hide/show transaction runs.
        changeFragment(0)
    }

    private fun initView() {
        mHeaderBar.rightView.gone()
        mHeaderBar.setTitle(titles[0])

        // Adding every tab once and then only hiding and showing keeps each fragment's state
        // across tab switches. Tabs restored after a recreation are removed first, as new ones
        // take their place.
        supportFragmentManager.beginTransaction().apply {
            for (restored in supportFragmentManager.fragments) {
                if (restored != null && restored.id == R.id.mContainer) {
                    remove(restored)
                }
            }
            add(R.id.mContainer, tab1)
            mStack.add(tab1)
            add(R.id.mContainer, tab3)
            mStack.add(tab3)
            add(R.id.mContainer, tab4)
            mStack.add(tab4)
        }.commitAllowingStateLoss()

        mBottomBar.
            setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
            .setActiveColor(R.color.colorPrimary)
            .setInActiveColor("#FF999999")
            .setBarBackgroundColor("#FFFFFF")
            .setFirstSelectedPosition(0)
            .setMode(BottomNavigationBar.MODE_FIXED)
            .addItem(BottomNavigationItem(R.mipmap.ic_xuexixianfeng, "学习"))
            .addItem(BottomNavigationItem(R.mipmap.ic_dianzishuba, titles[1]))
            .addItem(BottomNavigationItem(R.mipmap.ic_ganbuzhongxin, titles[2]))
            .initialise()
        BottomNavigationBarUtils.setBottomNavigationItem(mBottomBar,10, 20, 11)
    }

    private fun initListener() {
        mBottomBar.setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {
            override fun onTabReselected(position: Int) {
            }

            override fun onTabSelected(position: Int) {
                mHeaderBar.setTitle(titles[position])
                changeFragment(position)
                // Only position 1 keeps the right button; initView hides it to match the starting
                // tab 0.
                mHeaderBar.rightView.setVisible(position == 1)
            }

            override fun onTabUnselected(position: Int) {
            }
        })

        // Opens the classify route with type "书籍"; the button can be tapped only while position 1
        // keeps it visible.
        mHeaderBar.rightView.onClick {
            ARouter.getInstance().build("/LordeDor/clssify")
                    .withString("type", "书籍")
                    .navigation()
        }
    }

    /**
     * Hides every fragment, then shows the one at position, so exactly one stays visible; position
     * 2 shows tab4, and a position outside 0..2 throws from the stack lookup.
     */
    private fun changeFragment(position: Int) {
        supportFragmentManager.beginTransaction().apply {
            for (fragment in mStack) {
                hide(fragment)
            }
            show(mStack[position])
        }.commitAllowingStateLoss()
    }
}

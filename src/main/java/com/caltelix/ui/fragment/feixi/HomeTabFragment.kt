/*
 * Builds a tabbed home screen whose tabs depend on the "type" argument set by newInstance and, for
 * type 0, on the current user's govDuty. initData first fills a title list, then creates one child
 * fragment per title, either directly or through ARouter paths. It then hands both lists to
 * HomePagerAdapter and binds a MagicIndicator tab strip to the ViewPager, styling both by type.
 * changeToNotice can be called before or after the view exists; a flag carries the request to the
 * end of initData.
 */
package com.caltelix.ui.fragment.feixi

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.launcher.ARouter
import com.caltelix.R
import com.caltelix.ui.adapter.HomePagerAdapter
import com.base.common.BaseConstant
import com.base.ext.gone
import com.base.ext.setVisible
import com.base.ui.fragment.BaseFragment
import com.base.ui.fragment.BuildingEmptyFragment
import com.evsarix.common.UserManager

import kotlinx.android.synthetic.main.fragment_home_tab.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class HomeTabFragment : BaseFragment() {

    /**
     * Pending request from changeToNotice to open page 1, consumed and reset at the end of
     * initData.
     */
    private var naviToNotice = false

    /**
     * Child pages in tab order; index i must match titles[i] in initData, since both go to the
     * same adapter.
     */
    private val mFragments = ArrayList<Fragment>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_home_tab, container, false)
    }

    /**
     * initData runs here rather than in onCreateView because it reads the synthetic view
     * references, which need the inflated view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    /**
     * If arguments are missing or type is not 0, 1 or 2, titles stays empty and the pager and
     * indicator end up with zero pages.
     */
    private fun initData() {
        val titles = ArrayList<String>()
        arguments?.let {
            // Type 0 gives the main tabs with a hidden header bar, type 1 shows the header with
            // two tabs, and type 2 hides the header entirely with three tabs.
            when (it.get("type")) {
                0 -> {
                    mHeaderBar.setTitle("首页")
                    mHeaderBar.setVisible(false)
                    titles.add("头条")
                    titles.add("通知")
                    // Only govDuty "2" to "5" adds the third tab; any other value or a null user
                    // gives three tabs instead of four.
                    UserManager.getInstance().user?.govDuty?.let {
                        when (it) {
                            "2" -> titles.add("批示")
                            "3" -> titles.add("批示")
                            "4" -> titles.add("批示")
                            "5" -> titles.add("批示")
                            else -> {}
                        }
                    }
                    titles.add("通讯录")

                }
                1 -> {
                    mHeaderBar.setVisible(true)
                    mHeaderBar.setTitle("学习先锋")
                    titles.add("学习中心")
                    titles.add("支部活动")
                }
                2 -> {
                    mHeaderBar.gone()
                    titles.add("过程管理")
                    titles.add("察访核验")
                    titles.add("年度考核")
                }
                else -> {}
            }
        }
        // Cleared first because the field outlives a destroyed view, so a second onViewCreated
        // would otherwise append duplicate pages.
        mFragments.clear()
        titles.forEach {
            when (it) {
                "头条" -> {
                    // The routed fragment gets a fresh Bundle carrying an id from BaseConstant and
                    // a flag of 1, replacing any arguments the navigation set.
                    mFragments.add(ARouter.getInstance().build("/PATH_DYNAMIC/path_dynamic_fragment_fx")
                            .navigation()
                            .let {
                                val bundle = Bundle()
                                bundle.putInt("id", BaseConstant.ZIXUNID)
                                bundle.putInt("isHomeTouTiao", 1)
                                it as Fragment
                                it.arguments = bundle
                                it
                            })
                }
                "学习中心" -> {
                    mFragments.add(HomePartyPropagandaFragment.newInstance(0))
                }
                "通讯录" -> {
                    mFragments.add(ARouter.getInstance().build("/CydeZo/fragment").navigation() as Fragment)
                }
                "统计" -> {
                    mFragments.add(BuildingEmptyFragment.newInstance(false, ""))
                }
                "通知" -> {
                    mFragments.add(ARouter.getInstance().build("/FX_HOME/notify").navigation() as Fragment)
                }
                "批示" -> {
                    // govDuty is read again here to pick the route: "4" or "5" uses a route built
                    // with type 2, and "2" or "3" uses another route with a Bundle holding type 1.
                    // Since the title was only added for these four values, one fragment is added
                    // per such title.
                    UserManager.getInstance().user?.govDuty?.let {
                        if (it == "4" || it == "5") {
                            mFragments.add(ARouter.getInstance().build("/FX_HOME/director_instruction")
                                    .withInt("type", 2)
                                    .navigation() as Fragment)
                        } else if (it == "2" || it == "3") {
                            mFragments.add(ARouter.getInstance().build("/FX_HOME/director_instructions")
                                    .navigation().let {
                                        val bundle = Bundle()
                                        bundle.putInt("type", 1)
                                        it as Fragment
                                        it.arguments = bundle
                                        it
                                    })
                        } else {}
                    }
                }
                "支部活动" -> {
                    mFragments.add(HomePartyPropagandaFragment.newInstance(1))
                }
                "过程管理" -> {
                    mFragments.add(ARouter.getInstance().build("/FX_TASK/fx_task_manager").navigation() as Fragment)
                }
                "察访核验" -> {
                    mFragments.add(ARouter.getInstance().build("/FX_TASK/fx_task_examine").navigation() as Fragment)
                }
                "年度考核" -> {
                    mFragments.add(ARouter.getInstance().build("/FX_TASK/fx_task_check").navigation() as Fragment)
                }

            }
        }

        // The same titles list is used for page titles, so its size and order must agree with
        // mFragments.
        mViewPager.adapter = HomePagerAdapter(childFragmentManager, context, mFragments, titles)

        // Types 1 and 2 get a 40 dp white strip with mView hidden; every other type gets the
        // primary colour strip with mView shown.
        arguments?.let {
            when (it.get("type")) {
                1, 2 -> {
                    mMagicIndicator.layoutParams = mMagicIndicator.layoutParams.apply {
                        height = UIUtil.dip2px(context, 40.0)
                    }
                    mMagicIndicator.setBackgroundColor(resources.getColor(R.color.common_white))
                    mView.setVisible(false)
                }
                else -> {
                    mView.setVisible(true)
                    mMagicIndicator.setBackgroundColor(resources.getColor(R.color.colorPrimary))
                }
            }
        }


        val commonNavigator = CommonNavigator(context)
        // Adjust mode spreads the titles evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return titles.size
            }

            // Types 1 and 2 use 13 sp titles in grey and primary colour; others use 15 sp white
            // titles. The selected and normal colours are the same in that case, so only the
            // indicator line marks the current tab.
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(activity)
                simplePagerTitleView.text = titles[index]
                arguments?.let {
                    when (it.get("type")) {
                        1, 2 -> {
                            simplePagerTitleView.textSize = 13.toFloat()
                            simplePagerTitleView.normalColor = resources.getColor(R.color.text_light_dark)
                            simplePagerTitleView.selectedColor = resources.getColor(R.color.colorPrimary)
                        }
                        else -> {
                            simplePagerTitleView.textSize = 15.toFloat()
                            simplePagerTitleView.normalColor = resources.getColor(R.color.common_white)
                            simplePagerTitleView.selectedColor = resources.getColor(R.color.common_white)
                        }
                    }
                }
                // Tapping a title moves the pager; ViewPagerHelper.bind below carries pager
                // scrolls back to the strip.
                simplePagerTitleView.setOnClickListener {
                    mViewPager.currentItem = index
                }
                return simplePagerTitleView
            }

            // The line indicator sizes itself to the title text, in primary colour for types 1 and
            // 2 and white otherwise.
            override fun getIndicator(context: Context?): IPagerIndicator {
                with(LinePagerIndicator(context)) {
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    arguments?.let {
                        when (it.get("type")) {
                            1, 2 -> setColors(resources.getColor(R.color.colorPrimary))
                            else -> setColors(resources.getColor(R.color.common_white))
                        }
                    }
                    return this
                }

            }
        }
        mMagicIndicator.navigator = commonNavigator
        // Keeps every page alive, so with four type-0 tabs all four fragments stay created while
        // swiping.
        mViewPager.offscreenPageLimit = titles.size
        ViewPagerHelper.bind(mMagicIndicator, mViewPager)
        // Applies a changeToNotice call made before the pager was ready; index 1 is the second tab
        // in every type.
        if (naviToNotice) {
            mViewPager.setCurrentItem(1, false)
            naviToNotice = false
        }
    }

    companion object {
        /**
         * Stores the type as an Int under "type", which initData and the adapter callbacks read
         * back with get.
         */
        fun newInstance(type: Int): HomeTabFragment {
            val fragment = HomeTabFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * When the pager exists and has at least two pages, it jumps to page 1 without animation.
     * Otherwise the request is stored in naviToNotice and applied when initData next runs.
     */
    fun changeToNotice() {
        if (mViewPager != null && mFragments.size > 1) {
            mViewPager.setCurrentItem(1, false)
        } else {
            naviToNotice = true
        }
    }

}

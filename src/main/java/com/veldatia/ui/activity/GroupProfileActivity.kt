/*
 * Shows a tabbed screen whose header title and set of pages depend on the integer "type" extra:
 * type 1 builds five tabs and type 2 builds four, each backed by a fragment. The title list and
 * the fragment list are filled in parallel, so index i in one belongs to index i in the other. The
 * same title list feeds both the pager adapter and the MagicIndicator navigator.
 * ViewPagerHelper.bind makes the indicator follow pager scrolling, and tapping a title moves the
 * pager. Callers launch the screen through the companion's startActivity helper, which supplies
 * the type.
 */
package com.veldatia.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ui.activity.BaseActivity
import com.veldatia.R
import com.veldatia.ui.adapter.GroupProfileViewPagerAdapter
import com.base.ui.fragment.BuildingEmptyFragment
import com.veldatia.ui.fragment.OpenPartyFragment
import com.veldatia.ui.fragment.PointsRankingFragment

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_group_profile.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import org.jetbrains.anko.startActivity

/**
 * ARouter registers this activity under this path; if it is opened that way without a "type"
 * extra, mType stays 0, neither branch runs, and no tabs are built.
 */
@Route(path = "/PointsRanking/PointsRanking")
class GroupProfileActivity : BaseActivity() {
    /**
     * Screen mode read from the intent and compared with GROUP_PROFILE and STATISTICAL.
     */
    private var mType = 0
    private val mFragments = ArrayList<Fragment>()
    /**
     * Tab titles, kept in the same order as mFragments and read by the navigator adapter through
     * index and size.
     */
    internal val mTitleList = ArrayList<String>()

    /**
     * initView must run after setContentView, because the synthetic views mHeaderBar, mViewPager
     * and mMagicIndicator resolve against the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_profile)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        // getIntExtra returns 0 when the extra is missing, which matches neither mode.
        mType = intent.getIntExtra("type", 0)
        if (mType == GROUP_PROFILE) {
            mHeaderBar.setTitle("组织概况")

            // Clearing before adding leaves only this mode's entries, for example five titles and
            // five fragments for type 1.
            mTitleList.clear()
            mTitleList.add("数据排名")
            mTitleList.add("党务公开")
            mTitleList.add("基本信息")
            mTitleList.add("工作信息")
            mTitleList.add("组织生活完成情况")

            mFragments.clear()
            mFragments.add(PointsRankingFragment.newInstance("本支部排名"))
            mFragments.add(OpenPartyFragment())
            mFragments.add(BuildingEmptyFragment.newInstance(false, "基本信息"))
            mFragments.add(BuildingEmptyFragment.newInstance(false, "工作信息"))
            mFragments.add(BuildingEmptyFragment.newInstance(false, "组织生活完成情况"))
        } else if (mType == STATISTICAL) {
            mHeaderBar.setTitle("统计管理")

            mTitleList.clear()
            mTitleList.add("党支部活跃度排行榜")
            mTitleList.add("组织生活频次")
            mTitleList.add("领导参加情况")
            mTitleList.add("缺勤人员统计")

            mFragments.clear()
            mFragments.add(PointsRankingFragment.newInstance("党组织排名"))
            mFragments.add(BuildingEmptyFragment.newInstance(false, "组织生活频次"))
            mFragments.add(BuildingEmptyFragment.newInstance(false, "领导参加情况"))
            mFragments.add(BuildingEmptyFragment.newInstance(false, "缺勤人员统计"))
        }
        // The adapter receives both lists, so their order decides which fragment appears under
        // which title.
        mViewPager.adapter = GroupProfileViewPagerAdapter(supportFragmentManager, this, mFragments, mTitleList)
        mMagicIndicator.setBackgroundColor(Color.WHITE)
        val navigator = CommonNavigator(this)
        // With adjust mode off, titles keep their own width and the bar can scroll, instead of
        // sharing the width equally.
        navigator.isAdjustMode = false
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = mTitleList[index]
                simplePagerTitleView.textSize = 15f
                simplePagerTitleView.normalColor = resources.getColor(R.color.text_normal)
                simplePagerTitleView.selectedColor = resources.getColor(R.color.colorPrimary)
                // Tapping a title only changes the pager item; the binding set up below then moves
                // the indicator.
                simplePagerTitleView.setOnClickListener { mViewPager.currentItem = index }
                return simplePagerTitleView
            }

            // The tab count comes from the title list, so an empty list gives an empty bar.
            override fun getCount(): Int {
                return mTitleList.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // In wrap-content mode the underline is as wide as the title text.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.setColors(resources.getColor(R.color.colorPrimary))
                return indicator
            }
        }
        mMagicIndicator.navigator = navigator
        // Binding comes after the navigator is attached, so pager scroll and selection events
        // drive the indicator.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager)
    }


    private fun initData() {}

    private fun initListener() {

    }

    companion object {

        /**
         * Values passed as the "type" extra.
         */
        val GROUP_PROFILE = 1
        val STATISTICAL = 2

        /**
         * Puts the type under the key "type", the same key initView reads.
         */
        fun startActivity(activity: Context, type: Int) {
            activity.startActivity<GroupProfileActivity>("type" to type)
        }
    }
}

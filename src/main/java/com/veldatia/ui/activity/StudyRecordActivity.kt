/*
 * Shows study records as swipeable tabs, with one StudyRecordFragment per entry in mTitleList
 * hosted by a ViewPager under a MagicIndicator tab strip. The same title list supplies the
 * fragments, the navigator's tab count and the tab texts, so page index and tab index stay
 * aligned. Tapping a tab moves the pager, and ViewPagerHelper.bind sends the pager's scroll and
 * selection back to the indicator.
 */
package com.veldatia.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import com.base.ui.activity.BaseActivity
import com.veldatia.R
import com.veldatia.ui.adapter.StudyRecordViewPagerAdapter
import com.veldatia.ui.fragment.StudyRecordFragment
import kotlinx.android.synthetic.main.activity_study_record.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class StudyRecordActivity : BaseActivity() {

    /**
     * List order sets page order; adding a title adds both a page and a tab.
     */
    internal val mTitleList = arrayListOf("书籍", "课程")
    private val mFragments = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_study_record)
        initView()
    }

    private fun initView() {
        for (s in mTitleList) {
            // Each fragment receives its tab title as its argument.
            mFragments.add(StudyRecordFragment.newInstance(s))
        }
        mViewPager.adapter = StudyRecordViewPagerAdapter(supportFragmentManager, this, mFragments, mTitleList)
        mMagicIndicator.setBackgroundColor(Color.WHITE)
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tabs evenly across the strip's width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(this@StudyRecordActivity)
                simplePagerTitleView.text = mTitleList[index]
                simplePagerTitleView.textSize = 15f
                simplePagerTitleView.normalColor = resources.getColor(R.color.text_normal)
                simplePagerTitleView.selectedColor = resources.getColor(R.color.colorPrimary)
                // Handles tab-to-page switching; the page-to-tab direction is handled by the bind
                // call below.
                simplePagerTitleView.setOnClickListener { mViewPager.currentItem = index }
                return simplePagerTitleView
            }

            override fun getCount(): Int {
                return mTitleList.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 1
                indicator.setColors(resources.getColor(R.color.colorPrimary))
                return indicator
            }
        }
        mMagicIndicator.navigator = commonNavigator
        // Forwards page scroll and selection events so the tab highlight and line indicator follow
        // swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager)

    }


}

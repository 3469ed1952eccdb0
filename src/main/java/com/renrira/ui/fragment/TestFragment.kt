/*
 * Builds a three-tab pager with the titles 未开始, 执行中 and 已结束. Each page is an OnlineTestFragment
 * created from its tab title and the fixed mType. A MagicIndicator tab bar is linked to the pager
 * so that tapping a title switches pages. ViewPagerHelper.bind keeps the indicator line in step
 * while swiping.
 */
package com.renrira.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ext.gone
import com.renrira.R
import com.renrira.adapter.OnlineTestViewPagerAdapter

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_online_test.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

@Route(path = "/TALPARTY/onLineTestFragment")
class TestFragment : Fragment() {

    /**
     * Sets both the page count and the order of the tabs; each entry also becomes the argument for
     * its page.
     */
    val mTitleList = arrayListOf(
            "未开始",
            "执行中",
            "已结束"
    )

    private val mFragments = ArrayList<Fragment>()
    /**
     * Passed unchanged to every page; nothing here reassigns it.
     */
    private var mType: Int = 1


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.activity_online_test, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        // The shared layout includes a header bar, which is hidden when this fragment hosts it.
        mHeaderBar.gone()
        // The fragment object can outlive its view, and mFragments keeps its contents. Clearing it
        // stops a recreated view from ending up with six or more pages.
        mFragments.clear()
        mTitleList.forEach {
            mFragments.add(OnlineTestFragment.newInstance(it, mType))
        }
        // Uses childFragmentManager because the pages are nested inside this fragment; activity!!
        // is safe only while attached, which holds during onViewCreated.
        mViewPager.adapter = OnlineTestViewPagerAdapter(childFragmentManager, activity!!, mFragments, mTitleList)
        mMagicIndicator.setBackgroundColor(Color.WHITE)
        val commonNavigator = CommonNavigator(activity)
        // Adjust mode spreads the three titles across the full bar width instead of scrolling.
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView =
                // 初始化标题
                    SimplePagerTitleView(activity).apply {
                        text = mTitleList[index]
                        textSize = 15f
                        normalColor = this@TestFragment.resources.getColor(R.color.text_normal)
                        selectedColor = this@TestFragment.resources.getColor(R.color.colorPrimary)
                        setOnClickListener {
                            // 点击可以切换页面
                            //让页面跟着点击进行变化
                            mViewPager.currentItem = index
                        }
                    }

            override fun getCount(): Int = mTitleList.size

            override fun getIndicator(context: Context?): IPagerIndicator =
                    LinePagerIndicator(context).apply {
                        // Wrap-content mode sizes the underline to the selected title's text
                        // width.
                        mode = LinePagerIndicator.MODE_WRAP_CONTENT
                        setColors(this@TestFragment.resources.getColor(R.color.colorPrimary))
                    }

        }
        mMagicIndicator.navigator = commonNavigator
        // Without this binding, swiping pages would not move the indicator or change the
        // highlighted title.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager)
    }
}

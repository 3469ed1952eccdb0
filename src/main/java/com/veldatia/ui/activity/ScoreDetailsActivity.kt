/*
 * Hosts two score tabs in a ViewPager linked to a TabLayout, with no presenter behind it.
 */
package com.veldatia.ui.activity

import android.os.Bundle
import android.support.v4.app.Fragment

import com.base.ui.activity.BaseActivity
import com.veldatia.R
import com.veldatia.ui.adapter.PointsViewPagerAdapter
import com.veldatia.ui.fragment.ScoreDetailsFragment

import kotlinx.android.synthetic.main.activity_score_details.*

/**
 * @描述 积分详情
 *
 */

class ScoreDetailsActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_score_details)
        mHeaderBar.setTitle("个人积分")

        // Titles and fragments pair by index: tab 0 is ScoreDetailsFragment.newInstance(0) and tab
        // 1 is newInstance(1).
        val mTitle = arrayOf("积分明细", "兑换记录")
        // The pager gets its adapter before setupWithViewPager is called below, so the TabLayout
        // can build its tabs from that adapter.
        val mFragment = arrayOf<Fragment>(ScoreDetailsFragment.newInstance(0), ScoreDetailsFragment.newInstance(1))
        //创建ViewPagerAdapter
        val mViewPagerAdapter = PointsViewPagerAdapter(supportFragmentManager, this, mFragment, mTitle)
        //给ViewPager设置适配器
        mViewPager.adapter = mViewPagerAdapter
        //将TabLayout和ViewPager进行关联
        mTabLayout.setupWithViewPager(mViewPager)

    }
}

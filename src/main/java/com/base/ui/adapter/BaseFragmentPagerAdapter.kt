package com.base.ui.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

/**
 * ViewPager 的 Fragment 适配器: one page per fragment given to [setData], in that order.
 */
class BaseFragmentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val fragments = ArrayList<Fragment>()

    fun setData(data: List<Fragment>) {
        fragments.clear()
        fragments.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}

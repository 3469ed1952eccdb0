/*
 * Serves a fixed array of fragments to a ViewPager and labels page i with titles[i]. The page
 * count follows the fragments array, so titles must have at least that many entries or
 * getPageTitle throws.
 */
package com.veldatia.ui.adapter

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

/**
 * Pages of fragments with a title each (title i labels page i).
 */
class PointsViewPagerAdapter(
        fm: FragmentManager,
        private val mContext: Context,
        private val fragments: Array<out Fragment?>,
        private val titles: Array<String>) : FragmentPagerAdapter(fm) {

    /**
     * A null slot in fragments throws NullPointerException here when the pager asks for that page.
     */
    override fun getItem(position: Int): Fragment = fragments[position]!!

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}

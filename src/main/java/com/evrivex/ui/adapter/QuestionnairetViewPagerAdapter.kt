/*
 * Feeds a ViewPager from two parallel lists. Position i returns fragments[i] as its page and
 * titles[i] as its tab title.
 */
package com.evrivex.ui.adapter

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import java.util.ArrayList

class QuestionnairetViewPagerAdapter(
        fm: FragmentManager,
        private val mContext: Context,
        private val fragments: ArrayList<Fragment>,
        private val titles: ArrayList<String>) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * The count comes from fragments only. titles must therefore hold at least as many entries, or
     * getPageTitle throws an index error.
     */
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}

/*
 * Feeds a ViewPager with pages from two parallel lists: the page at position i is fragments[i]
 * titled titles[i], and the count comes from fragments alone, so titles needs at least as many
 * entries.
 */
package com.caltelix.ui.adapter

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import java.util.ArrayList

class HomePagerAdapter(
    childFragmentManager: FragmentManager,
    private val context: Context?,
    private val fragments: ArrayList<Fragment>,
    private val titles: ArrayList<String>
) :
    FragmentPagerAdapter(childFragmentManager) {
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}

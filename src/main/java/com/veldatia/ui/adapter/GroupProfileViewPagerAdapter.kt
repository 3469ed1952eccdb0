/*
 * Serves a fixed list of fragments to a pager, with page titles taken from a parallel list.
 */
package com.veldatia.ui.adapter

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import java.util.ArrayList

class GroupProfileViewPagerAdapter(
        fm: FragmentManager,
        private val mContext: Context,
        private val fragments: ArrayList<Fragment>,
        private val titles: ArrayList<String>) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int  = fragments.size

    /**
     * titles needs an entry for every fragment index, or this throws IndexOutOfBoundsException.
     */
    override fun getPageTitle(position: Int): CharSequence =titles[position]

}

/*
 * Serves a fixed list of fragments as pager pages and takes each page's tab title from titles at
 * the same index, so titles needs at least as many entries as fragments, since the count comes
 * from fragments alone.
 */
package com.renrira.adapter

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class OnlineTestViewPagerAdapter(fm: FragmentManager, private val mContext: Context, private val fragments: ArrayList<Fragment>, private val titles: ArrayList<String>) : FragmentPagerAdapter(fm) {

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

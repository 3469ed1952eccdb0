/*
 * Serves pager pages straight from the fragments list by position, and takes each tab title from
 * the bean at the same index in titles. The page count comes from fragments, so titles needs at
 * least as many entries.
 */
package com.brivavel.adapter

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.brivavel.data.protocol.BrivaVelBean

class TianJinViewPagerAdapter(
    fm: FragmentManager, private val mContext:Context ,private val fragments:ArrayList<Fragment>
    ,private val titles:ArrayList<BrivaVelBean>
) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position].title
    }


}

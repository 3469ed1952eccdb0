/*
 * Serves a fixed set of pager pages from two parallel lists, with fragments and titles both looked
 * up by the same position index.
 */
package com.cydezo.ui.adapter

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import java.util.ArrayList

class ChatPagerAdapter(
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

    /**
     * The page count comes from fragments, so titles needs at least as many entries, or this
     * throws IndexOutOfBoundsException.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

}

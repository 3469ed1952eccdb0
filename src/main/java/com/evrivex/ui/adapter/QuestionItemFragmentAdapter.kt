/*
 * Pages through a fixed list of QuestionItemFragment instances, one page per fragment in list
 * order.
 */
package com.evrivex.ui.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.evrivex.ui.fragment.QuestionItemFragment

class QuestionItemFragmentAdapter(fm: FragmentManager, list: List<QuestionItemFragment>) : FragmentPagerAdapter(fm) {
    /**
     * Set by init from the non-null constructor argument and never reassigned here, so the !! in
     * getItem and getCount does not throw.
     */
    private var list: List<QuestionItemFragment>? = null;

    init {
        this.list = list
    }

    override fun getItem(position: Int): Fragment {
        return list!!.get(position)
    }

    override fun getCount(): Int {
        return list!!.size
    }


}

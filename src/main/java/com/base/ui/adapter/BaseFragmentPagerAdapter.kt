package com.base.ui.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.PagerAdapter
import java.util.IdentityHashMap

/**
 * ViewPager 的 Fragment 适配器: one page per fragment given to [setData], in that order.
 */
class BaseFragmentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val fragments = ArrayList<Fragment>()
    // Each fragment keeps the id it first got; the first setData gives 0..n-1, the ids restored pages are tagged with.
    private val ids = IdentityHashMap<Fragment, Long>()
    private var nextId = 0L

    fun setData(data: List<Fragment>) {
        fragments.clear()
        fragments.addAll(data)
        data.forEach { ids.getOrPut(it) { nextId++ } }
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getItemId(position: Int): Long = ids.getValue(fragments[position])

    override fun getItemPosition(obj: Any): Int {
        val index = fragments.indexOf(obj)
        return if (index >= 0) index else PagerAdapter.POSITION_NONE
    }

    override fun getCount(): Int = fragments.size
}

package com.base.utils

import android.support.annotation.IdRes
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

/**
 * 多个 Fragment 在同一容器中切换: all are added once and then only shown or hidden, so each keeps
 * its state. Positions follow the order of [add].
 */
class FragmentHelper(@IdRes private val containerId: Int, private val fragmentManager: FragmentManager) {

    private val fragments = ArrayList<Fragment>()

    /** 当前显示的位置, -1 before [show] */
    var currentPosition = -1
        private set

    fun add(vararg fragment: Fragment): FragmentHelper {
        fragments.addAll(fragment)
        return this
    }

    /**
     * Adds every fragment to the container and shows the one at position (the first by default),
     * hiding the others.
     */
    fun show(position: Int = 0): FragmentHelper {
        if (fragments.isEmpty()) return this
        val transaction = fragmentManager.beginTransaction()
        fragments.forEachIndexed { index, fragment ->
            val restored = fragmentManager.findFragmentByTag(tagOf(fragment))
            if (restored != null) {
                fragments[index] = restored
            } else if (!fragment.isAdded) {
                transaction.add(containerId, fragment, tagOf(fragment))
            }
            transaction.hide(fragments[index])
        }
        val target = position.coerceIn(0, fragments.size - 1)
        transaction.show(fragments[target])
        transaction.commitAllowingStateLoss()
        currentPosition = target
        return this
    }

    /**
     * 切换到 position: hides the current fragment and shows that one. Unknown positions and the
     * current one do nothing.
     */
    fun change(position: Int) {
        if (position !in fragments.indices || position == currentPosition) return
        val transaction = fragmentManager.beginTransaction()
        if (currentPosition in fragments.indices) {
            transaction.hide(fragments[currentPosition])
        }
        val target = fragments[position]
        if (!target.isAdded && fragmentManager.findFragmentByTag(tagOf(target)) == null) {
            transaction.add(containerId, target, tagOf(target))
        }
        transaction.show(target)
        transaction.commitAllowingStateLoss()
        currentPosition = position
    }

    private fun tagOf(fragment: Fragment): String = "FragmentHelper:" + containerId + ":" + fragments.indexOf(fragment)
}

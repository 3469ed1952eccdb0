/*
 * A linear layout manager that reports no vertical scrolling, so the list it lays out never
 * scrolls vertically itself.
 */
package com.base.widgets

import android.content.Context
import android.support.v7.widget.LinearLayoutManager

class NoScrollLinearLayoutManager constructor(context: Context,
                                              orientation: Int = LinearLayoutManager.VERTICAL) : LinearLayoutManager(context, orientation, false) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}

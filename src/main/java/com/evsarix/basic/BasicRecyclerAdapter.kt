/*
 * Base list adapter over BaseQuickAdapter that skips null items before handing them to converts.
 * It also passes item clicks and long clicks through ClickHelper checks unless a subclass enables
 * fast clicks.
 */
package com.evsarix.basic

import android.support.annotation.LayoutRes
import android.view.View

import com.base.utils.ClickHelper
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 基本的recycleAdapter
 */
abstract class BasicRecyclerAdapter<T>(@LayoutRes layoutResInt: Int) :
        BaseQuickAdapter<T, BasicViewHolder>(layoutResInt) {
    override fun convert(helper: BasicViewHolder, item: T?) {
        item?.run {
            converts(helper, this)
        }
    }

    /**
     * Subclasses return true to let every click through without the ClickHelper check.
     */
    open fun enableFastClick() = false

    protected abstract fun converts(helper: BasicViewHolder, item: T)

    override fun setOnItemClick(v: View?, position: Int) {
        if (enableFastClick()) {
            super.setOnItemClick(v, position)
        } else {
            // When fast clicks are disabled, the click reaches the base handler only if
            // ClickHelper.isNotFastClick returns true.
            if (ClickHelper.isNotFastClick()) {
                super.setOnItemClick(v, position)
            }
        }
    }

    override fun setOnItemLongClick(v: View?, position: Int): Boolean {
        if (enableFastClick()) {
            super.setOnItemLongClick(v, position)
        } else {
            if (ClickHelper.isNotFastLongClick()) {
                super.setOnItemLongClick(v, position)
            }
        }
        return false
    }
}

/*
 * Declares a singleton click listener that opens the "/BookRack/BookRack" route through ARouter,
 * whichever view was clicked.
 */
package com.lordedor.ui.fragment

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

object  BookRackClickListener:View.OnClickListener {
    override fun onClick(view: View?) {
        ARouter.getInstance().build("/BookRack/BookRack").navigation()

    }
}

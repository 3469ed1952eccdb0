package com.base.widgets

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import com.shanwen.baselib.R

/**
 * 加载中对话框: a spinner in the middle of the screen; the back key hides it, a touch outside
 * does not.
 */
class ProgressLoading private constructor(context: Context, theme: Int) : Dialog(context, theme) {

    companion object {
        fun create(context: Context): ProgressLoading {
            val dialog = ProgressLoading(context, R.style.LightProgressDialog)
            dialog.setContentView(R.layout.progress_dialog)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.attributes?.gravity = Gravity.CENTER
            dialog.window?.attributes?.dimAmount = 0.2f
            return dialog
        }
    }

    /**
     * 显示加载: shows the dialog unless it is showing or its activity is finishing.
     */
    fun showLoading() {
        val owner = context
        if (owner is Activity && owner.isFinishing) return
        if (!isShowing) {
            super.show()
        }
    }

    /**
     * 隐藏加载
     */
    fun hideLoading() {
        if (isShowing) {
            super.dismiss()
        }
    }
}

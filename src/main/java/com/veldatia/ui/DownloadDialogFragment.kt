/*
 * Shows a centred dialog inflated from the download layout, through one lazily created instance in
 * the companion object. onCreateView removes the title and makes the window background
 * transparent. onStart sizes the window to three quarters of the screen width.
 */
package com.veldatia.ui

import android.app.DialogFragment
import android.app.FragmentManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import com.veldatia.R

class DownloadDialogFragment : DialogFragment(), View.OnClickListener {

    companion object {
        val instance:DownloadDialogFragment by lazy { DownloadDialogFragment() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // 去掉Dialog默认的标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val rootView = inflater.inflate(R.layout.view_dialog_download, container, false)
        // 允许点击对话框外部的地方关闭当前Dialog
        dialog.setCanceledOnTouchOutside(true)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 输入法弹出时调整布局大小
        dialog.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return rootView
    }


    override fun onClick(v: View?) {
        v?.run {
            when (id) {
                else -> {

                }
            }
        }
    }

    fun show(manager: FragmentManager): DownloadDialogFragment {
        // Only isAdded is checked; executePendingTransactions commits the add at once, so a second
        // call made right away sees the dialog attached and skips it.
        if(!instance.isAdded){
            instance.show(manager,"download")
            manager.executePendingTransactions()
        }
        return instance
    }

    override fun onStart() {
        super.onStart()
        val window = dialog.window!!
        val params = window.attributes

        // [Dialog的位置及大小]
        // 在中间，设置宽度为屏幕宽度的6/8
        params.gravity = Gravity.CENTER
        // Integer division runs before the multiply: on a 1085-pixel screen, 1085/8 is 135, and
        // times 6 gives 810, so the remainder is dropped.
        params.width = resources.displayMetrics.widthPixels/8*6

        window.attributes = params
    }
}

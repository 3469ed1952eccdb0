/*
 * Shows a full-width dialog anchored to the bottom of the screen, with fixed build text, through
 * one shared instance held in the companion object. onCreateView removes the title, makes the
 * window background transparent and fills three text views. onStart then sets the gravity and
 * width on the window attributes, after the dialog window exists. show() adds the dialog only when
 * it is not already attached.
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
import android.widget.TextView

import com.veldatia.R

class CodeDialogFragment : DialogFragment(), View.OnClickListener {

    companion object {
        /**
         * Created on first access and reused afterward, so every caller shows the same dialog
         * object.
         */
        val instance:CodeDialogFragment by lazy { CodeDialogFragment() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // 去掉Dialog默认的标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val rootView = inflater.inflate(R.layout.view_dialog_fragment_code, container, false)
        // 允许点击对话框外部的地方关闭当前Dialog
        dialog.setCanceledOnTouchOutside(true)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 输入法弹出时调整布局大小
        dialog.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        rootView.findViewById<TextView>(R.id.mTvClose).setOnClickListener {
            dismiss()
        }

        rootView.findViewById<TextView>(R.id.mTvCodeNumber).text = "内部版本号：2020"
        rootView.findViewById<TextView>(R.id.mTvCode).text = "版本标识：10000268"
        rootView.findViewById<TextView>(R.id.mTvDebug).text = "商用"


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

    fun show(manager: FragmentManager): CodeDialogFragment {
        // Checks and shows the shared instance, not the receiver. executePendingTransactions
        // commits the add at once, so a second call made right away sees isAdded as true and
        // returns without adding the dialog twice.
        if(!instance.isAdded && !instance.isVisible){
            instance.show(manager,"code")
            manager.executePendingTransactions()
        }
        return instance
    }

    override fun onStart() {
        super.onStart()
        val window = dialog.window!!
        val params = window.attributes

        // [Dialog的位置及大小]
        // 在底部，设置宽度为屏幕宽度
        params.gravity = Gravity.BOTTOM
        params.width = resources.displayMetrics.widthPixels

        window.attributes = params
    }
}

/*
 * Shows a picker dialog anchored to the bottom of the screen. It lists the keys of a caller's map
 * in a wheel and reports the chosen key with its mapped Int. Callers set up the shared instance
 * with chained calls to addData, hasShowTitle and addOnClickListener, then call show. Those
 * settings are read in onViewCreated, so they must be made before the view is built. The selection
 * listener keeps mTitle current.
 */
package com.base.widgets

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.base.ext.onClick
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.shanwen.baselib.R

import kotlin.collections.ArrayList
import kotlin.collections.LinkedHashMap

class SelectPersonDeclarationDialog : DialogFragment() {
    private val mDataList = ArrayList<String>()
    private var mTitle: String = ""//标题
    private var mSignMap: Map<String, Int> = LinkedHashMap()//签字人
    /**
     * The index shown first on the wheel; it must fall inside mDataList, or onViewCreated throws.
     */
    private var mPosition: Int = 0
    private var mHasShowTitle: Boolean = false
    private var mTitleString: String? = null
    private var mCallBack: OnClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        dialog.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(true)
            window.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }

        }
        return inflater.inflate(R.layout.dialog_select_person_declaration, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mTvCancel = view.findViewById<TextView>(R.id.mTvCancel)//取消
        val mTvTitle = view.findViewById<TextView>(R.id.mTvTitle)//标题
        val mTvConfirm = view.findViewById<TextView>(R.id.mTvConfirm)//确定
        val mWheelView = view.findViewById<WheelView>(R.id.mWheelView)//数据列表
        val mLlParent = view.findViewById<LinearLayout>(R.id.mLlParent)//父布局

        mTvCancel.onClick {
            mCallBack?.onCancelClickListener(this@SelectPersonDeclarationDialog)
        }
        // Passes the selected key and its value; the value is null only if that key is absent from
        // mSignMap.
        mTvConfirm.setOnClickListener {
            mCallBack?.onConfirmClickListener(this@SelectPersonDeclarationDialog, mTitle, mSignMap[mTitle])
        }

        if (mHasShowTitle) {
            mTvTitle.visibility = View.VISIBLE
            mTvTitle.text = mTitleString
        }
        mWheelView.run {
            setCyclic(false)
            adapter = ArrayWheelAdapter(mDataList)
            setInitPosition(mPosition)
            setOnItemSelectedListener {
                mTitle = mDataList[it]
            }
        }
        // Slides the content in over 500 ms, with translationY running from the screen height
        // minus the layout's height to its y position.
        ObjectAnimator.ofFloat(mLlParent, "translationY", resources.displayMetrics.heightPixels.toFloat() - mLlParent.height, mLlParent.y).apply {
            duration = 500L
            start()
        }
        // Sets the initial selection, which the listener only changes on a pick. For example, with
        // keys [A, B] and position 1 the wheel starts at B, and confirming without scrolling
        // reports B with B's value.
        mTitle = mDataList[mPosition]
    }

    fun show(fragmentManager: FragmentManager): SelectPersonDeclarationDialog {
        // Works on the shared instance and does nothing while it is already visible, so repeated
        // calls don't stack copies.
        if (!instance.isVisible) instance.show(fragmentManager, "dialog")
        return this
    }

    companion object {
        /**
         * One lazily created dialog shared by all callers; its data and title persist between
         * shows until replaced, while the callback is dropped when the dialog is destroyed.
         */
        @get:JvmName("instanceValue")
        val instance: SelectPersonDeclarationDialog by lazy { SelectPersonDeclarationDialog() }

        /**
         * The property getter is renamed so that this function can own the JVM name getInstance,
         * giving Java callers the shared dialog.
         */
        @JvmStatic fun getInstance() = instance
    }


    interface OnClickListener {
        /**
         * Both defaults only dismiss; an implementation overrides either one to act on the result.
         */
        fun onCancelClickListener(dialog: SelectPersonDeclarationDialog) {
            dialog.dismiss()
        }

        fun onConfirmClickListener(dialog: SelectPersonDeclarationDialog, title: String, sign: Int?) {
            dialog.dismiss()
        }
    }

    fun addOnClickListener(onClick: OnClickListener): SelectPersonDeclarationDialog {
        mCallBack = onClick
        return this
    }

    fun hasShowTitle(mHasShowTitle: Boolean, title: String): SelectPersonDeclarationDialog {
        this.mHasShowTitle = mHasShowTitle
        this.mTitleString = title
        return this
    }

    /**
     * Replaces the list and the map together. position indexes the keys in the map's iteration
     * order.
     */
    fun addData(map: Map<String, Int>, position: Int = 0): SelectPersonDeclarationDialog {
        mDataList.clear()
        map.forEach {
            mDataList.add(it.key)
        }
        mSignMap = map
        mPosition = position
        return this
    }

    /**
     * 如果要实现自定义dialog的弹出方向在这里实现
     * You can implement custom pop-up direction of dialog in [onStart]
     */
    override fun onStart() {
        super.onStart()
        dialog.window!!.run {
            val windowsParams = attributes
            // Pins the window to the bottom edge at the full screen width.
            windowsParams.gravity = Gravity.BOTTOM
            windowsParams.width = resources.displayMetrics.widthPixels
            attributes = windowsParams
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog outlives this call in the companion, so clearing the listener stops it from
        // holding the caller.
        mCallBack = null
    }

}

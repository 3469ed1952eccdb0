/*
 * Shows a centered dialog with a title and a scrollable list of strings, and passes the tapped
 * string to a callback before dismissing. Callers set the title, list and callback through the
 * chainable setters or the titled show, then show it. onCreateView reads those fields to fill the
 * title and the adapter, and onStart sizes the window. The companion keeps one lazily created
 * fragment, and both show methods add that shared instance only when it is not already added.
 */
package com.base.widgets

import android.app.DialogFragment
import android.app.FragmentManager
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.shanwen.baselib.R

class MyCustomDialogFragment : DialogFragment(), View.OnClickListener {

    companion object {
        /**
         * The getter is renamed on the JVM so it does not clash with the static getInstance method
         * below.
         */
        @get:JvmName("instanceValue")
        val instance: MyCustomDialogFragment by lazy { MyCustomDialogFragment() }

        @JvmStatic fun getInstance() = instance
    }

    private lateinit var title: String

    private var dataList: ArrayList<String>? = null

    private var callback: MyCustomDialogViewOnClickCallback? = null

    interface MyCustomDialogViewOnClickCallback {
        /**
         * The empty default body lets Kotlin implementers leave this method out.
         */
        fun onItemClickListener(dialog: MyCustomDialogFragment, s: String) {

        }
    }

    /**
     * This adapter is built while dataList is still null, so its rows come from replaceData in
     * onCreateView.
     */
    private val mAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dialog_my_custom, dataList) {
        override fun convert(helper: BaseViewHolder?, item: String?) {
            helper?.let {
                val mTvText = it.getView<TextView>(R.id.mTvText)
                item?.let {
                    mTvText.text = it
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mView = inflater.inflate(R.layout.view_dialog_my_custom, container, false)
        // The window feature is requested here, before the dialog's content is set from this view,
        // because features must be requested before any content exists.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        // A transparent window background leaves the layout's own background as the only visible
        // frame.
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        val mTvTitle = mView.findViewById<TextView>(R.id.mTvTitle)
        // title is lateinit, so it is only shown once setTitle or the titled show has set it.
        if (this::title.isInitialized) mTvTitle.text = title
        val mRecyclerView = mView.findViewById<RecyclerView>(R.id.mRecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        mRecyclerView.adapter = mAdapter

        dataList?.let {
            mAdapter.replaceData(it)
        }

        // The text passed to the callback is looked up in dataList at the tapped position. The
        // dialog dismisses even when no list or callback is set.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            dataList?.let {
                callback?.let { callback ->
                    callback.onItemClickListener(this@MyCustomDialogFragment, it[position])
                }
            }
            dismiss()
        }

        return mView
    }

    override fun onClick(view: View?) {
        when (view?.id) {

        }
    }

    /**
     * 获取唯一实例
     */
    fun show(manager: FragmentManager): MyCustomDialogFragment {
        // Skips show while the instance is already added, so it is not added twice.
        if (!instance.isAdded) {
            instance.show(manager, "myCustom")
            // Runs the add at once, so isAdded is already true if show is called again right away.
            manager.executePendingTransactions()
        }
        return instance
    }

    fun setTitle(title: String): MyCustomDialogFragment {
        this.title = title
        return this
    }

    fun setList(list: ArrayList<String>): MyCustomDialogFragment {
        dataList = list
        return this
    }

    fun addOnClickListener(callback: MyCustomDialogViewOnClickCallback): MyCustomDialogFragment {
        this.callback = callback
        return this
    }

    fun show(manager: FragmentManager, tag: String, callback: MyCustomDialogViewOnClickCallback, list: ArrayList<String>, title: String = "选择调往党组织"): MyCustomDialogFragment {
        this.callback = callback
        this.title = title
        this.dataList = list
        if (!instance.isAdded) {
            instance.show(manager, tag)
            manager.executePendingTransactions()
        }
        return this
    }

    override fun onDismiss(dialog: DialogInterface?) {
        //监听Dialog消失
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the callback so the destroyed fragment no longer holds the caller's listener.
        callback = null
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog.window!!
        val layoutParams = dialogWindow.attributes
        layoutParams.gravity = Gravity.CENTER//居中显示
        // Integer division happens before the multiplication, so a 1085-pixel-wide screen gives
        // 1085 / 8 = 135, times 6 = 810 pixels, about three quarters of the width.
        layoutParams.width = resources.displayMetrics.widthPixels / 8 * 6
        dialogWindow.attributes = layoutParams//更新布局参数
    }
}

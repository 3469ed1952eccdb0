/*
 * Shows a centred chat hint dialog with an optional title, a message line and an optional extra
 * item line, and reports taps on the two lines to a callback. Callers chain the setters to fill
 * the fields, then call show(). onCreateView copies the fields into a freshly inflated layout.
 * onStart then fixes the window's position and width. show() always displays the companion's
 * shared instance, whichever instance it is called on, so the setters only reach the screen when
 * they are chained on that same instance.
 */
package com.cydezo.ui.weight

import android.content.Context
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
import com.cydezo.R

/**
 * @Description     聊天提示对话框
 */
class ChatHintDialogFragment : DialogFragment(), View.OnClickListener {
    //上下文
    private var mContext: Context? = null
    //标题
    private var mTitle: String? = null
    //消息文本
    private var mMessage: String? = null
    //附加选项文本
    private var mAddMessage: String? = null
    //回调监听
    private var mCallBack: OnItemClickListener? = null
    //点击空白区域是否可以取消显示
    private var mHasCanceled = false

    /**
     * 创建Dialog的视图
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A fresh view is inflated on each showing, so every visibility set below starts again
        // from the layout's defaults.
        val view = inflater.inflate(R.layout.dialog_chat_hint, container, false)
        //去除标题栏
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        //设置点击空白区域是否可以取消显示
        dialog.setCanceledOnTouchOutside(mHasCanceled)
        // The transparent window background lets the layout's own background set the dialog's
        // shape.
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //解决弹出对话框输入框对焦问题
        dialog.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        var mLlContent: LinearLayout = view.findViewById(R.id.mLlContent) as LinearLayout
        var mTvTitle: TextView = view.findViewById(R.id.mTvTitle) as TextView
        var mViewHinit: View = view.findViewById(R.id.mView) as View
        var mTvText: TextView = view.findViewById(R.id.mTvText) as TextView
        var mViewItem: View = view.findViewById(R.id.mViewItem) as View
        var mTvMessage: TextView = view.findViewById(R.id.mTvMessage) as TextView
        //若title为null或空，隐藏标题
        if (mTitle.isNullOrEmpty()) {
            mTvTitle.visibility = View.GONE
            mViewHinit.visibility = View.GONE
        } else {
            mTvTitle.text = mTitle
            mViewHinit.visibility = View.VISIBLE
        }
        // The title is cleared once it is applied, so the next showing has no title unless
        // addTitle is called again.
        mTitle = null
        //若message为null或空，隐藏文本
        if (mMessage.isNullOrEmpty()) {
            mTvText.visibility = View.GONE
        } else {
            mTvText.text = mMessage
        }
        // The extra item line and its divider appear only when addItem has set non-empty text.
        if(mAddMessage.isNullOrEmpty()){
            mViewItem.visibility = View.GONE
            mTvMessage.visibility = View.GONE
        } else {
            mTvMessage.visibility = View.VISIBLE
            mViewItem.visibility = View.VISIBLE
            mTvMessage.text = mAddMessage
        }
        // The field is read at click time, so a later setMessage changes what the callback
        // receives.
        mTvText.setOnClickListener {
            mCallBack?.onMessageClickListener(mMessage,this)
        }
        mTvMessage.setOnClickListener{
            mCallBack?.onAddItemClickListener(mAddMessage,this)
        }
        return view
    }

    override fun onClick(v: View?) {
    }

    fun addTitle(title: String) : ChatHintDialogFragment {
        this.mTitle = title
        return this
    }

    fun setMessage(message: String) : ChatHintDialogFragment {
        this.mMessage = message
        // Before the view exists this only stores the text, and onCreateView applies it later.
        // Once the dialog is showing, the visible line is updated in place.
        val tvMessage = view?.findViewById<TextView>(R.id.mTvText)
        if(tvMessage != null){
            tvMessage.text = message
        }
        return this
    }

    /**
     * Setting an empty string hides the extra item line at the next view creation.
     */
    fun addItem(message: String) : ChatHintDialogFragment {
        this.mAddMessage = message
        val tvMessage = view?.findViewById<TextView>(R.id.mTvMessage)
        if(tvMessage != null){
            tvMessage.text = message
        }
        return this
    }

    fun show(context: Context, manager: FragmentManager) : ChatHintDialogFragment {
        mContext = context.applicationContext
        // Shows the shared instance only when it is not already added, so a repeated call
        // while it is showing does nothing.
        if (!instans.isAdded) {
            instans.show(manager,"dialog")
            // Running the pending show right away makes isAdded true at once, so a second call
            // straight after this one sees the dialog as already added.
            manager.executePendingTransactions()
        }
        return this
    }

    fun addOnClickLinsener(callBack: OnItemClickListener) : ChatHintDialogFragment {
        mCallBack = callBack
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared instance outlives the screen that set the callback, so it is dropped here.
        mCallBack = null
    }

    /**
     * The flag is applied only in onCreateView, so a change takes effect at the next showing.
     */
    fun setCanceledOnTouchOutside(hasCanceled: Boolean) : ChatHintDialogFragment {
        mHasCanceled = hasCanceled
        return this
    }

    /**
     * 设置对话框居中及宽度
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog!!.window
        val windowParams = window!!.attributes
        windowParams.gravity = Gravity.CENTER
        //设置对话框宽度
        windowParams.width = resources.displayMetrics.widthPixels / 8 * 6
        window.attributes = windowParams
    }

    companion object {
        /**
         * Created once on first access, so every caller shares this one fragment and its message,
         * item and callback fields (the title lasts one showing).
         */
        val instans by lazy { ChatHintDialogFragment() }
    }

    /**
     * 回调函数
     */
    interface OnItemClickListener {

        /**
         * 文本框监听
         */
        fun onMessageClickListener(message: String?,
                                   dialog: ChatHintDialogFragment) {
        }

        /**
         * 添加自定义显示
         */
        fun onAddItemClickListener(message: String?,
                                   dialog: ChatHintDialogFragment) {
        }
    }

}

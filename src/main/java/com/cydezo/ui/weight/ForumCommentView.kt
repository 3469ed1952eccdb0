/*
 * Builds a comment bar with a text field, a send button, a comment count and a like count, and
 * forwards taps on them to one CommentListener. A keyboard listener registered on the hosting
 * BaseActivity swaps between send mode and count mode as the soft keyboard opens and closes.
 * onReply and resumeDefault force the same two modes from code. The view must be created in a
 * BaseActivity, and onDestroy must be called to unregister the keyboard listener.
 */
package com.cydezo.ui.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.base.ext.gone
import com.base.ext.onClick
import com.base.ext.visible
import com.base.ui.activity.BaseActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.cydezo.R

class ForumCommentView(context: Context?, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var mListener: CommentListener? = null

    private val mEtContent: EditText
    private val mTvSend: TextView
    private val mTvComment: TextView
    private val mTvZan: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.forum_comment_view, this)
        mEtContent = view.findViewById(R.id.et_comment)
        mTvSend = view.findViewById(R.id.tv_send)
        mTvComment = view.findViewById(R.id.tv_comment)
        mTvZan = view.findViewById(R.id.tv_zan)

        mTvSend.onClick {
            // The text is trimmed before it is sent. Nothing happens if no listener has been set.
            mListener?.onSend(mEtContent.text.toString().trim())
        }

        mTvComment.onClick {
            mListener?.onCommentClick()
        }

        mTvZan.onClick {
            mListener?.onZanClick()
        }

        // The cast fails at runtime if the view is inflated outside a BaseActivity. A reported
        // height above 100 px counts as the keyboard being open.
        KeyboardUtils.registerSoftInputChangedListener(context as BaseActivity) {
            height -> if (height > 100)
            {
                //弹出键盘
                visible(mTvSend)
                gone(mTvComment)
                gone(mTvZan)
            } else
            {
                //输入框不为空时
                if (mEtContent.text.toString().isNotBlank())
                {
                    visible(mTvSend)
                    gone(mTvComment)
                    gone(mTvZan)
                } else
                {
                    gone(mTvSend)
                    visible(mTvComment)
                    visible(mTvZan)
                }
                val s = mEtContent.text.toString()

                // The listener hears about the keyboard closing only when the field is empty or
                // whitespace.
                if (s.trim().isEmpty())
                {
                    LogUtils.iTag("CommentView", "onKeyBoardHideWithEmptyEdit")
                    mListener?.onKeyBoardHideWithEmptyEdit()
                }
            }
        }
    }

    fun isContentEdited(): Boolean
    {
        return mEtContent.text.toString().isNotBlank()
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    fun addOnSendListener(listener: CommentListener)
    {
        mListener = listener
    }

    fun setCommentNum(commentNum: String)
    {
        mTvComment.text = commentNum
    }

    fun setZanNum(zanNum: String, isZaned: Boolean)
    {
        mTvZan.text = zanNum
        // The like icon goes at the start edge and is chosen by isZaned.
        mTvZan.setCompoundDrawablesRelativeWithIntrinsicBounds(if(isZaned)R.drawable.ic_zaned else R.drawable.ic_zan,0,0,0)
    }

    /**
     * For name "Tom" the hint becomes "回复Tom:". The typed text is left as it is.
     */
    fun onReply(name: String)
    {
        KeyboardUtils.showSoftInput(mEtContent)
        mEtContent.hint = "回复$name:"
        visible(mTvSend)
        gone(mTvComment)
        gone(mTvZan)
    }

    /**
     * This clears the typed text as well as the hint. If the keyboard was open, the hide callback
     * that follows sees an empty field and notifies the listener.
     */
    fun resumeDefault()
    {
        KeyboardUtils.hideSoftInput(mEtContent)
        mEtContent.hint = "写评论..."
        mEtContent.setText("")
        gone(mTvSend)
        visible(mTvComment)
        visible(mTvZan)
    }

    fun onDestroy() {
        KeyboardUtils.unregisterSoftInputChangedListener(context as BaseActivity)
    }

    interface CommentListener {
        fun onSend(message: String)
        fun onCommentClick()
        fun onZanClick()
        fun onKeyBoardHideWithEmptyEdit()
    }
}

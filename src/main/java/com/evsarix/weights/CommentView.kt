/*
 * A comment bar built as a LinearLayout around an inflated layout that holds an EditText and a
 * send button. A click on the button is throttled by ClickHelper, then closes the keyboard and
 * hands the trimmed text to the CommitListener registered through addOnCommitListener. If no
 * listener is set, the click does nothing. The hint switches between a reply-to form and a default
 * prompt. The view fields are nullable but assigned during init, and the later methods still guard
 * them.
 */
package com.evsarix.weights

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.base.utils.ClickHelper
import com.base.utils.KeyboardUtils
import com.shanwen.provider.R

class CommentView(context: Context) : LinearLayout(context),View.OnClickListener {

    /**
     * Button显示的内容
     */
    private var btnString = "发送"
    private var mContext: Context? = null
    private var etContent: EditText? = null
    private var submitBtn: Button? = null
    private var listener:CommitListener? = null

    init {
        initView(context)
    }

    private fun initView(context: Context){
        mContext = context
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)

        // Inflating with a null root drops the XML root's layout params, so addView below supplies
        // full width and wrap-content height.
        val relativeLayout = LayoutInflater.from(context).inflate(R.layout.comment_view,null) as RelativeLayout

        etContent = relativeLayout.findViewById<View>(R.id.comment_view_content) as EditText
        submitBtn = relativeLayout.findViewById<View>(R.id.comment_view_commit) as Button
        submitBtn!!.text = btnString
        // This runs after etContent is assigned, because the safe call in setDefaultHint would
        // otherwise do nothing.
        setDefaultHint()
        submitBtn!!.setOnClickListener(this)
        addView(relativeLayout,layoutParams)

    }

    fun setHintString(nickName: String) {
        if (etContent==null || TextUtils.isEmpty(nickName)){
            return
        }
        // A nickname of "abc" gives the hint "回复abc:"; an empty nickname leaves the current hint
        // unchanged.
        var format = String.format("回复%s:",nickName)
        etContent!!.hint = format
    }

    fun setDefaultHint() {
        etContent?.hint = "说说你的看法吧"
    }

    /**
     * 设置BUtton显示上面的文案，
     * 也就是发送，回车
     *
     * */
    fun setButtonString(str: String) {
        // An empty label is ignored, so the button keeps its previous text.
        if (etContent==null || TextUtils.isEmpty(str)) {
            return
        }
        this.btnString=str
        this.submitBtn?.text = str
    }

    fun hideInputMethod() {
        if (etContent != null && mContext != null) {
            KeyboardUtils.closeInputMethod(mContext!!, etContent!!)
        }
    }

    fun showInputMethod() {
        if (etContent != null && mContext != null) {
            KeyboardUtils.openInputMethod(etContent)
            // The field is made focusable before requestFocus so that it can take focus.
            etContent!!.isFocusable = true
            etContent!!.isFocusableInTouchMode = true
            etContent!!.requestFocus()
        }
    }
    override fun onClick(view: View) {
        val id = view.id
        if (ClickHelper.isNotFastClick()){
            if (id== R.id.comment_view_commit){
                if (listener!=null){
                    hideInputMethod();
                    // The trim removes leading and trailing characters at or below the space
                    // character, so "  ok\n" becomes "ok". The keyboard is already closed when the
                    // listener runs.
                    this.listener!!.commit(etContent!!.text.toString().trim { it <= ' ' })
                }
            }
        }

    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun addOnCommitListener(listener: CommitListener){
        this.listener = listener
    }

    interface CommitListener{
        fun commit(content: String)
    }
}

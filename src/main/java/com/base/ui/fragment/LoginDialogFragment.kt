/*
 * Shows one shared dialog with an optional title, content text and up to two buttons, and forwards
 * button clicks to a caller-supplied callback. The builder-style setters only store values in
 * fields, and onCreateView reads them when the view is built, so they must be called before show.
 * Both show overloads use the shared instance and the mHasShowDialog flag to avoid adding it
 * twice. onDismiss clears that flag so the dialog can be shown again.
 */
package com.base.ui.fragment

import android.app.DialogFragment
import android.app.FragmentManager
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.base.ext.onClick
import com.blankj.utilcode.util.LogUtils
import com.shanwen.baselib.R

class LoginDialogFragment : DialogFragment(), View.OnClickListener {
    companion object {
        /**
         * Lazily created singleton, so every caller shares one fragment and its fields. Values set
         * by one caller stay in place for the next show unless they are overwritten.
         */
        val instance: LoginDialogFragment by lazy { LoginDialogFragment() }
    }

    /**
     * Zero selects the default layout. A custom layout must still contain every view id looked up
     * in onCreateView.
     */
    private var mLayoutId: Int = 0
    private var mCallback: LoginDialogViewOnClickCallback? = null
    private var mHasShowLeft = false
    private var mHasShowRight = false
    /**
     * Set to true once the dialog is added and cleared in onDismiss. Both show overloads refuse to
     * add the dialog while it is true.
     */
    private var mHasShowDialog = false
    private var mHasCanceled = false
    private var mTitle: String = ""
    private var mContent: String = ""
    private var mLeftStr: String = ""
    private var mRightStr: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = if (mLayoutId == 0) {
            inflater.inflate(R.layout.dialog_fragment_login, container, false)
        } else {
            inflater.inflate(mLayoutId, container, false)
        }
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // mHasCanceled defaults to false, so touching outside does not close the dialog unless
        // setCanceledOnTouchOutside(true) was called first.
        dialog.setCanceledOnTouchOutside(mHasCanceled)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        if (mHasShowLeft) {
            view.findViewById<TextView>(R.id.mTvQuit).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.mTvQuit).text = mLeftStr
        } else {
            view.findViewById<TextView>(R.id.mTvQuit).visibility = View.GONE
        }
        // An empty title hides both the title view and mViewItem together.
        if (mTitle.isEmpty()) {
            view.findViewById<TextView>(R.id.mTvTitle).visibility = View.GONE
            view.findViewById<View>(R.id.mViewItem).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.mTvTitle).text = mTitle
            view.findViewById<TextView>(R.id.mTvTitle).visibility = View.VISIBLE
            view.findViewById<View>(R.id.mViewItem).visibility = View.VISIBLE
        }
        if (mHasShowRight) {
            view.findViewById<TextView>(R.id.mTvLoginAgain).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.mTvLoginAgain).text = mRightStr
        } else {
            view.findViewById<TextView>(R.id.mTvLoginAgain).visibility = View.GONE
        }
        // Empty content leaves whatever text the layout itself defines.
        if (mContent.isNotEmpty()) {
            view.findViewById<TextView>(R.id.mTvContent).text = mContent
        }
        // Clicks are only forwarded and do not dismiss the dialog, so the callback has to dismiss
        // it if that is wanted. With no callback, clicks do nothing.
        view.findViewById<View>(R.id.mTvQuit).onClick {
            if (mCallback != null)
                mCallback?.leftButtonClick(this@LoginDialogFragment)
        }

        view.findViewById<View>(R.id.mTvLoginAgain).onClick {
            if (mCallback != null)
                mCallback?.rightButtonClick(this@LoginDialogFragment)
        }

        // Swallow the back key so the dialog can't be dismissed with it
        this.dialog.setOnKeyListener { _: DialogInterface, i: Int, _: KeyEvent ->
            if (i == KeyEvent.KEYCODE_BACK) return@setOnKeyListener true else return@setOnKeyListener false
        }
        return view
    }

    /**
     * Clearing the flag before calling super lets the next show call add the dialog again.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        mHasShowDialog = false
        super.onDismiss(dialog)
    }

    //当前dialog的id
    fun Inflate(layoutId: Int): LoginDialogFragment {
        mLayoutId = layoutId
        return this
    }

    fun setTitle(title: String): LoginDialogFragment {
        mTitle = title
        return this
    }

    fun setContent(content: String): LoginDialogFragment {
        mContent = content
        return this
    }

    fun addLeftButton(text: String): LoginDialogFragment {
        mHasShowLeft = true
        mLeftStr = text
        return this
    }

    fun addRightButton(text: String): LoginDialogFragment {
        mHasShowRight = true
        mRightStr = text
        return this
    }

    fun addOnClickListener(callback: LoginDialogFragment.LoginDialogViewOnClickCallback): LoginDialogFragment {
        mCallback = callback
        return this
    }

    /**
     * Sets DialogFragment's private mDismissed flag to false and mShownByMe to true on the shared
     * instance through reflection. It then adds the instance under the tag "login" only if it is
     * not visible, not added and not flagged. Any reflection or transaction error is logged and
     * swallowed, and the method still returns this.
     */
    fun show(manager: FragmentManager): LoginDialogFragment {
        try {
            // Reset DialogFragment's internal state flags so the shared instance can be added again
            val mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed.set(instance, false)
            val mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe.set(instance, true)
            if (!instance.isVisible && !instance.isAdded && !mHasShowDialog) {
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state.
                manager.beginTransaction().add(instance, "login").commitAllowingStateLoss()
                instance.mHasShowDialog = true
            }
        } catch (e: Throwable) {
            LogUtils.eTag("LoginDialogFragment", e.toString())
        }
        return this
    }

    /**
     * Returns true when the dialog was shown and false when it is already visible or flagged. The
     * default arguments reset the title and both buttons on every call, while content and layout
     * keep their earlier values.
     */
    fun show(manager: FragmentManager, tag: String, callback: LoginDialogViewOnClickCallback, title: String = "", left: Boolean = false, leftStr: String = "", right: Boolean = false, rightStr: String = ""): Boolean {
        if (!instance.isVisible && !mHasShowDialog) {
            this.mCallback = callback
            this.mTitle = title
            this.mHasShowLeft = left
            this.mLeftStr = leftStr
            this.mHasShowRight = right
            this.mRightStr = rightStr
            instance.show(manager, tag)
            mHasShowDialog = true
            return true
        }
        return false
    }

    /**
     * This is read in onCreateView, so it only takes effect if it is set before the view is
     * created.
     */
    fun setCanceledOnTouchOutside(hasCanceled: Boolean): LoginDialogFragment {
        mHasCanceled = hasCanceled
        return this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog.window
        // Asserts that the window is non-null so that it can be used below.
        window!!
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.CENTER
        // The width is six eighths of the screen, with integer division done first. For example,
        // 1081 px gives 1081/8 = 135, and 135*6 = 810.
        layoutParams.width = resources.displayMetrics.widthPixels / 8 * 6
        window.attributes = layoutParams
    }

    /**
     * Both methods have empty default bodies, so an implementer overrides only the button it uses.
     */
    interface LoginDialogViewOnClickCallback {
        fun leftButtonClick(dialog: LoginDialogFragment) {}
        fun rightButtonClick(dialog: LoginDialogFragment) {}
    }
}

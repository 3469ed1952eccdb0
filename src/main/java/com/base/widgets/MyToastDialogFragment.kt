/*
 * Shows a centred dialog with an optional title, an optional message and up to two buttons, all
 * through one lazily created shared fragment. Callers set content with the chainable setters or
 * with the long show overload, then call show. onCreateView copies those fields into the inflated
 * layout and then clears them, so each setup is used for a single display. The mShowPending flag
 * is set on show and cleared in onDetach, and together with isVisible it blocks a second show
 * while the shared fragment is on screen or still queued. The layout id and the outside-touch flag
 * are not cleared, so they carry over to later displays.
 */
package com.base.widgets

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.base.ext.onClick
import com.shanwen.baselib.R

class MyToastDialogFragment : DialogFragment(), View.OnClickListener {
    /**
     * Holds the single shared fragment. The property getter is given the JVM name instanceValue so
     * that it does not clash with the static getInstance accessor meant for Java callers.
     */
    companion object {
        @get:JvmName("instanceValue")
        val instance: MyToastDialogFragment by lazy { MyToastDialogFragment() }

        @JvmStatic fun getInstance() = instance
    }

    /**
     * Zero means no custom layout, so onCreateView falls back to view_dialog_my_toast. Any custom
     * layout must contain the view ids that onCreateView looks up: mTvLeft, mTvRight, mTvTitle,
     * mViewItem and mTvMessage.
     */
    private var mLayoutId = 0
    private var mTitle = ""
    private var mMessage = ""
    private var mHasShowLeft = false
    private var mLeftStr = ""
    private var mHasShowRight = false
    private var mRightStr = ""
    /**
     * Only read in onCreateView and never reset by clearContent, so a value set once applies to
     * every later display.
     */
    private var mHasCanceled = false
    private var mCallback: MyToastDialogViewOnClickCallback? = null
    /**
     * True from the moment show is requested until onDetach, which covers the gap before the
     * fragment reports itself visible.
     */
    private var mShowPending = false
    /**
     * Chainable. The id stays in place for later displays because clearContent does not touch it.
     */
    fun Inflate(@LayoutRes layoutId: Int): MyToastDialogFragment {
        mLayoutId = layoutId
        return this
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = if (mLayoutId == 0) inflater.inflate(R.layout.view_dialog_my_toast, container, false) else inflater.inflate(mLayoutId, container, false)
        // The window setup runs each time the view is created, giving the dialog no title bar, a
        // transparent window background and panning for the soft keyboard.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(mHasCanceled)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        if (mHasShowLeft) {
            view.findViewById<TextView>(R.id.mTvLeft).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.mTvLeft).text = mLeftStr
        } else {
            view.findViewById<TextView>(R.id.mTvLeft).visibility = View.GONE
        }
        // An empty title hides both the title text and mViewItem, so no title row is shown at all.
        if (mTitle.isEmpty()) {
            view.findViewById<TextView>(R.id.mTvTitle).visibility = View.GONE
            view.findViewById<View>(R.id.mViewItem).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.mTvTitle).text = mTitle
            view.findViewById<TextView>(R.id.mTvTitle).visibility = View.VISIBLE
            view.findViewById<View>(R.id.mViewItem).visibility = View.VISIBLE

        }
        if (mMessage.isEmpty()) {
            view.findViewById<TextView>(R.id.mTvMessage).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.mTvMessage).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.mTvMessage).text = mMessage
        }
        if (mHasShowRight) {
            view.findViewById<TextView>(R.id.mTvRight).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.mTvRight).text = mRightStr
        } else {
            view.findViewById<TextView>(R.id.mTvRight).visibility = View.GONE
        }
        // The callback is copied into a local because clearContent below nulls the field, and the
        // click lambdas keep this copy. The handlers only forward to the callback and do not
        // dismiss the dialog themselves.
        val callback = mCallback
        view.findViewById<TextView>(R.id.mTvLeft).onClick {
            callback?.leftButtonClick(this@MyToastDialogFragment)
        }
        view.findViewById<TextView>(R.id.mTvRight).onClick {
            callback?.rightButtonClick(this@MyToastDialogFragment)
        }
        // Runs after the content has been applied, so the next display starts blank unless its
        // content is set again.
        clearContent()
        return view
    }

    private fun clearContent() {
        mTitle = ""
        mMessage = ""
        mHasShowLeft = false
        mLeftStr = ""
        mHasShowRight = false
        mRightStr = ""
        mCallback = null
    }


    fun setTitle(title: String): MyToastDialogFragment {
        mTitle = title
        return this
    }

    fun setMessage(message: String): MyToastDialogFragment {
        mMessage = message
        return this
    }

    fun addLeftButton(text: String): MyToastDialogFragment {
        mHasShowLeft = true
        mLeftStr = text
        return this
    }


    fun addRightButton(text: String): MyToastDialogFragment {
        mHasShowRight = true
        mRightStr = text
        return this
    }


    fun addOnClickListener(callback: MyToastDialogViewOnClickCallback): MyToastDialogFragment {
        this.mCallback = callback
        return this
    }

    /**
     * The request is ignored while the shared instance is visible or waiting to be shown.
     */
    fun show(manager: FragmentManager): MyToastDialogFragment {
        // Uses the fixed tag myToast. The pending flag is set right after show, so a second call
        // made before the dialog appears is ignored.
        if (!instance.isVisible && !instance.mShowPending) {
            instance.show(manager, "myToast")
            instance.mShowPending = true
        }
        return this
    }

    fun show(manager: FragmentManager,
             tag: String,
             callback: MyToastDialogViewOnClickCallback,
             title: String = "",
             message: String = "",
             left: Boolean = false,
             leftStr: String = "",
             right: Boolean = false,
             rightStr: String = ""
    ): Boolean {
        // While the shared instance is visible or waiting to be shown, nothing changes and false
        // is returned. Otherwise
        // every field is overwritten, including values set earlier through the builder methods.
        if (!instance.isVisible && !instance.mShowPending) {
            this.mCallback = callback
            this.mTitle = title
            this.mMessage = message
            this.mHasShowLeft = left
            this.mLeftStr = leftStr
            this.mHasShowRight = right
            this.mRightStr = rightStr
            // Unlike the builder-style show, this overload lets the caller choose the fragment
            // tag.
            instance.show(manager, tag)
            instance.mShowPending = true
            return true
        }
        return false
    }

    /**
     * Only read in onCreateView, so it affects displays created after this call.
     */
    fun setCanceledOnTouchOutside(hasCanceled: Boolean): MyToastDialogFragment {
        this.mHasCanceled = hasCanceled
        return this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    /**
     * Both methods have empty default bodies, so an implementer overrides only the buttons it
     * uses.
     */
    interface MyToastDialogViewOnClickCallback {
        // 左按钮点击
        fun leftButtonClick(dialog: MyToastDialogFragment) {

        }

        // 右按钮点击
        fun rightButtonClick(dialog: MyToastDialogFragment) {

        }
    }

    /**
     * Clearing the flag here lets show work again once the dialog has been removed.
     */
    override fun onDetach() {
        super.onDetach()
        mShowPending = false
    }

    /**
     * Runs each time the fragment starts, centring the window and setting its width to three
     * quarters of the screen. The division happens first, so 1080 px gives 1080 / 8 = 135, times 6
     * = 810, and 1001 px gives 125 × 6 = 750.
     */
    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog.window!!
        val params = dialogWindow.attributes
        params.gravity = Gravity.CENTER
        val d = resources.displayMetrics
        params.width = d.widthPixels / 8 * 6
        dialogWindow.attributes = params
    }
}

package com.base.widgets

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.shanwen.baselib.R
import kotlinx.android.synthetic.main.dialog_common.view.*

/**
 * 通用提示对话框: a title and up to two buttons, the positive one on the left and the negative one
 * on the right. Build it with [Builder].
 */
class CommonDialog(context: Context, theme: Int) : Dialog(context, theme) {

    class Builder(private val context: Context) {
        private var title: String = ""
        private var cancelable = true
        private var positiveText: String? = null
        private var negativeText: String? = null
        private var positiveListener: ((DialogInterface?, Int) -> Unit)? = null
        private var negativeListener: ((DialogInterface?, Int) -> Unit)? = null
        private var widthRatio = 0.8f

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        /** false: neither the back key nor a touch outside closes the dialog */
        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        /** The left button. The dialog closes after listener runs. */
        fun setPositiveButton(text: String, listener: (DialogInterface?, Int) -> Unit): Builder {
            positiveText = text
            positiveListener = listener
            return this
        }

        /** The right button. The dialog closes after listener runs. */
        fun setNegativeButton(text: String, listener: (DialogInterface?, Int) -> Unit): Builder {
            negativeText = text
            negativeListener = listener
            return this
        }

        /** Width as a share of the screen width, e.g. 0.77f. */
        fun setWith(ratio: Float): Builder {
            widthRatio = ratio
            return this
        }

        fun create(): CommonDialog {
            val dialog = CommonDialog(context, R.style.dialogStyle)
            val view = View.inflate(context, R.layout.dialog_common, null)
            dialog.setContentView(view)
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(cancelable)

            view.mTvDialogTitle.text = title
            view.mTvDialogTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE

            bindButton(dialog, view.mTvPositive, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE)
            bindButton(dialog, view.mTvNegative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE)
            view.mViewDivider.visibility = if (positiveText != null && negativeText != null) View.VISIBLE else View.GONE

            dialog.window?.let { window ->
                val params = window.attributes
                params.width = (context.resources.displayMetrics.widthPixels * widthRatio).toInt()
                window.attributes = params
            }
            return dialog
        }

        private fun bindButton(dialog: CommonDialog, button: TextView, text: String?,
                               listener: ((DialogInterface?, Int) -> Unit)?, which: Int) {
            if (text == null) {
                button.visibility = View.GONE
                return
            }
            button.visibility = View.VISIBLE
            button.text = text
            button.setOnClickListener {
                listener?.invoke(dialog, which)
                dialog.dismiss()
            }
        }
    }
}

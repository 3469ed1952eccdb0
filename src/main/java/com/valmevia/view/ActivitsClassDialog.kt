/*
 * Shows a small menu of options anchored to the top end of the screen, where tapping one closes
 * the dialog and reports a fixed integer code to a listener. Callers go through Builder:
 * setOnListener stores the callback, and build inflates the layout, wires every option and
 * positions the window. build then returns the dialog for the caller to show.
 */
package com.valmevia.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.base.ext.onClick
import com.blankj.utilcode.util.ConvertUtils
import com.valmevia.R

/**
 * The public constructor only applies a theme, so the option views and click handling exist only
 * on dialogs made by Builder.build.
 */
class ActivitsClassDialog(context: Context?, themeResId: Int) : Dialog(context, themeResId) {

    class Builder(private val context: Context) {

        /**
         * The click handlers read this field when a tap happens rather than copying it at build
         * time. A listener set after build still gets later taps, and with none set a tap only
         * dismisses the dialog.
         */
        private var listener:Listener?=null
        fun setOnListener(v: Listener):Builder{
            listener = v
            return this
        }

        /**
         * Each call inflates a fresh layout and returns a new dialog without showing it.
         */
        fun build():ActivitsClassDialog{
            val dialog = ActivitsClassDialog(context, R.style.Theme_dialog)
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout = inflater.inflate(R.layout.dialog_layout_class,null)
            dialog.addContentView(layout,ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT))
            // The codes do not follow view order: mType sends -1, mType1 to mType4 send 3 to 6,
            // mType5 sends 10, mType6 sends 7, mType7 sends 9, mType8 sends 8, mType9 sends 11 and
            // mType10 sends 13. No view sends 12. In every handler, dismiss runs before the
            // listener is called.
            layout.findViewById<View>(R.id.mType).onClick {
                dialog.dismiss()
                listener?.onListener(-1)
            }
            layout.findViewById<View>(R.id.mType1).onClick {
                dialog.dismiss()
                listener?.onListener(3)
            }
            layout.findViewById<View>(R.id.mType2).onClick {
                dialog.dismiss()
                listener?.onListener(4)
            }
            layout.findViewById<View>(R.id.mType3).onClick {
                dialog.dismiss()
                listener?.onListener(5)
            }
            layout.findViewById<View>(R.id.mType4).onClick {
                dialog.dismiss()
                listener?.onListener(6)
            }
            layout.findViewById<View>(R.id.mType5).onClick {
                dialog.dismiss()
                listener?.onListener(10)
            }
            layout.findViewById<View>(R.id.mType6).onClick {
                dialog.dismiss()
                listener?.onListener(7)
            }
            layout.findViewById<View>(R.id.mType7).onClick {
                dialog.dismiss()
                listener?.onListener(9)
            }
            layout.findViewById<View>(R.id.mType8).onClick {
                dialog.dismiss()
                listener?.onListener(8)
            }
            layout.findViewById<View>(R.id.mType9).onClick {
                dialog.dismiss()
                listener?.onListener(11)
            }
            layout.findViewById<View>(R.id.mType10).onClick {
                dialog.dismiss()
                listener?.onListener(13)
            }
            dialog.setContentView(layout)

            // window can be null, so the safe calls skip positioning instead of throwing.
            val window = dialog.window
            window?.setGravity(Gravity.TOP or Gravity.END)
            val layoutParams = window?.attributes
          // This moves the window 40 dp down from the top edge, converted to pixels for the device
          // density.
          layoutParams?.y = ConvertUtils.dp2px(40F)
            return dialog
        }
    }

    /**
     * The callback has a single method, and t is one of the fixed codes sent by the handlers in
     * build.
     */
    interface Listener{
        fun onListener(t:Int)
    }
}

package com.lordedor.ui.adapter

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lordedor.data.protocol.TrainIndexModel
import com.briberix.lordedor.R

class ModelListAdapter(i: Int, data: MutableList<TrainIndexModel>) :
    BaseQuickAdapter<TrainIndexModel, BaseViewHolder>(i, data) {
    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    override fun convert(helper: BaseViewHolder?, item: TrainIndexModel?) {
        when{
            helper!=null -> helper.setText(R.id.mModelName,item?.name)
        }
        // The name view's background must be a GradientDrawable, or the cast fails.
        val textView=helper!!.getView<TextView>(R.id.mModelName)
        val background = textView.background
        val backgroundDrawable=background as GradientDrawable
        // Checked rows show the item's color as text on white. Unchecked rows swap this to white
        // text on that color. blackColor must be a string Color.parseColor accepts, such as
        // "#RRGGBB".
        if(item!!.isChecked){
            textView.setTextColor(Color.parseColor(item.blackColor))
            backgroundDrawable.setColor(Color.WHITE)
            // Assigning flags replaces every paint flag, so anti-aliasing is turned back on on the
            // next line.
            textView.paint.flags= Paint.UNDERLINE_TEXT_FLAG
            textView.paint.isAntiAlias = true
        }else{
            textView.setTextColor(Color.WHITE)
            backgroundDrawable.setColor(Color.parseColor(item.blackColor))
            textView.paint.flags= 0
        }

    }

}

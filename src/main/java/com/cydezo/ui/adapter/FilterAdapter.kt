/*
 * Shows each Tag name as a filter chip, styling the row at adapter position 0 as selected and all
 * other rows as normal.
 */
package com.cydezo.ui.adapter

import android.graphics.Color
import android.support.v4.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydezo.R
import com.cydezo.data.protocol.Tag

class FilterAdapter(data: List<Tag>) : BaseQuickAdapter<Tag, BaseViewHolder>(R.layout.item_filter, data) {
    override fun convert(helper: BaseViewHolder, item: Tag) {
            // Both branches set background, text colour and text together, so a recycled row does
            // not keep the style of its previous position.
            if (helper.adapterPosition == 0) {
                helper.setBackgroundRes(R.id.mTvFilter, R.drawable.shape_filter_selected)
                    .setTextColor(R.id.mTvFilter, Color.WHITE)
                    .setText(R.id.mTvFilter, item.name)
            } else {
                helper.setBackgroundRes(R.id.mTvFilter, R.drawable.shape_filter_normal)
                    .setTextColor(R.id.mTvFilter, ContextCompat.getColor(mContext, R.color.text_color_67))
                    .setText(R.id.mTvFilter, item.name)
            }
    }
}

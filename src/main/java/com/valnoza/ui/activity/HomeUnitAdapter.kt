/*
 * Binds each Unit to a contact-style row with its first letter, name and phone, plus a check icon
 * that reflects isCheck.
 */
package com.valnoza.ui.activity

import android.widget.ImageView
import android.widget.TextView

import com.base.ext.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valnoza.R
import com.valnoza.data.protocol.Unit

class HomeUnitAdapter(layoutId: Int, data: List<Unit>) :
    BaseQuickAdapter<Unit, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder?, item: Unit?) {
        helper?.let { holder ->
            item?.let {
                holder.setText(R.id.mFirstLatter, item.firstName)
                holder.setText(R.id.mTvUnitName, item.name)
                holder.setText(R.id.mTvUnitPhone, item.linkPhone)
                holder.setText(R.id.mTvUnitAd, item.name)
                val mFirstLatter = holder.getView<TextView>(R.id.mFirstLatter)
                val mIvCheck = holder.getView<ImageView>(R.id.mIvCheck)
                // The letter header shows on the first row and wherever firstName differs from the
                // previous item's. For example, items with letters A, A and B show it on rows 0
                // and 2. Groups come out like this only when data is ordered by firstName.
                if (holder.position != 0) {
                    val unit = data.get(holder.position - 1)
                    mFirstLatter.setVisible(unit.firstName != item.firstName)
                } else {
                    mFirstLatter.setVisible(true)
                }
                // Both branches set the background, because a recycled view would otherwise keep
                // the previous row's icon.
                if (item.isCheck) {
                    mIvCheck.setBackgroundResource(R.mipmap.icon_check)
                } else {
                    mIvCheck.setBackgroundResource(R.mipmap.icon_unchecked)
                }
            }

        }
    }
}

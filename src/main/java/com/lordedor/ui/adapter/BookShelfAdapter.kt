/*
 * Binds Book items to a caller-supplied shelf layout, loading the cover from logoUrl and setting
 * the name.
 */
package com.lordedor.ui.adapter

import android.widget.ImageView

import com.base.data.protocol.Book
import com.base.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briberix.lordedor.R

class BookShelfAdapter(layoutResId: Int,  data: MutableList<Book>):
    BaseQuickAdapter<Book, BaseViewHolder>(layoutResId, data) {


    override fun convert(helper: BaseViewHolder, item: Book) {
        val ivImg = helper.getView<ImageView>(R.id.mItemIv)
        val url = item.logoUrl
        GlideUtils.loadImage(mContext, url, ivImg)
        // The recent-read label is hidden at adapter positions 0 and 1 and shown from position 2
        // onward.
        helper.setGone(R.id.mRecentReadTv,
            helper.adapterPosition == 0 || helper.adapterPosition == 1)
        helper.setText(R.id.mItemNameTv, item.name)

    }
}

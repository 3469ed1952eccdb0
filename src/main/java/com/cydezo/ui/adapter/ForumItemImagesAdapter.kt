/*
 * Loads each image URL string into the row's mItemIv. ForumItemAdapter creates a fresh instance
 * for each bound multi-image post.
 */
package com.cydezo.ui.adapter

import android.widget.ImageView

import com.base.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydezo.R

class ForumItemImagesAdapter(layoutResId: Int, data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        val imageView = helper.getView<ImageView>(R.id.mItemIv)
        GlideUtils.loadImage(mContext,item,imageView)
    }
}

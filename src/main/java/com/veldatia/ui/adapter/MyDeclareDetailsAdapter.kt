/*
 * Loads each string in the list as an image URL into the row's mIvImage view through GlideUtils,
 * so every row shows exactly one image.
 */
package com.veldatia.ui.adapter

import android.widget.ImageView
import com.base.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.veldatia.R

class MyDeclareDetailsAdapter(layoutResId: Int, data: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        // A null holder or item skips binding and leaves the row untouched.
        if (helper == null || item == null) {
            return
        }

        GlideUtils.loadUrlImage(mContext, item, helper.getView<ImageView>(R.id.mIvImage))
    }
}

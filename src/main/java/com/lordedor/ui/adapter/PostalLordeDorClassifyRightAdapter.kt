/*
 * Binds each right-side category bean to a title and an image loaded from imageUrl.
 */
package com.lordedor.ui.adapter

import com.base.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lordedor.data.protocol.PostalLordeDorClassifyRightBean
import com.briberix.lordedor.R

class PostalLordeDorClassifyRightAdapter(result: Int, datas: ArrayList<PostalLordeDorClassifyRightBean>) :
  BaseQuickAdapter<PostalLordeDorClassifyRightBean, BaseViewHolder>(result, datas) {
    override fun convert(helper: BaseViewHolder?, item: PostalLordeDorClassifyRightBean?) {
        // A null holder or null item leaves the row as it was, with nothing set.
        if (helper != null && item != null) {
            helper.setText(R.id.mTvTitle, item.title)
            GlideUtils.loadUrlImage(mContext, item.imageUrl, helper.getView(R.id.mIvImage))
        }
    }
}

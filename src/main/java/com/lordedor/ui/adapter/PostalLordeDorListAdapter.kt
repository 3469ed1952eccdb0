/*
 * Binds each banner list detail bean to a row with a cover image, the course name and the brief.
 */
package com.lordedor.ui.adapter

import com.base.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lordedor.data.protocol.PostalLordeDorBannerListDetailsBean
import com.briberix.lordedor.R

class PostalLordeDorListAdapter(result: Int, datas: ArrayList<PostalLordeDorBannerListDetailsBean>) :
    BaseQuickAdapter<PostalLordeDorBannerListDetailsBean, BaseViewHolder>(result, datas) {
    override fun convert(helper: BaseViewHolder?, item: PostalLordeDorBannerListDetailsBean?) {
        // Binding is skipped entirely when the holder or the item is null.
        if (helper != null && item != null) {
            GlideUtils.loadUrlImage(mContext, item.coverUrl, helper.getView(R.id.mIvImage))
            helper.setText(R.id.mTvTitle, item.courseName)
            helper.setText(R.id.mTvDetail, item.courseBrief)
        }
    }
}

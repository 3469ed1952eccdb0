/*
 * Binds each TrainCoursewareListBean search result into a row showing its cover image, its name
 * and a "类型:"-prefixed type label, while the row's two time fields are hidden.
 */
package com.lordedor.ui.adapter

import android.widget.ImageView

import com.base.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lordedor.data.protocol.TrainCoursewareListBean
import com.briberix.lordedor.R

class SearchAdapter(result: Int, data: MutableList<TrainCoursewareListBean>) : BaseQuickAdapter<TrainCoursewareListBean, BaseViewHolder>(result, data) {

    override fun convert(helper: BaseViewHolder?, item: TrainCoursewareListBean?) {
        if (null != helper && null != item) {
            val mImageView = helper.getView<ImageView>(R.id.mImageView)
            // Rows are recycled, so the default image is set first to keep a reused row from
            // showing the previous item's cover while the new one loads.
            mImageView.setImageResource(R.drawable.trainexam_default_img)
            GlideUtils.loadUrlImage(mContext, item.coverImg1, mImageView)
            helper.setText(R.id.mTitle, item.name).setVisible(R.id.mTitle, true)
                .setText(R.id.mType, "类型:${item.typeName}").setVisible(R.id.mType, true)
                .setVisible(R.id.mTime, false)
                .setVisible(R.id.mLearnTime, false)
        }
    }
}

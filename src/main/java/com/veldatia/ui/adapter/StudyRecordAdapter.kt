/*
 * Binds each study record to a list row by loading its cover URL into the image view through
 * GlideUtils and setting its name and progress text. A row whose holder or item is null is left
 * unbound.
 */
package com.veldatia.ui.adapter

import android.widget.ImageView
import com.base.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.veldatia.R
import com.veldatia.data.protocol.StudyRecordListBean

/**
 * result is the row layout resource id, which is handed to BaseQuickAdapter together with the
 * backing list.
 */
class StudyRecordAdapter (result: Int, data:ArrayList<StudyRecordListBean>) : BaseQuickAdapter<StudyRecordListBean,BaseViewHolder>(result,data) {
    override fun convert(helper: BaseViewHolder?, item: StudyRecordListBean?) {
        if (helper != null && item != null) {
            val coverUrl = item.coverUrl
            val view = helper.getView<ImageView>(R.id.mIvImage)
            GlideUtils.loadUrlImage(mContext, coverUrl, view)
            helper.setText(R.id.mTvTitle,item.name)
            helper.setText(R.id.mTvProgress,item.percent)
        }
    }
}

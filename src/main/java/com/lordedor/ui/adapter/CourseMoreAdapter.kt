/*
 * Binds each TrainExamListBean into one fixed item layout, showing the cover, title, question
 * count and time limit. When the holder or the item is null, the row is left unchanged.
 */
package com.lordedor.ui.adapter

import android.widget.ImageView

import com.base.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lordedor.data.protocol.TrainExamListBean
import com.briberix.lordedor.R

class CourseMoreAdapter(result: Int, data: ArrayList<TrainExamListBean>) :
    BaseQuickAdapter<TrainExamListBean, BaseViewHolder>(result, data) {

    override fun convert(helper: BaseViewHolder?, item: TrainExamListBean?) {
        if (helper != null && item != null) {

            val imageView = helper.getView<ImageView>(R.id.mImageView)
            // The default image comes first so a reused view shows it until the coverImg load
            // replaces it.
            imageView.setImageResource(R.drawable.trainexam_default_img) // 设置默认图片
            GlideUtils.loadUrlImage(mContext, item.coverImg, imageView)
            helper.setText(R.id.mTitle, item.title)
            helper.setVisible(R.id.mTitle, true)


            helper.setText(R.id.mType, "题数:" + item.examItemNum)
            helper.setVisible(R.id.mType, true)

            // The minutes label is limitTime divided by 60, and mLearnTime is hidden for every row
            // bound here.
            val limitTime = item.limitTime
            helper.setText(R.id.mTime, "时间:" + limitTime / 60 + "分钟")
            helper.setVisible(R.id.mTime, true)
            helper.setVisible(R.id.mLearnTime, false)

        }
    }


}

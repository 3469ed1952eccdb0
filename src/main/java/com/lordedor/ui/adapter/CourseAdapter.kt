/*
 * Binds a mixed course list: each TrainCoursewareListBean's itemType picks one of the layouts
 * registered in init, and convert fills that layout. Type -1 rows are section headers. Type 0 rows
 * are cards whose fields are chosen by the bean's numeric type, and each branch sets the
 * visibility of mTime and mLearnTime so reused holders show only the fields of their own kind.
 */
package com.lordedor.ui.adapter

import android.view.View
import android.widget.ImageView

import com.base.utils.DateUtils
import com.base.utils.GlideUtils
import com.base.widgets.PersonalLabelItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lordedor.data.protocol.TrainCoursewareListBean
import com.briberix.lordedor.R

class CourseAdapter(data: MutableList<TrainCoursewareListBean>) :
    BaseMultiItemQuickAdapter<TrainCoursewareListBean, BaseViewHolder>(data) {

    /**
     * The itemType each bean reports selects one of these two layouts, and convert switches on the
     * same two values.
     */
    init {
        //标题
        addItemType(-1, R.layout.item_curse_title)
        //内容
        addItemType(0, R.layout.item_course)
    }

    override fun convert(helper: BaseViewHolder, item: TrainCoursewareListBean) {
        when (helper.itemViewType) {
            -1 -> {
                val mTvText = helper.getView<PersonalLabelItem>(R.id.mTvText)
                // The header's right-side image is hidden only when the subtitle equals this one
                // fixed string and is shown for every other header; both branches set it because a
                // reused view keeps its last visibility.
                if (item.subTitle == "我的考试") {
                    mTvText.rightImgView.visibility = View.INVISIBLE
                }else{
                    mTvText.rightImgView.visibility = View.VISIBLE
                }
                mTvText.setTitle(item.subTitle) // 标题
            }
            0 -> {

                val imageView = helper.getView<ImageView>(R.id.mImageView)
                // The default image is set before the cover load so a reused view does not keep
                // the previous row's cover while the new one loads.
                imageView.setImageResource(R.drawable.trainexam_default_img) // 设置默认图片
                // Types 1, 2 and 4 show name and coverImg1, while types 3 and 5 show title and
                // coverImg; any other value sets only the default image and leaves the text views
                // untouched.
                when (item?.type?.toInt()) {
                    1 -> {
                        GlideUtils.loadUrlImage(mContext, item.coverImg1, imageView)
                        helper.setText(R.id.mTitle, item.name)
                        helper.setVisible(R.id.mTitle, true)
                        helper.setText(R.id.mType, item.typeName)
                        helper.setVisible(R.id.mType, true)
                        helper.setVisible(R.id.mTime, false)
                        helper.setVisible(R.id.mLearnTime, false)

                    }
                    2 -> {
                        GlideUtils.loadUrlImage(mContext, item.coverImg1, imageView)
                        helper.setText(R.id.mTitle, item.name)
                        helper.setVisible(R.id.mTitle, true)
                        helper.setText(R.id.mType, "类型:" + item.typeName)
                        helper.setVisible(R.id.mType, true)
                        helper.setVisible(R.id.mTime, false)
                        helper.setVisible(R.id.mLearnTime, false)

                    }
                    // The minutes label is limitTime divided by 60 as a Long, so the remainder is
                    // dropped: 5400 shows 90 and 150 shows 2.
                    3, 5 ->{

                        GlideUtils.loadUrlImage(mContext, item.coverImg, imageView)
                        helper.setText(R.id.mTitle,  item.title)
                        helper.setVisible(R.id.mTitle, true)
                        helper.setText(R.id.mType, "题数:" + item.examItemNum)
                        helper.setVisible(R.id.mType, true)

                        val limitTime = item.limitTime!!.toLong()
                        helper.setText(R.id.mTime, "时间:" + limitTime / 60 + "分钟")
                        helper.setVisible(R.id.mTime, true)
                        helper.setVisible(R.id.mLearnTime, false)
                        
                    }
                    // For progress rows mType carries the percent instead of a type, so percent 40
                    // gives 进度:40%, and the formatted study time goes in mLearnTime while mTime is
                    // hidden.
                    4 -> {
                        GlideUtils.loadUrlImage(mContext, item.coverImg1, imageView)
                        helper.setText(R.id.mTitle, item.name)
                        helper.setVisible(R.id.mTitle, true)
                        helper.setText(R.id.mType, "进度:" + item.percent+"%")

                        helper.setVisible(R.id.mType, true)

                        helper.setText(R.id.mLearnTime, DateUtils.convertTimeToString(item.studyTime!!.toLong(), "yyyy-MM-dd HH:mm"))
                        helper.setVisible(R.id.mLearnTime, true)
                        helper.setVisible(R.id.mTime,  false)

                    }
                    else -> {
                    }
                }
            }
        }
    }
}

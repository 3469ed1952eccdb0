/*
 * Binds StudyNotes posts into feed rows: avatar, masked or plain name, pin flag, content, images,
 * time, reply count and likes. Image URLs come from photoUrls. Several images go into a nested
 * three-column grid backed by ForumItemImagesAdapter, and a single image goes into one large
 * ImageView. Clicks on the like area and the row body are registered as child clicks for the host.
 * Image clicks open GlideUtils.ImageDetail on the current activity.
 */
package com.cydezo.ui.adapter

import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView

import com.base.common.AppManager
import com.base.common.WrappingGridLayoutManager
import com.base.ext.convert2List
import com.base.ext.onClick
import com.base.ext.setVisible
import com.base.utils.GlideUtils
import com.base.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.orhanobut.logger.Logger
import com.cydezo.R
import com.cydezo.data.protocol.StudyNotes
import com.base.utils.DateUtil

class ForumItemAdapter(layoutResId: Int, data: List<StudyNotes>) : BaseQuickAdapter<StudyNotes, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: StudyNotes?) {
        if (item != null) {
            helper.addOnClickListener(R.id.mLlZan).addOnClickListener(R.id.item_body)
            GlideUtils.roundnessload(mContext,item.headImgUrl, R.drawable.new_i_head_protrait_empty_icon,helper.getView<ImageView>(R.id.mIvHead))
            if (StringUtils.isMobilePhone(item.name)) {
                // Masks characters 4–7 of a phone-like name, e.g. "13812345678" becomes
                // "1381****678". replaceRange masks only those positions.
                val name = item.name.replaceRange(4, 8, "****")
                helper.setText(R.id.mTvName, name)
            } else helper.setText(R.id.mTvName, item.name)
            // The pin label is shown only when isStick equals 1.
            helper.setGone(R.id.mTvSetTop, item.isStick == 1)
            helper.setText(R.id.mTvContent, item.content)
            //获取TextView
            val textView  = helper.getView<TextView>(R.id.mTvContent)
            // lineCount is only known after layout, so the check is posted to run once the
            // TextView is measured. mTvMore then shows when the content reaches five lines or
            // more.
            textView.post {
                //判断行数是否达到5行
                val isEllipsized = textView.lineCount >= 5
                helper.setGone(R.id.mTvMore, isEllipsized)
            }
            val mIvBigImage = helper.getView<ImageView>(R.id.mIvBigImage)
            val recyclerView = helper.getView<RecyclerView>(R.id.mRvImages)
            // Empty entries are dropped, so the single-versus-multi choice below counts only
            // non-empty URLs.
            val images = item.photoUrls.convert2List(',').filter { it.isNotEmpty() }
            //图片显示处理
            if (images.isEmpty()) {
                //无图
                helper.setGone(R.id.mFlImages, false)
            } else {
                //有图
                helper.setGone(R.id.mFlImages, true)
                //多图
                if (images.size > 1) {
                    // Both visibilities are set in each branch because rows are recycled between
                    // single-image and multi-image posts.
                    mIvBigImage.setVisible(false)
                    recyclerView.setVisible(true)
                    //九宫格情况下最后一行占的列数
                    val lastNum = images.size % 3
                    // A new layout manager and adapter are attached on every bind. Nested
                    // scrolling is off so the outer list handles scrolling.
                    recyclerView.layoutManager = WrappingGridLayoutManager(mContext,3)
                    val adapter = ForumItemImagesAdapter(R.layout.item_forum_image,images)
                    recyclerView.setHasFixedSize(true)
                    recyclerView.isNestedScrollingEnabled = false
                    recyclerView.adapter = adapter
                    // The clicked grid position is passed along with the full list, so the viewer
                    // opens at that image.
                    adapter.setOnItemClickListener { _, _, position ->
                        Logger.e("图片列表")
                        GlideUtils.ImageDetail(AppManager.getInstance().currentActivity(),position,images)
                    }
                } else {
                    //单图
                    val url = images[0]
                    GlideUtils.loadImage(mContext, url,mIvBigImage)
                    mIvBigImage.setVisible(true)
                    recyclerView.setVisible(false)
                    // The single image always opens the viewer at index 0.
                    mIvBigImage.onClick {
                        Logger.e("大图点击")
                        GlideUtils.ImageDetail(AppManager.getInstance().currentActivity(),0,images)
                    }
                }
            }
            try {
                helper.setText(R.id.mTvTime,DateUtil.getRegionTime(item.createTimeStamp))
            }catch (e: Exception) {
                helper.setText(R.id.mTvTime,item.createTime)
            }
            // Counts above 99 are capped: 150 shows "99+", while 99 shows "99".
            if (item.replyCount > 99) {
                helper.setText(R.id.mTvCommentNum,"99+")
            } else {
                helper.setText(R.id.mTvCommentNum,item.replyCount.toString())
            }

            helper.setImageResource(R.id.mIvZan, (if (item.isLike == 1) R.drawable.ic_zaned else R.drawable.ic_zan))
            helper.setText(R.id.mTvZanNum,item.likeCount.toString())
        }
    }
}

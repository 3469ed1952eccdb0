/*
 * Binds each video section of a study record to a row. The row shows a play or pause icon, the
 * cover, the title, the duration, the lecturer and how much has been watched, and it exposes the
 * image and the courseware label as child clicks. getTime turns the duration in seconds into the
 * text shown in mTvTime.
 */
package com.veldatia.ui.adapter

import android.widget.ImageView
import android.widget.ProgressBar
import com.base.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.veldatia.R
import com.veldatia.data.protocol.VideoDetailsList

class StudyRecordVideoAdapter(result: Int, data: ArrayList<VideoDetailsList>) :
    BaseQuickAdapter<VideoDetailsList, BaseViewHolder>(result, data) {

    override fun convert(helper: BaseViewHolder?, item: VideoDetailsList?) {
        if (helper != null && item != null) {
            // play selects the pause icon, so a row marked as playing offers to pause.
            if (item.play) {
                helper.setImageResource(R.id.mIvStartVideo, R.drawable.item_pause_video)
            } else {
                helper.setImageResource(R.id.mIvStartVideo, R.drawable.item_start_video)
            }
            val coverUrl = item.coverUrl
            val view = helper.getView<ImageView>(R.id.mIvImage)
            GlideUtils.loadUrlImage(mContext, coverUrl, view)
            helper.setText(R.id.mTvTitle, item.sectionName)
            helper.setText(R.id.mTvTime, getTime(item.video_length))
            helper.setText(R.id.mTvName, item.lecturer)
            // Taps on these two views reach the adapter's child-click listener rather than the
            // item-click listener.
            helper.addOnClickListener(R.id.mIvImage)
            helper.addOnClickListener(R.id.mTvCourseware)
            // The courseware label is shown only when the item has a non-empty appFileUrl.
            if (item.appFileUrl.isNullOrEmpty()) {
                helper.setVisible(R.id.mTvCourseware, false)
            } else {
                helper.setVisible(R.id.mTvCourseware, true)
            }

            val view2 = helper.getView<ProgressBar>(R.id.mProgressBar)
            val lasttime = item.lasttime
            // Without lasttime the bar keeps whatever progress the recycled view last had.
            // Example: lasttime "90" and video_length 360 give 90/360*100 = 25.
            if (lasttime != null) {
                view2.max = 100
                // lasttime is the watched position in seconds, given as text
                view2.progress = (lasttime.toDouble() / item.video_length * 100).toInt()
            }
        }
    }
    /**
     * Formats seconds as H:MM:SS, with zero-padded minutes and seconds and "00" for a zero hour.
     * Examples: 65 gives "00:01:05", 725 gives "00:12:05", 3725 gives "1:02:05" and 3600 gives
     * "1:00:00".
     */
    fun getTime(time: Int): String {
        val hour = time / 3600
        val minute = time % 3600 / 60
        var second = (time % 60).toString()
        // Pads seconds to two digits, so 5 becomes "05".
        if (second.toInt() < 10) {
            second = "0$second"
        }
        if (hour < 1 && minute >= 1 && minute <= 9) {
            return "00:0$minute:$second"
        } else if (hour < 1 && minute < 1) {
            return "00:00:$second"
        } else if (minute < 1) {
            return "$hour:00:$second"
        } else {
            return if (minute in 1..9) {
                "$hour:0$minute:$second"
            } else {
                // Only minutes from 10 up reach this branch, so they need no padding.
                if (hour < 1) "00:$minute:$second" else "$hour:$minute:$second"
            }
        }
    }
}

/*
 * Binds each VideoDetailsList item to a list row: a play or pause icon, the cover image, title,
 * formatted length and lecturer. A courseware button appears only when the item has an app file
 * URL. Taps on the cover and courseware views are registered as child clicks for the host to
 * handle.
 */
package com.zenlavex.adapter

import android.widget.ImageView

import com.base.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlavex.R
import com.zenlavex.data.protocol.VideoDetailsList

class VideoListAdapter(result: Int, data: ArrayList<VideoDetailsList>) : BaseQuickAdapter<VideoDetailsList, BaseViewHolder>(result, data) {

    override fun convert(helper: BaseViewHolder?, item: VideoDetailsList?) {

        if (helper != null && item != null) {

            // The icon follows item.play, so the host must update that flag and refresh the row
            // for the icon to change.
            if (item.play) {
                helper.setImageResource(R.id.mIvStartVideo, R.drawable.item_pause_video)
            } else {
                helper.setImageResource(R.id.mIvStartVideo, R.drawable.item_start_video)
            }

            GlideUtils.loadUrlImage(mContext, item.coverUrl, helper.getView(R.id.mIvImage) as ImageView)
            helper.setText(R.id.mTvTitle, item.sectionName)
            helper.setText(R.id.mTvTime, getTime(item.video_length.toInt()))
            helper.setText(R.id.mTvName, item.lecturer)

            helper.addOnClickListener(R.id.mIvImage)
            helper.addOnClickListener(R.id.mTvCourseware)

            if (item.appFileUrl.isNullOrEmpty()){
                helper.setVisible(R.id.mTvCourseware, false)
            }else{
                helper.setVisible(R.id.mTvCourseware, true)
            }
        }
    }

    /**
     * Turns a count of seconds into h:mm:ss with hours left unpadded, so 125 gives 00:02:05 and
     * 3725 gives 1:02:05.
     */
    fun getTime(time: Int): String {

        val h = time / 3600
        // minutes within the current hour
        val m = time % 3600 / 60
        // Seconds are padded here once, so the branches below only have to decide how to pad
        // minutes.
        var s = "${time % 60}"
        if (s.toInt() < 10) {
            s = "0$s"
        }

        // Cases are tested in order, and the first match decides whether minutes need a leading
        // zero and whether hours print as 00.
        return when {
            h < 1 && m in 1..9 -> "00:0$m:$s"
            h < 1 && m < 1 -> "00:00:$s"
            m < 1 -> "$h:00:$s"
            h < 1 && (m < 1 || m > 9) -> "00:$m:$s"
            m < 1 || m > 9 -> "$h:$m:$s"
            else -> "$h:0$m:$s"
        }
    }
}

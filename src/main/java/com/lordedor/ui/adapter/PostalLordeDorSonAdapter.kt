/*
 * Builds a multi-type list in which each bean's itemType picks one of four layouts registered in
 * init, and convert hands the bean to the matching private binder. Title rows show the column
 * name. Book rows show a logo, name and author. Video rows show a cover, a shortened course name
 * and a formatted duration. Empty rows bind nothing.
 */
package com.lordedor.ui.adapter

import com.base.utils.GlideUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lordedor.data.protocol.PostalLordeDorSonFinalBean
import com.briberix.lordedor.R

/**
 *
 * @describe 助学下级列表
 *
 */
class PostalLordeDorSonAdapter(datas : ArrayList<PostalLordeDorSonFinalBean>) : BaseMultiItemQuickAdapter<PostalLordeDorSonFinalBean, BaseViewHolder>(datas) {
    /**
     * These keys 0 to 3 are the values convert switches on, so adding a row kind needs a layout
     * here and a branch there.
     */
    init {
        addItemType(0, R.layout.item_party_learn_postal_son_title)// 标题
        addItemType(1, R.layout.item_party_learn_postal_son_book) // 书籍
        addItemType(2, R.layout.item_party_learn_postal_son_video) // 视频
        addItemType(3, R.layout.item_party_learn_postal_son_empty) // 空布局
    }

    override fun convert(helper: BaseViewHolder?, item: PostalLordeDorSonFinalBean?) {
        if (helper != null && item != null) {
            when (item.itemType) {
                0 -> {//标题
                    setTitleData(helper, item)
                }
                1 -> {//书籍
                    setBookData(helper, item)
                }
                2 -> { // 视频
                    setVideoData(helper, item)
                }
                3 -> { // 空布局

                }
            }
        }
    }

    private fun setTitleData(helper: BaseViewHolder, item: PostalLordeDorSonFinalBean) {
        helper.setText(R.id.mTvTitle, item.columnName)
    }

    private fun setBookData(helper: BaseViewHolder, item: PostalLordeDorSonFinalBean) {
        GlideUtils.loadUrlImage(mContext, item.logoUrl, helper.getView(R.id.mIvImage))
        helper.setText(R.id.mTvTitle, item.name)
        helper.setText(R.id.mTvAuthor, item.author)
    }

    private fun setVideoData(helper: BaseViewHolder, item: PostalLordeDorSonFinalBean) {
        GlideUtils.loadUrlImage(mContext, item.coverUrl, helper.getView(R.id.mIvImage))
        item.courseName?.let {
            // Names longer than 8 characters are cut to their first 8 plus an ellipsis, so a
            // 10-character name shows 8 characters followed by "...". A null name leaves the title
            // view unchanged.
            if (it.length > 8){
                helper.setText(R.id.mTvTitle, it.substring(0, 8) + "...")
            }else{
                helper.setText(R.id.mTvTitle, it)
            }
        }
        helper.setText(R.id.mTvTime,getTime(item.video_length))
    }

    /**
     * Turns a length in seconds into an h:mm:ss string. Seconds always have two digits and minutes
     * are padded to two, while hours are unpadded, or 00 when zero. For example, 65 gives
     * 00:01:05, 3725 gives 1:02:05 and 36000 gives 10:00:00.
     */
    fun getTime(time: Int): String {
        //得到小时
        val hour = time / 3600
        //得到分钟
        val min = time % 3600 / 60
        var sec: String = (time % 60).toString()
        if (sec.toInt() < 10) {sec = "0" + sec}
        // Order matters here: the hour<1 cases are tested first, so the later min<1 and min in
        // 1..9 branches are reached only for one hour or more.
        return if (hour < 1 && min in 1..9) {
            "00:0$min:$sec"
        } else if (hour < 1 && min < 1){
            "00:00:$sec"
        } else if (min < 1){
            "$hour:00:$sec"
        }else if (min in 1..9){
            "$hour:0$min:$sec"
        }else if(hour < 1){
            "00:$min:$sec"
        } else{
            "$hour:$min:$sec"
        }
    }
}

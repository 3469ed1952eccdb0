/*
 * Binds CommentBean rows whose itemType picks one of six layouts registered at construction. It
 * then fills in the name and content and, for some types, the avatar, time or reply target. Every
 * bound row also registers a click on mTvReply, which reaches the adapter's child-click listener.
 */
package com.cydezo.ui.adapter

import android.widget.ImageView

import com.base.utils.GlideUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydezo.R
import com.cydezo.data.protocol.CommentBean

import java.util.ArrayList

class CommentAdapter(data: ArrayList<CommentBean>) :
    BaseMultiItemQuickAdapter<CommentBean, BaseViewHolder>(data) {
    /**
     * Types -1 and 3 get layouts here but have no case in convert, so their views keep whatever
     * the layout holds.
     */
    init {
        addItemType(-1, R.layout.item_activity_comment_view)
        addItemType(0, R.layout.item_activity_comment)
        addItemType(1, R.layout.item_activity_comment_content)
        addItemType(2, R.layout.item_activity_comment_content_content)
        addItemType(3, R.layout.item_activity_comment_look_all)
        addItemType(
            4,
            R.layout.item_activity_comment_reply
        )
    }

    override fun convert(helper: BaseViewHolder?, item: CommentBean?) {
        if (helper != null && item != null) {
            when (item.itemType) {
                // Top-level comment: the only type with an avatar, loaded rounded from
                // commentUserHeadImage, and with a time formatted from createTime milliseconds
                // using TimeUtils' default pattern.
                0 -> {
                    helper.setText(R.id.mTvName, item.commentUserNickName)
                    helper.setText(R.id.mTvContent, item.content)
                    val images = item.commentUserHeadImage
                    GlideUtils.loadUrlImageRound(
                        mContext,
                        images,
                        helper.getView<ImageView>(R.id.mIvHead)
                    )
                    val dateStr = TimeUtils.millis2String(item.createTime)
                    helper.setText(R.id.mTvTime, dateStr)
                }
                1 -> {
                    helper.setText(R.id.mTvName, item.commentUserNickName)
                    helper.setText(R.id.mTvContent, item.content)
                }
                2 -> {
                    helper.setText(R.id.mTvName, item.commentUserNickName)
                    helper.setText(R.id.mTvContent, item.content)
                }
                // Reply rows also show the nickname of the user being replied to, in mTvApplyName.
                4 -> {
                    helper.setText(R.id.mTvName, item.commentUserNickName)
                    helper.setText(R.id.mTvContent, item.content)
                    helper.setText(R.id.mTvApplyName, item.replyCommentUserNickName)
                }
            }
            // Runs for every item type, including -1 and 3, which set nothing else.
            helper.addOnClickListener(R.id.mTvReply)
        }
    }
}

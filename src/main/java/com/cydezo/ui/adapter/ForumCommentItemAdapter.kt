/*
 * Binds Reply entries as comment rows with a name, content, rounded avatar with a placeholder, and
 * a formatted time.
 */
package com.cydezo.ui.adapter

import android.widget.ImageView

import com.base.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydezo.R
import com.cydezo.data.protocol.Reply
import com.base.utils.DateUtil

class ForumCommentItemAdapter(layoutResId: Int, data: List<Reply>) : BaseQuickAdapter<Reply, BaseViewHolder>(layoutResId, data){
    override fun convert(helper: BaseViewHolder, item: Reply?) {
        // mTvCommentNotify is visible only on the row at adapter position 1 and gone on all
        // others.
        helper.setGone(R.id.mTvCommentNotify,helper.adapterPosition == 1)
        if (item != null) {
            helper.setText(R.id.mNameTv,item.name)
            // A non-empty replyUserName prefixes the content with the reply marker and that name.
            if(item.replyUserName.isNotEmpty()) {
                helper.setText(R.id.mContentTv,"回复${item.replyUserName}："+item.content)
            }else{
                helper.setText(R.id.mContentTv,item.content)
            }
            GlideUtils.roundnessload(mContext,item.headImgUrl,R.drawable.new_i_head_protrait_empty_icon,helper.getView<ImageView>(R.id.mHeaderIv))
            // If getRegionTime throws on createTimeStamp, the raw createTime string is shown
            // instead.
            try {
                helper.setText(R.id.mTimeTv,DateUtil.getRegionTime(item.createTimeStamp))
            }catch (e: Exception) {
                helper.setText(R.id.mTimeTv,item.createTime)
            }
        }
    }
}

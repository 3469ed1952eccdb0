/*
 * Binds recent-conversation rows from the NIM SDK's RecentContact. The name and the round avatar,
 * with avatar_group passed to GlideUtils, come from the extension map under "name" and "icon", and
 * the content, time and unread count come from the contact itself.
 */
package com.brivavel.adapter

import com.base.utils.DateUtil
import com.base.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.brivavel.R

class DynamicFooterAdapter :
    BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.item_dynamic_footer) {

    override fun convert(helper: BaseViewHolder, item: RecentContact?) {
        item?.run {
            extension?.run {

                helper.setText(R.id.mTvName, get("name").toString())
                GlideUtils.loadUrlImageRound(
                    mContext,
                    get("icon").toString(),
                    helper.getView(R.id.mIvIcon),
                    R.drawable.avatar_group
                )
            }
            // These fields are set even when extension is null. The unread badge is shown only
            // when unreadCount is above zero.
            helper.setText(R.id.mTvContent, content)
                .setText(R.id.mTvTime, DateUtil.getRegionTime(time))
                .setText(R.id.mTvUnRead, unreadCount.toString())
                .setGone(R.id.mTvUnRead, unreadCount > 0)

        }
    }
}

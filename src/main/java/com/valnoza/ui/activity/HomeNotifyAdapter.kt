/*
 * Binds each NotifyBean to a notification row that shows its title and publish time, plus a dot
 * marking unread items.
 */
package com.valnoza.ui.activity

import android.view.View

import com.base.ext.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valnoza.R
import com.valnoza.data.protocol.NotifyBean

class HomeNotifyAdapter(layoutId: Int, data: List<NotifyBean>) :
    BaseQuickAdapter<NotifyBean, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder?, item: NotifyBean?) {
        helper?.let { holder ->
            item?.let { bean ->
                holder.setText(R.id.mTvName, bean.title)
                holder.setText(R.id.mTvTime, bean.publishTime)
                // The dot shows only when isRead equals "n"; "y", null or any other value hides
                // it.
                holder.getView<View>(R.id.mIvOval).setVisible(bean.isRead == "n")
            }
        }
    }
}

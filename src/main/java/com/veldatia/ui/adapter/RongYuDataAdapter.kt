/*
 * Binds Honor rows. The image URL is loaded through ImageLoadHelper. The name, the explanation and
 * the creation time fill the text views, with the time trimmed of seconds by DateUtils and shown
 * after a fixed label prefix.
 */
package com.veldatia.ui.adapter

import com.base.utils.DateUtils
import com.base.utils.ImageLoadHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.veldatia.R
import com.veldatia.data.protocol.Honor
import android.widget.ImageView

class RongYuDataAdapter : BaseQuickAdapter<Honor, BaseViewHolder>(R.layout.item_rongyu) {

    override fun convert(helper: BaseViewHolder?, item: Honor?) {
        if (helper == null) {
            return
        }
        // A null item leaves the row's views unbound.
        item?.let {
            ImageLoadHelper.loadImage(
                mContext, it.honorUrl, helper.getView<ImageView>(R.id.mIvImage)
            )
            helper.setText(R.id.mTvTitle, it.honorName)
                .setText(R.id.mTvDetail, it.honorExplain)
                .setText(R.id.mTvTime, "发布时间：" + DateUtils.removeSec(it.createTime))
        }
    }
}

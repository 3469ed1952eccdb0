/*
 * Binds each banner row: the title and the publish time, passed through
 * DateUtils.formatEng2CnShort, go to text views, and ImageLoadHelper loads imgUrl into mIvImage. A
 * null holder or item leaves the row untouched.
 */
package com.brivavel.adapter

import android.widget.ImageView
import com.base.utils.DateUtils
import com.base.utils.ImageLoadHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivavel.R
import com.brivavel.data.protocol.BannerBean

class BannerListAdapter : BaseQuickAdapter<BannerBean, BaseViewHolder>(R.layout.item_banner_list) {
    override fun convert(helper: BaseViewHolder?, item: BannerBean?) {
        helper?.run {
            item?.run {
                setText(R.id.mTvTitle, title)
                    .setText(R.id.mTvTime, DateUtils.formatEng2CnShort(publishTime))
                ImageLoadHelper.loadImage(mContext, imgUrl, getView(R.id.mIvImage) as ImageView)
            }
        }
    }
}

/*
 * Binds each SpecialInfo into a row with its banner name, an optional description and an icon
 * loaded from imgUrl.
 */
package com.lordedor.ui.adapter

import android.widget.ImageView

import com.base.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lordedor.data.protocol.SpecialInfo
import com.briberix.lordedor.R

class LordeDorAdapter(layoutResId: Int, data: MutableList<SpecialInfo>) : BaseQuickAdapter<SpecialInfo, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: SpecialInfo?) {
        // setGone keeps the description only when content is non-empty. A null item or blank
        // content removes the view from the layout, and the title may receive a null bannerName.
        helper.setText(R.id.mItemTrainTitleTv, item?.bannerName).setGone(R.id.mItemTrainDescTv, !item?.content.isNullOrEmpty())
                .setText(R.id.mItemTrainDescTv, item?.content)

        val iconIv = helper.getView<ImageView>(R.id.mItemTrainIconIv)
        GlideUtils.loadUrlImage(iconIv.context, item?.imgUrl, iconIv)
    }

}

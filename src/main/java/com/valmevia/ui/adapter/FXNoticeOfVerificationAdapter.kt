/*
 * Fills a bulletin row with the title, publish time and plain text of an
 * InformationBulletinItemBean, using the layout and initial list passed in by the caller.
 */
package com.valmevia.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmevia.R
import com.valmevia.data.protocol.InformationBulletinItemBean

class FXNoticeOfVerificationAdapter(
    layoutId: Int,
    data: ArrayList<InformationBulletinItemBean>
) :
    BaseQuickAdapter<InformationBulletinItemBean, BaseViewHolder>(
        layoutId,
        data
    ) {

    override fun convert(helper: BaseViewHolder, item: InformationBulletinItemBean?) {
        if (item != null) {
            helper.setText(R.id.mTvTitle, item.title)
            helper.setText(R.id.mTvTime, item.publishTime)
            // The leading spaces indent the first line of the body text.
            helper.setText(R.id.mTvContent, "      ${item.plainText}")
        }
    }
}

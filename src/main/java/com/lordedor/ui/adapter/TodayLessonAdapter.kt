/*
 * Puts each OfficePracticeBean's title into the mTvContent view of an item_today_lesson_office
 * row.
 */
package com.lordedor.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lordedor.data.protocol.OfficePracticeBean
import com.briberix.lordedor.R

class TodayLessonAdapter : BaseQuickAdapter<OfficePracticeBean, BaseViewHolder>(R.layout.item_today_lesson_office) {
    override fun convert(helpr: BaseViewHolder, item: OfficePracticeBean?) {
        // When the item is null, the row keeps whatever text it showed before.
        if (null != item) {
            helpr.setText(R.id.mTvContent, item.title)
        }
    }
}

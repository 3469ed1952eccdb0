/*
 * Renders questionnaire answer options as CheckedTextView rows. The text comes from
 * option_content, and the checked mark mirrors isSelect. A changed isSelect only shows once the
 * row is bound again through convert.
 */
package com.evrivex.ui.adapter

import android.widget.CheckedTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evrivex.R
import com.evrivex.data.protocol.QuestionnaireItemOptionInfo

class QuestionItemAdapter(layoutResId: Int, data: List<QuestionnaireItemOptionInfo>) : BaseQuickAdapter<QuestionnaireItemOptionInfo, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: QuestionnaireItemOptionInfo) {
        val mCheckTextView = helper.getView<CheckedTextView>(R.id.mCheckTextView)
        mCheckTextView.text = item.option_content
        mCheckTextView.isChecked = item.isSelect
    }
}

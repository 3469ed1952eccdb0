/*
 * Binds each Questionnaires item into a list row, showing its title and a time range made from
 * beginTime and endTime joined by a hyphen.
 */
package com.evrivex.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evrivex.R
import com.evrivex.data.protocol.Questionnaires

class QuestionAdapter(layoutResId: Int,data: MutableList<Questionnaires>):BaseQuickAdapter<Questionnaires,BaseViewHolder>(layoutResId,data){
    override fun convert(helper: BaseViewHolder, item: Questionnaires) {
        helper.setText(R.id.mTvTitle,item.title)
        helper.setText(R.id.mTvTime,item.beginTime+"-"+item.endTime)
    }
}

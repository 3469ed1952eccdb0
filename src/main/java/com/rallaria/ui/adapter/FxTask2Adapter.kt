/*
 * Shows each YearGrade's department name as the title of a PersonalLabelItem row, using the layout
 * and data passed to the constructor.
 */
package com.rallaria.ui.adapter

import com.base.widgets.PersonalLabelItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rallaria.R
import com.rallaria.data.protocol.YearGrade

class FxTask2Adapter(i: Int, data: ArrayList<YearGrade>?) :
    BaseQuickAdapter<YearGrade, BaseViewHolder>(i, data) {
    override fun convert(helper: BaseViewHolder, item: YearGrade) {
        helper.getView<PersonalLabelItem>(R.id.mTvName).setTitle(item.deptName)
    }
}

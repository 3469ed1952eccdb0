/*
 * Ranks YearGradeDO results in a table: each row shows its 1-based position, department,
 * subtracted score, final score and assessed grade. An empty grade appears as unassessed in grey,
 * and any other grade appears in blue.
 */
package com.rallaria.ui.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rallaria.R
import com.rallaria.data.protocol.YearGradeDO

class FxTaskNianZhongKaoHe2Adapter(layoutResId: Int, data: ArrayList<YearGradeDO>?) : BaseQuickAdapter<YearGradeDO, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: YearGradeDO?) {
        if (helper != null && item != null) {
            // layoutPosition counts header rows too, so numbering starts at 1 only when there are
            // no headers.
            helper.setText(R.id.mPosition, "${helper.layoutPosition + 1}")
            helper.setText(R.id.mDeptName, item.deptName)
            // The exact string 0.0 is shown as 0, and any other value such as 1.5 passes through
            // unchanged.
            helper.setText(R.id.mScore, if (item.subtractScore == "0.0") "0" else item.subtractScore)
            helper.setText(R.id.mFinalScore, item.finalScore)
            helper.setText(R.id.mLevel, if (item.orderAssess.isEmpty()) "未评定" else item.orderAssess)
            val mLevel = helper.getView<TextView>(R.id.mLevel)
            // The colour uses the same isEmpty test as the text above, so grey always pairs with
            // the unassessed label.
            helper.setTextColor(R.id.mLevel, if (item.orderAssess.isEmpty()) Color.parseColor("#999999") else Color.parseColor("#2963C3"))
        }
    }
}

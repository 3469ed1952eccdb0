/*
 * Binds each FXPartyBean to a list row that shows its title, address, begin-to-end time span and a
 * category label chosen from the string type code.
 */
package com.valmevia.ui.fragment

import com.base.utils.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmevia.R
import com.valmevia.data.protocol.FXPartyBean

class PartyActivityAdapter(layoutResId: Int, data: List<FXPartyBean>) :
        BaseQuickAdapter<FXPartyBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: FXPartyBean?) {
        // Rows with a null holder or item are left unbound.
        if (helper != null && item != null) {
            helper.setText(R.id.mTvName, item.title)
            helper.setText(R.id.mTvAddress, item.address)
            // Both times pass through DateUtils.removeSec and are joined with a hyphen into one
            // line.
            helper.setText(R.id.mTvTime, DateUtils.removeSec(item.beginTime)+"-"+DateUtils.removeSec(item.endTime))
            // type is a string code; an unlisted code clears mTvUnit.
            when (item.type) {
                "13" -> helper.setText(R.id.mTvUnit, "月度工作清单")
                "3" -> helper.setText(R.id.mTvUnit, "支委会")
                "4" -> helper.setText(R.id.mTvUnit, "党小组会")
                "5" -> helper.setText(R.id.mTvUnit, "党员大会")
                "6" -> helper.setText(R.id.mTvUnit, "党课")
                "7" -> helper.setText(R.id.mTvUnit, "主题教育活动")
                "8" -> helper.setText(R.id.mTvUnit, "组织生活会")
                "9" -> helper.setText(R.id.mTvUnit, "民主评议党员")
                "10" -> helper.setText(R.id.mTvUnit, "主题党日")
                "11" -> helper.setText(R.id.mTvUnit, "民主生活会")
                else -> {
                    // Clearing matters because row views are reused, so an unlisted code would
                    // otherwise keep the previous row's label.
                    helper.setText(R.id.mTvUnit, "")
                }
            }
        }
    }


}

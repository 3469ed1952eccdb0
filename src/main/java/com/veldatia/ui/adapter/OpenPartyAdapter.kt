/*
 * Binds OpenPartyInfoBean rows. Two flag fields toggle the file and top-marker labels. The title,
 * department and publish time fill the text views. The publish time is passed through DateUtils1
 * twice, first to a stamp and then back to a date string, before it is shown.
 */
package com.veldatia.ui.adapter

import android.view.View
import android.widget.TextView
import com.base.utils.DateUtils1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.veldatia.R
import com.veldatia.data.protocol.OpenPartyInfoBean

class OpenPartyAdapter(layoutResId: Int, data: ArrayList<OpenPartyInfoBean>) :
    BaseQuickAdapter<OpenPartyInfoBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: OpenPartyInfoBean?) {
        val stime = DateUtils1.dateToStamp(item?.publishTime)
        val stamp = DateUtils1.stampToDate(stime)
        if (helper == null || item == null) return

        // Only the exact value "y" shows the label. Any other value, null included, sets it to
        // GONE, so the row collapses that space.
        if (item.hasFile == "y") {
            helper.getView<TextView>(R.id.mTvFile).visibility = View.VISIBLE
        } else {
            helper.getView<TextView>(R.id.mTvFile).visibility = View.GONE
        }

        if (item.isTop == "y") {
            helper.getView<TextView>(R.id.mTvStick).visibility = View.VISIBLE
        } else {
            helper.getView<TextView>(R.id.mTvStick).visibility = View.GONE
        }

        helper.setText(R.id.mTvTitle, item.title)
            .setText(R.id.mTvDept, item.deptName)
            .setText(R.id.mTvTime, stamp)
    }


}

/*
 * Binds SettingBean rows as a title and an icon. The one row whose title equals a fixed string
 * shows a size label in place of the arrow when its count is nonzero.
 */
package com.veldatia.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.veldatia.R
import com.veldatia.data.protocol.SettingBean
import java.util.Random

class SettingAdapter(layoutResId: Int, data: ArrayList<SettingBean>) :
    BaseQuickAdapter<SettingBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: SettingBean?) {
        if (helper == null || item == null) {
            return
        }
        helper.setText(R.id.mTvTitle, item.title)
        if (item.title == "清除缓存") {
            if (item.count == 0) {
                helper.setText(R.id.mTvCount, "")
            } else {

                helper.setVisible(R.id.mIvArrow, false)
                helper.setVisible(R.id.mTvCount, true)
                // nextInt(99) gives 0 to 98, the modulo and offset turn that into 10 to 99, and
                // dividing by 10 gives 1.0 to 9.9. For example, 95 becomes 5, then 15, then
                // "1.5M".
                val random = (Random().nextInt(99) % 90 + 10).toDouble() / 10
                helper.setText(R.id.mTvCount, "$random" + "M")
            }

        } else {
            // setVisible hides with INVISIBLE, so the count view still keeps its space in the row.
            helper.setVisible(R.id.mIvArrow, true)
            helper.setVisible(R.id.mTvCount, false)
        }

        helper.setImageResource(R.id.mIvIcon, item.icon)

    }
}

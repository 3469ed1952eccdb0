/*
 * Binds each Commend to a ranked list row. Ranks 1 to 3 show a medal image instead of the number.
 * Name, department and score are then filled in, and a tag icon shows only for a nonzero title.
 */
package com.valmevia.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmevia.R
import com.valmevia.data.protocol.Commend

class FXCommendAdapter :
    BaseQuickAdapter<Commend, BaseViewHolder>(R.layout.item_fx_commend) {

    override fun convert(helper: BaseViewHolder, item: Commend?) {
        item ?: return
        // Exactly one of the two rank views is visible: for rank 2 the image shows and tv_rank is
        // hidden, while for rank 7 the image is hidden and the text reads 7.
        helper.setVisible(R.id.iv_rank, item.rank <= 3)
            .setVisible(R.id.tv_rank, item.rank > 3)
        when (item.rank) {
            1 -> helper.setImageResource(R.id.iv_rank, R.drawable.ic_commend_first)
            2 -> helper.setImageResource(R.id.iv_rank, R.drawable.ic_commend_second)
            3 -> helper.setImageResource(R.id.iv_rank, R.drawable.ic_commend_third)
            else -> helper.setText(R.id.tv_rank, item.rank.toString())
        }
        helper.setText(R.id.tv_name, item.staffName)
            .setText(R.id.tv_content, item.deptName)
            .setText(R.id.tv_point, item.score.toString())
        // setGone keeps iv_tag visible when its flag is true, so a title of 0 hides the icon.
        helper.setGone(R.id.iv_tag, item.title != 0)
        when (item.title) {
            1 -> helper.setImageResource(R.id.iv_tag, R.drawable.ic_module_student) //大学生
            2 -> helper.setImageResource(R.id.iv_tag, R.drawable.ic_learning_advanced_molecules) //劳模
        }
    }
}

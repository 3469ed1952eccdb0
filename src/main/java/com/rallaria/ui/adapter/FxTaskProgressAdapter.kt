/*
 * Shows one vertical progress bar per Bean, with the items side by side and splitting the screen
 * width between them. Each bar's progress comes from submitRatio, and its label comes from
 * threeTarget.
 */
package com.rallaria.ui.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rallaria.R
import com.rallaria.data.protocol.Bean
import com.rallaria.ui.weight.VerticalProgressBar

class FxTaskProgressAdapter(layoutResId: Int, data: ArrayList<Bean>?) :

    BaseQuickAdapter<Bean, BaseViewHolder>(layoutResId, data) {

    /**
     * The value -1 marks the width as not yet computed. It is set on the first bind and never
     * recomputed, so items added to or removed from data later keep the old width.
     */
    private var itemWidth = -1
    override fun convert(helper: BaseViewHolder, item: Bean?) {
        if (null == item) return
        // Split the screen width evenly among all items
        if (itemWidth == -1) {

            // The integer division drops the remainder. For example, a 1080 px screen with 7 items
            // gives each item 154 px, leaving 2 px unused.
            itemWidth = ScreenUtils.getScreenWidth()/data.size
        }
        helper.itemView.layoutParams = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        val mVerticalProgressBar = helper.getView<VerticalProgressBar>(R.id.mVerticalProgressBar)
        mVerticalProgressBar.setProgress(item.submitRatio.toInt())
        helper.setText(R.id.mTvName, item.threeTarget)
    }

}

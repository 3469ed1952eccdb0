/*
 * Shows a red vertical progress bar for each department, with the items side by side and splitting
 * the screen width evenly. Each bar is drawn from the department's redLampNum, measured against
 * the first item's redLampNum, and is labelled with deptName.
 */
package com.rallaria.ui.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rallaria.R
import com.rallaria.data.protocol.Bean
import com.rallaria.ui.weight.RedVerticalProgressBar

class FxTaskRedProgressAdapter(layoutResId: Int, data: ArrayList<Bean>?) :

    BaseQuickAdapter<Bean, BaseViewHolder>(layoutResId, data) {

    /**
     * The value -1 marks the width as not computed. Once the first bind fills it in, it stays
     * fixed even if the size of data changes later.
     */
    private var itemWidth = -1
    override fun convert(helper: BaseViewHolder, item: Bean?) {
        if (null == item) return
        // Split the screen width evenly among all items
        if (itemWidth == -1) {

            itemWidth = ScreenUtils.getScreenWidth()/data.size
        }
        helper.itemView.layoutParams = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        val mVerticalProgressBar = helper.getView<RedVerticalProgressBar>(R.id.mVerticalProgressBar)
        // Progress is relative to the first item's count
        mVerticalProgressBar.setProgress(data[0].redLampNum,item.redLampNum)
        helper.setText(R.id.mTvName, item.deptName)
    }

}

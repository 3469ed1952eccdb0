/*
 * Renders each Bean as an equal-width column whose ArcCircleView shows submitRatio as a completion
 * percentage, with threeTarget as the name below. The column width is worked out once from screen
 * width and item count, then cached in itemWidth for every later binding.
 */
package com.rallaria.ui.adapter

import android.widget.LinearLayout

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rallaria.R
import com.rallaria.data.protocol.Bean
import com.rallaria.ui.weight.ArcCircleView

class FxTaskCireProgressAdapter(layoutResId: Int, data: ArrayList<Bean>?) : BaseQuickAdapter<Bean, BaseViewHolder>(layoutResId, data) {

    /**
     * -1 marks the width as not yet computed.
     */
    private var itemWidth = -1

    override fun convert(helper: BaseViewHolder, item: Bean?) {
        if (item != null) {
            if (itemWidth == -1) {
                // Integer division on the first bind only: a 1080 px screen with 3 items gives 360
                // px per column; later changes to data size keep that width.
                itemWidth = ScreenUtils.getScreenWidth() / data.size
            }
            helper.itemView.layoutParams = LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT)

            val mArcCircleView = helper.getView<ArcCircleView>(R.id.mArcCircleView)
            mArcCircleView.setBottomText("(完成率)")
            // The padded text and the progress value come from the same submitRatio, so label and
            // arc stay in step.
            mArcCircleView.setText(" ${item.submitRatio}% ")
            mArcCircleView.setProgress(item.submitRatio.toFloat(), true)
            helper.setText(R.id.mTvName, item.threeTarget)
        }
    }
}

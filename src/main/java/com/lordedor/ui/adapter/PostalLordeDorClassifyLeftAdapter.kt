/*
 * Renders the left category list, where each bean's hasSelect flag decides whether its row shows
 * the selected look.
 */
package com.lordedor.ui.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lordedor.data.protocol.PostalLordeDorClassifyLeftBean
import com.briberix.lordedor.R

class PostalLordeDorClassifyLeftAdapter(result: Int, datas: ArrayList<PostalLordeDorClassifyLeftBean>) :
    BaseQuickAdapter<PostalLordeDorClassifyLeftBean, BaseViewHolder>(result, datas) {
    override fun convert(helper: BaseViewHolder?, item: PostalLordeDorClassifyLeftBean?) {
        if (helper != null && item != null) {
            // Both branches set the indicator, the background and the title color, so a reused
            // holder never carries over the look of another row. setVisible false hides mView but
            // keeps its space.
            if (item.hasSelect) {
                helper.setVisible(R.id.mView, true)
                helper.setBackgroundColor(R.id.mRlParent, Color.parseColor("#f5f5f5"))
                helper.setTextColor(R.id.mTvTitle, Color.parseColor("#3f80cb"))
            } else {
                helper.setVisible(R.id.mView, false)
                helper.setBackgroundColor(R.id.mRlParent, Color.parseColor("#ffffff"))
                helper.setTextColor(R.id.mTvTitle, Color.parseColor("#333333"))
            }
            helper.setText(R.id.mTvTitle, item.title)
        }
    }
}

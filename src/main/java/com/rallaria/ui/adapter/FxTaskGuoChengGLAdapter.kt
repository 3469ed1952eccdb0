/*
 * Binds CourseDeductTypeDetailBean records into a row with four alternative sections (process
 * record, supervision, rectification, deduction), showing only the one chosen by item.type. Every
 * text field in all four sections is filled whatever section is visible, and a circular lamp is
 * tinted from lampStatus.
 */
package com.rallaria.ui.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v4.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rallaria.R
import com.rallaria.data.protocol.CourseDeductTypeDetailBean

import de.hdodenhof.circleimageview.CircleImageView

class FxTaskGuoChengGLAdapter(layoutResId: Int, data: ArrayList<CourseDeductTypeDetailBean>) : BaseQuickAdapter<CourseDeductTypeDetailBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Lamp status codes as lampStatus carries them, compared as strings.
     */
    private val GREEN = "0"
    private val YELLOW = "1"
    private val RED = "2"
    private val BLUE = "3"

    override fun convert(helper: BaseViewHolder, item: CourseDeductTypeDetailBean) {
        // Raw holder position, counting from 0 and including any header rows, so the first data
        // row with no header shows 0.
        var position = helper.position
        helper.setText(R.id.mTvNum, position.toString())
        // All four sections are hidden first so a reused row cannot keep a section from its
        // previous item; a type outside 1 to 4 leaves all of them hidden.
        helper.setGone(R.id.mLlType1, false)
        helper.setGone(R.id.mLlType2, false)
        helper.setGone(R.id.mLlType3, false)
        helper.setGone(R.id.mLlType4, false)
        // Type codes do not map to sections in order: 2 shows mLlType4 and 4 shows mLlType2, while
        // 1 and 3 match their numbers.
        when (item.type) {
            "1" -> helper.setGone(R.id.mLlType1, true)
            "2" -> helper.setGone(R.id.mLlType4, true)
            "3" -> helper.setGone(R.id.mLlType3, true)
            "4" -> helper.setGone(R.id.mLlType2, true)
        }
        //添加过程记录的数据
        helper.setText(R.id.mTvValue1, item.deptName)
        helper.setText(R.id.mTvValue2, item.fourTarget)
        helper.setText(R.id.mTvValue3, item.nodesName)
        //目标完成时间
        helper.setText(R.id.mTvValue4, item.planDoneTime)
        helper.setText(R.id.mTvValue6, item.dutyDeptName)
        helper.setText(R.id.mTvValue7, item.dutyLeader)

        //灯状态：0 绿，1 黄，2 红，3 蓝
        val view = helper.getView<CircleImageView>(R.id.mIvLight)
        // Green and yellow come from app colour resources, red and blue from framework constants;
        // any other status sets no drawable.
        when {
            item.lampStatus == GREEN -> view.setImageDrawable(ColorDrawable(ContextCompat.getColor(mContext, R.color.color_green)))
            item.lampStatus == YELLOW -> view.setImageDrawable(ColorDrawable(ContextCompat.getColor(mContext, R.color.color_yellow)))
            item.lampStatus == RED -> view.setImageDrawable(ColorDrawable(Color.RED))
            item.lampStatus == BLUE -> view.setImageDrawable(ColorDrawable(Color.BLUE))
        }

        //督导过程信息
        helper.setText(R.id.mTvValue21, item.deptName)
        helper.setText(R.id.mTvValue22, item.superviseCause)
        helper.setText(R.id.mTvValue23, item.superviseTime)
        helper.setText(R.id.mTvValue24, item.disposeTime)
        // The result line is shown only when disposeResult has text, though the text is set below
        // either way.
        helper.setGone(R.id.mLlresult, !(item.disposeResult.isNullOrEmpty()))
        helper.setText(R.id.mTvValue25, item.disposeResult)

        //问题整改过程数据
        helper.setText(R.id.mTvValue31, item.deptName)
        helper.setText(R.id.mTvValue32, item.problemItem)
        helper.setText(R.id.mTvValue33, item.findItem)

        //扣分情况 过程数据
        helper.setText(R.id.mTvValue41, item.deptName)
        helper.setText(R.id.mTvValue42, item.deductProject)
        helper.setText(R.id.mTvValue43, item.deductScore)
        helper.setText(R.id.mTvValue44, item.deductTime)
    }
}

/*
 * Shows a wheel-based date and time picker and writes the chosen moment into a PersonalLabelItem
 * or a TextView, then passes the same string to an optional callback. The two showTimePicker
 * overloads build the same picker and differ only in how the text reaches the view. The boolean
 * array sets which wheels appear, through setType. The same array also picks the SimpleDateFormat
 * pattern in the selection listener, so the text always matches the visible wheels.
 */
package com.base.utils

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.base.widgets.PersonalLabelItem
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.text.SimpleDateFormat
import java.util.Calendar

object TimePickerUtil {

    /**
     * Receives the formatted time string after it has already been written into the target view.
     */
    interface ChangeTimeCallBack {
        fun changeViewTime(time: String)
    }

    // 弹出时间选择器，选中后把格式化的时间写入控件并回调
    fun showTimePicker(
        context: Context,
        view: PersonalLabelItem,
        callBack: ChangeTimeCallBack? = null,
        array: BooleanArray = booleanArrayOf(true, true, true, false, false, false)
    ) {

        // A new picker is built on every call, and the listener captures this call's array, view
        // and callBack. Taps outside the picker don't dismiss it, and the wheels wrap around.
        val pvTime = TimePickerBuilder(context,
            OnTimeSelectListener { date, _ ->
                //选中事件回调

                val format: SimpleDateFormat? = when {
                    array[0] && !array[1] && !array[2] && !array[3] && !array[4] && !array[5] -> {
                        //年
                        SimpleDateFormat("yyyy")
                    }
                    array[0] && array[1] && !array[2] && !array[3] && !array[4] && !array[5] -> {
                        //年月
                        SimpleDateFormat("yyyy-MM")
                    }
                    array[0] && array[1] && array[2] && !array[3] && !array[4] && !array[5] -> {
                        //年月日
                        SimpleDateFormat("yyyy-MM-dd")
                    }
                    array[0] && array[1] && array[2] && array[3] && !array[4] && !array[5] -> {
                        //年月日时
                        SimpleDateFormat("yyyy-MM-dd HH")
                    }
                    array[0] && array[1] && array[2] && array[3] && array[4] && !array[5] -> {
                        //年月日时分
                        SimpleDateFormat("yyyy-MM-dd HH:mm")
                    }
                    array[0] && array[1] && array[2] && array[3] && array[4] && array[5] -> {
                        //年月日时分秒
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    }
                    else -> {
                        null
                    }
                }

                // Any other array, such as month-only or hours-and-minutes, leaves format null and
                // the !! throws inside the listener, so callers must pass one of the six prefix
                // patterns.
                val time = format!!.format(date)

                view.setValue(time)
                // The callback runs after setValue, so a handler that reads the view sees the new
                // time.
                if (callBack != null) {
                    callBack.changeViewTime(time)
                }
            })//年月日时分秒 的显示与否
            .setType(array)
            .setCancelText("取消")
            .setSubmitText("确定")
            .setContentTextSize(18)
            .setTitleSize(20)
            .setTitleText("")
            .setOutSideCancelable(false)
            .isCyclic(true)
            .setTitleColor(Color.BLACK)
            .setSubmitColor(Color.BLACK)
            .setCancelColor(Color.BLACK)
            .setTitleBgColor(Color.WHITE)
            .setBgColor(Color.WHITE)
            .setDate(Calendar.getInstance())// 起始日期
            .setRangDate(Calendar.getInstance().apply {
                // Month index 0 is January, so the lower bound is the first day of 2013, with the
                // time-of-day fields left at the current time.
                this.set(2013, 0, 1)
            }, Calendar.getInstance().apply {
                // 11 is December, so the last selectable day is 31 December of the current year.
                // Only year, month and day are set here, and the other fields keep the current time.
                this.set(get(Calendar.YEAR), 11, 31)
            })// 起始终止日期
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(false)
            .isDialog(false)
            .build()

        // Nothing is returned, so the selection reaches the caller only through view and callBack.
        pvTime.show()

    }

    // 弹出时间选择器，选中后把格式化的时间写入控件并回调
    fun showTimePicker(
        context: Context,
        view: TextView,
        callBack: ChangeTimeCallBack? = null,
        array: BooleanArray = booleanArrayOf(true, true, true, false, false, false)
    ) {

        // This builder chain matches the PersonalLabelItem overload, so a change to the wheels,
        // range or patterns here should be made there too to keep both kinds of view consistent.
        val pvTime = TimePickerBuilder(context,
            OnTimeSelectListener { date, _ ->

                val format: SimpleDateFormat? = when {
                    array[0] && !array[1] && !array[2] && !array[3] && !array[4] && !array[5] -> {
                        //年
                        SimpleDateFormat("yyyy")
                    }
                    array[0] && array[1] && !array[2] && !array[3] && !array[4] && !array[5] -> {
                        //年月
                        SimpleDateFormat("yyyy-MM")
                    }
                    array[0] && array[1] && array[2] && !array[3] && !array[4] && !array[5] -> {
                        //年月日
                        SimpleDateFormat("yyyy-MM-dd")
                    }
                    array[0] && array[1] && array[2] && array[3] && !array[4] && !array[5] -> {
                        //年月日时
                        SimpleDateFormat("yyyy-MM-dd HH")
                    }
                    array[0] && array[1] && array[2] && array[3] && array[4] && !array[5] -> {
                        //年月日时分
                        SimpleDateFormat("yyyy-MM-dd HH:mm")
                    }
                    array[0] && array[1] && array[2] && array[3] && array[4] && array[5] -> {
                        //年月日时分秒
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    }
                    else -> {
                        null
                    }
                }

                // The same rule as in the other overload applies: only the six prefix patterns
                // give a format, and any other array throws here.
                val time = format!!.format(date)

                // The TextView's text is replaced directly, and only then is the callback told.
                view.text = time
                if (callBack != null) {
                    callBack.changeViewTime(time)
                }
            })
            .setType(array)
            .setCancelText("取消")
            .setSubmitText("确定")
            .setContentTextSize(18)
            .setTitleSize(20)
            .setTitleText("")
            .setOutSideCancelable(false)
            .isCyclic(true)
            .setTitleColor(Color.BLACK)
            .setSubmitColor(Color.BLACK)
            .setCancelColor(Color.BLACK)
            .setTitleBgColor(Color.WHITE)
            .setBgColor(Color.WHITE)
            .setDate(Calendar.getInstance())// 起始日期
            .setRangDate(Calendar.getInstance().apply {
                this.set(2013, 0, 1)
            }, Calendar.getInstance().apply {
                this.set(get(Calendar.YEAR), 11, 31)
            })// 起始终止日期
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(false)
            .isDialog(false)
            .build()

        pvTime.show()

    }

}

/*
 * Shows a centered, non-cancelable tip dialog whose image, title, body and button text are chosen
 * by an integer type passed through the fragment arguments. newInstance stores the type, onCreate
 * reads it back, and onCreateDialog inflates the layout, fills it for that type and wires the
 * close, submit and rest views. Submit and rest clicks go to the listener set by
 * setOnClickListener and then dismiss the dialog. Both show and dismiss use paths that tolerate
 * state loss, so they don't throw once the host has saved its state.
 */
package com.calnotra.fxcadrecenter.ui.dialog

import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.base.ext.gone
import com.base.ext.onClick
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.ruffian.library.widget.RTextView
import com.calnotra.fxcadrecenter.R
import org.jetbrains.anko.bundleOf

class TestTipDialog : DialogFragment() {

    /**
     * Stays TYPE_FINISHED until onCreate reads the argument; onCreateDialog relies on onCreate
     * having run first.
     */
    private var type = TYPE_FINISHED
    private val titleUnFinish = "您还未完成"
    private val contentUnFinish = "您暂未提交全部测评内容，暂时无法提交，请继续测评"
    private val submitUnFinish = "继续测试"

    private val titleFinished = "恭喜您已完成"
    private val contentFinished = "您已完成全部测评，感谢您的支持，谢谢"
    private val submitFinished = "完成测评"

    private val titleYear = "年度考核须知"
    private val contentYear = "年度考核是以年度为周期对领导班子和领导干部所进行的综合性考核，一般在每年年末或者次年年初组织开展。年度考核一般按照总结述职、民主测评、个别谈话、了解核实、形成考核结果等程序进行。民主测评环节是根据对领导班子和领导干部考核内容的要求设计测评表，由参加民主测评的人员填写评价意见。参加测评的人员范围，按照知情度、关联度、代表性原则，结合实际确定。"

    private val titleNormal = "平时考核须知"
    private val contentNormal = "平时考核是对领导班子日常运行情况和领导干部一贯表现所进行的经常性考核，及时肯定鼓励、提醒纠偏。考核领导班子的日常运行情况，重点了解政治思想建设、执行民主集中制、贯彻党的群众路线、科学决策、完成重点任务和反对“四风”等情况。考核领导干部的一贯表现，重点了解政治态度、担当精神、工作思路、工作进展，特别是对待是与非、公与私、真与假、实与虚的表现等情况。"

    private val titleTenure = "任期考核须知"
    private val contentTenure = "任期考核是对实行任期制的领导班子和领导干部在一届任期内总体表现所进行的全方位考核，一般结合换届考察或者任期届满当年年度考核进行。任期考核一般按照总结述职、民主测评、个别谈话、了解核实、实绩分析、形成考核结果等程序进行。"

    private val titleSpecial = "专项考核"
    private val contentSpecial = "专项考核是对领导班子和领导干部在完成重要专项工作、承担急难险重任务、应对和处置重大突发事件中的工作态度、担当精神、作用发挥、实际成效等情况所进行的针对性考核。专项考核一般按照制定方案、听取考核对象的总结汇报、了解核实、形成考核结果等程序进行。"

    private val titleTip = "温馨提示"
    private val contentTip = "提交后您的测评将无法更改，请确认是否提交！"
    private val restTip = "再斟酌一下"

    /**
     * Held only in memory, not in the arguments, so a dialog the system recreates has no listener
     * and its buttons only dismiss.
     */
    private var mListener: OnClickListener? = null

    companion object {
        const val TYPE_FINISHED = 1
        const val TYPE_UNFINISH = 2
        const val TYPE_YEAR = 3
        const val TYPE_SPECIAL = 4
        const val TYPE_TIP = 5
        const val TYPE_NORMAL = 6
        const val TYPE_TENURE = 7

        /**
         * The type is stored in the arguments bundle under the key "type", so it survives
         * recreation.
         */
        fun newInstance(type: Int): TestTipDialog {
            return TestTipDialog().apply {
                arguments = bundleOf("type" to type)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to TYPE_FINISHED both when there are no arguments and when the key is
        // missing.
        type = arguments?.getInt("type", TYPE_FINISHED) ?: TYPE_FINISHED
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_test_layout, null, false)
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        dialog.window?.apply {
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes?.apply {
                // Integer division happens before the multiply: a 1000 px screen gives 1000 / 3 =
                // 333, then 666 px.
                width = ScreenUtils.getScreenWidth() / 3 * 2
            }
        }
        view.findViewById<TextView>(R.id.mTvRest).paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }

        // Only the unfinished and finished types rewrite the views here; any other type keeps the
        // contents the layout inflates with.
        when (type) {
            TYPE_UNFINISH -> {
                view.findViewById<ImageView>(R.id.mIvTop).setImageResource(R.drawable.bg_dialog_unfinish)
                view.findViewById<TextView>(R.id.mTvTitle).text = titleUnFinish
                view.findViewById<TextView>(R.id.mTvContent).text = contentUnFinish
                view.findViewById<RTextView>(R.id.mTvSubmit).text = submitUnFinish

            }
            TYPE_FINISHED -> {
                view.findViewById<ImageView>(R.id.mIvTop).setImageResource(R.drawable.bg_dialog_finished)
                view.findViewById<TextView>(R.id.mTvTitle).text = titleFinished
                view.findViewById<TextView>(R.id.mTvContent).text = contentFinished
                view.findViewById<RTextView>(R.id.mTvSubmit).text = submitFinished
                // For the finished state the rest link is hidden, so only the submit button
                // remains.
                view.findViewById<TextView>(R.id.mTvRest).gone()
            }
        }

        view.findViewById<ImageView>(R.id.mIvClose).onClick {
            dismiss()
        }

        // The listener runs before dismiss, so its callback fires while the dialog is still
        // attached.
        view.findViewById<RTextView>(R.id.mTvSubmit).onClick {
            mListener?.onSubmitClick()
            dismiss()
        }

        view.findViewById<TextView>(R.id.mTvRest).onClick {
            mListener?.onRestClick()
            dismiss()
        }
        return dialog
    }

    fun show(fragmentManager: FragmentManager) {
        try {
            // Set DialogFragment's internal state flags so the commit can allow state loss
            var field = DialogFragment::class.java.getDeclaredField("mDismissed")
            field.isAccessible = true
            field.set(this, false)
            field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            field.isAccessible = true
            field.set(this, true)
            // The tag is the class's simple name, so every instance shown this way uses the same
            // tag.
            fragmentManager.beginTransaction().apply {
                add(this@TestTipDialog, javaClass.simpleName)
            }.commitAllowingStateLoss()
        } catch (ignore: Throwable) {
            // Any failure, including a reflection error when a field isn't found, is only logged.
            // If it happens before the transaction is added, the dialog is not shown.
            LogUtils.eTag(javaClass.simpleName, ignore.toString())
        }
    }

    override fun dismiss() {
        // Sends every dismiss, including the three click handlers, through
        // dismissAllowingStateLoss, so closing after the host has saved its state doesn't throw.
        super.dismissAllowingStateLoss()
    }

    /**
     * onRest defaults to a no-op. The method returns this so it can be chained between newInstance
     * and show.
     */
    fun setOnClickListener(onSubmit: () -> Unit, onRest: () -> Unit = {}): TestTipDialog {
        mListener = object : OnClickListener {
            override fun onRestClick() {
                onRest()
            }

            override fun onSubmitClick() {
                onSubmit()
            }
        }
        return this
    }


    interface OnClickListener {
        fun onSubmitClick()
        fun onRestClick()
    }
}

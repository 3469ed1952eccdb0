/*
 * Shows a department and node passed in by the caller, lets the user type comment text and submits
 * it through the presenter after a confirmation dialog. The start helper packs four string extras,
 * and initData reads them back into fields and labels. The submit button is tied to the text
 * field's content. Confirming the dialog shows loading and calls submitWritten. The presenter then
 * calls submitWrittenResult, which shows a toast and closes the screen.
 */
package com.rallaria.ui.activity.county

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import com.base.ext.enable
import com.base.ext.onClick
import com.base.ui.activity.BaseMvpActivity
import com.base.widgets.CommonDialog
import com.rallaria.R
import com.rallaria.injection.component.DaggerFxTaskComponent
import com.rallaria.injection.module.FxTaskModule
import com.rallaria.presenter.FxTaskMainDepartmentCommentPresenter
import com.rallaria.presenter.view.FxTaskMainDepartmentCommentView
import kotlinx.android.synthetic.main.activity_fx_task_main_department_comment.*
import org.jetbrains.anko.startActivity

class FxTaskMainDepartmentCommentActivity : BaseMvpActivity<FxTaskMainDepartmentCommentPresenter>(),
        FxTaskMainDepartmentCommentView {

    /**
     * These fields are filled from intent extras in initData and passed unchanged to
     * submitWritten.
     */
    private var deptId = ""
    private var unitName = ""
    private var nodeId = ""

    companion object {
        /**
         * The extra keys must match the ones read in initData. nodeContent is only shown in
         * mTvUnit and is never kept in a field.
         */
        fun start(
            context: Context, deptId: String, unitName: String, nodeId: String, nodeContent: String
        ) =
                context.startActivity<FxTaskMainDepartmentCommentActivity>(
                    Pair("deptId", deptId), Pair("unitName", unitName),
                    Pair("nodeId", nodeId), Pair("nodeContent", nodeContent)
                )
    }

    override fun injectComponent() {
        DaggerFxTaskComponent.builder().activityComponent(mActivityComponent)
                .fxTaskModule(FxTaskModule()).build().inject(this)
        // Registering this activity as the presenter's view is what lets the presenter call
        // submitWrittenResult back after submitWritten.
        mPresenter.setMView(this@FxTaskMainDepartmentCommentActivity)
    }

    override fun getLayoutId() = R.layout.activity_fx_task_main_department_comment

    override fun initView() {
    }

    override fun initListener() {
        // The enable helper gets isBtnEnable as its condition for the submit button, checked
        // against the content of mEtContent.
        mTvSubmit.enable(mEtContent) {
            isBtnEnable()
        }
        mTvSubmit.onClick {
            // The positive button only dismisses the dialog. Submission happens from the negative
            // button's handler.
            CommonDialog.Builder(this)
                .setTitle("您是否确定要提交批示")
                .setPositiveButton("取消") { dialog, _ -> dialog?.dismiss() }
                .setNegativeButton("确定") { dialog, _ ->
                    dialog?.dismiss()
                    showLoading()
                    // The first argument is always an empty string here. The text is read at
                    // confirm time, not when the dialog opened.
                    mPresenter.submitWritten("", mEtContent.text.toString(), deptId, unitName, nodeId)
                }
                .setWith(0.77f)
                .create()
                .show()
        }
    }

    /**
     * Null text counts as empty, so the button is enabled only when there is at least one
     * character. A single space is enough.
     */
    private fun isBtnEnable() = !(mEtContent.text?.isEmpty() ?: true)

    override fun initData() {
        deptId = intent.getStringExtra("deptId")
        unitName = intent.getStringExtra("unitName")
        nodeId = intent.getStringExtra("nodeId")
        val nodeContent = intent.getStringExtra("nodeContent")
        mTvUnit.text = nodeContent
        mTvDepartment.text = unitName

        changeTextGravity()
    }

    // Align multi-line text to the start once the layout is measured
    private fun changeTextGravity() {
        // lineCount is only meaningful after layout, hence post. Text that fits on one line keeps
        // its gravity from the layout.
        mTvUnit.post {
            if (mTvUnit.lineCount>1){
                mTvUnit.gravity = Gravity.START
            }
        }
        mTvDepartment.post {
            if (mTvDepartment.lineCount>1){
                mTvDepartment.gravity = Gravity.START
            }
        }
    }

    /**
     * The result string is ignored. Any successful callback closes the screen.
     */
    override fun submitWrittenResult(t: String) {
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show()
        finish()
    }

}

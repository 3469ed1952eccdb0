/*
 * Shows one department inspection record. start passes the inspection id, initData asks the
 * presenter for it, and onResultDepartmentSuperviseDetail writes the cause, rectification opinion,
 * check time, deadline and result into the layout. The last three values appear behind fixed
 * Chinese labels, and the two dates go through DateUtils.removeHrMinSec first.
 */
package com.rallaria.ui.activity

import android.annotation.SuppressLint
import android.content.Context

import com.base.ui.activity.BaseMvpActivity
import com.base.utils.DateUtils
import com.rallaria.R
import com.rallaria.data.protocol.DepartmentSuperviseDetail
import com.rallaria.injection.component.DaggerFxTaskComponent
import com.rallaria.injection.module.FxTaskModule
import com.rallaria.presenter.FxTaskSuperviseDepartmentDetailPresenter
import com.rallaria.presenter.view.FxTaskSuperviseDepartmentDetailView

import kotlinx.android.synthetic.main.activity_fxtask_superivise_department_detail.*

import org.jetbrains.anko.startActivity

/**
 * 部门督察详情
 */

class FxTaskSuperviseDepartmentDetailActivity : BaseMvpActivity<FxTaskSuperviseDepartmentDetailPresenter>()
    ,FxTaskSuperviseDepartmentDetailView{

    /**
     * Read from the "superviseId" extra in initView and sent unchanged to the presenter.
     */
    private var superviseId = ""//督察id

    override fun injectComponent() {
        DaggerFxTaskComponent.builder().activityComponent(mActivityComponent).fxTaskModule(FxTaskModule()).build().inject(this)
        // Lets the presenter deliver its result back through this activity's view callback.
        mPresenter.mView = this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fxtask_superivise_department_detail
    }

    override fun initView() {
        superviseId = intent.getStringExtra("superviseId")
    }

    override fun initData() {
        showLoading()
        mPresenter.getDepartmentSuperviseDetailData(superviseId)
    }

    override fun initListener() {
    }

    /**
     * 请求部门督察详情回调
     */
    @SuppressLint("SetTextI18n")
    override fun onResultDepartmentSuperviseDetail(response: DepartmentSuperviseDetail) {
        mTvReason.text = response.superviseCause
        mTvOpinion.text = response.rectifyIdea
        // Labels are joined to the values in code, which is why SetTextI18n is suppressed on this
        // method.
        mTvTime.text = "核查时间：" + DateUtils.removeHrMinSec(response.superviseTime)
        mTvLimit.text = "处理时限：" + DateUtils.removeHrMinSec(response.disposeTime)
        // disposeResult is appended as it is, with no date handling.
        mTvResult.text = "处理结果：" + response.disposeResult
    }

    companion object {
        /**
         * Must use the same "superviseId" key that initView reads.
         */
        fun start(context: Context, superviseId:String) {
            context.startActivity<FxTaskSuperviseDepartmentDetailActivity>("superviseId" to superviseId)
        }
    }
}

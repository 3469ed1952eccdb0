/*
 * Shows the detail of one sub-item node, whose id arrives through the intent built by start.
 * initData asks the presenter for that node, and the presenter answers through onResultUnitDetail.
 * That callback fills in the name, the planned and actual completion dates, a colour swatch picked
 * from the lamp status code, a progress label picked from the work status code, and the
 * description.
 */
package com.rallaria.ui.activity

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v4.content.ContextCompat

import com.base.ui.activity.BaseMvpActivity
import com.base.utils.DateUtils
import com.rallaria.R
import com.rallaria.data.protocol.ManagerDepartmentUnitDetail
import com.rallaria.injection.component.DaggerFxTaskComponent
import com.rallaria.injection.module.FxTaskModule
import com.rallaria.presenter.FxTaskManagerDepartmentUnitDetailPresenter
import com.rallaria.presenter.view.FxTaskManagerDepartmentUnitDetailView

import kotlinx.android.synthetic.main.activity_fxtask_details.*

import org.jetbrains.anko.startActivity

/**
 * 计划详情
 */

class FxTaskManagerDepartmentUnitDetailActivity : BaseMvpActivity<FxTaskManagerDepartmentUnitDetailPresenter>()
    ,FxTaskManagerDepartmentUnitDetailView{

    /**
     * Holds the "nodeId" extra read in initView and stays empty until then.
     */
    private var nodeId = ""//分项节点id

    override fun injectComponent() {
        DaggerFxTaskComponent.builder().activityComponent(mActivityComponent).fxTaskModule(FxTaskModule()).build().inject(this)
        // Registering this activity as the presenter's view is what lets the presenter call
        // onResultUnitDetail here.
        mPresenter.mView = this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fxtask_details
    }

    override fun initView() {
        nodeId = intent.getStringExtra("nodeId")
    }

    override fun initData() {
        showLoading()
        // Sends the id read in initView unchanged.
        mPresenter.getLinkageDepartmentUnitDetailData(nodeId)
    }

    override fun initListener() {
    }

    /**
     * 请求联动责任部门分项详情回调
     */
    override fun onResultUnitDetail(response: ManagerDepartmentUnitDetail) {
        mTvName.text = response.nodesName
        mTvPlanTime.text = DateUtils.removeHrMinSec(response.planDoneTime)
        mTvCurrentTime.text = DateUtils.removeHrMinSec(response.realityDoneTime)

        // Codes are compared as strings. For example, "2" matches RED and the swatch becomes plain
        // red, while a code outside "0" to "3" leaves the image as it was, since there is no else
        // branch.
        when(response.lampStatus) {
            //0-绿灯  1-黄灯  2-红灯  3-蓝灯
            GREEN->mIvLight.setImageDrawable(ColorDrawable(ContextCompat.getColor(mContext,R.color.color_green)))
            YELLOW->mIvLight.setImageDrawable(ColorDrawable(ContextCompat.getColor(mContext,R.color.color_yellow)))
            RED->mIvLight.setImageDrawable(ColorDrawable(Color.RED))
            BLUE->mIvLight.setImageDrawable(ColorDrawable(Color.BLUE))
        }

        // A workStatus of "1" shows 进行中, and any unknown code clears the label to an empty string
        // instead of keeping the old text.
        when(response.workStatus) {
            //0-未开始  1-进行中  2-已完成  3-未完成
            UNSTART->mTvProgress.text = "未开始"
            DOING->mTvProgress.text = "进行中"
            FINISH->mTvProgress.text = "已完成"
            UNFINISH->mTvProgress.text = "未完成"
            else->mTvProgress.text = ""
        }

        mTvDescribe.text = response.doneDescription
    }

    /**
     * Lamp and work codes share the values "0" to "3", so pairs such as GREEN and UNSTART are
     * equal and only the response field being matched decides the meaning.
     */
    private val GREEN = "0"
    private val YELLOW = "1"
    private val RED = "2"
    private val BLUE = "3"

    private val UNSTART = "0"
    private val DOING = "1"
    private val FINISH = "2"
    private val UNFINISH = "3"

    companion object {
        /**
         * Puts the id under the "nodeId" key that initView reads back.
         */
        fun start(context: Context, nodeId:String) {
            context.startActivity<FxTaskManagerDepartmentUnitDetailActivity>("nodeId" to nodeId)
        }
    }
}

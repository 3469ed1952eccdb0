/*
 * Shows a summary of supervision checks, requesting it from the injected presenter when the view
 * is created and on each pull-to-refresh. The presenter reports back through
 * onResultCheckSupervise, which shows either an empty view or an item with the total, unfeedbacked
 * count and unfinished ratio. Tapping that item opens a different screen depending on the current
 * user's govDuty. The department id from the last non-empty result is kept in depId for that
 * click. injectComponent must register this fragment as the presenter's view before any request is
 * made.
 */
package com.rallaria.ui.fragment.department

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ext.gone
import com.base.ext.onClick
import com.base.ext.visible
import com.base.ui.fragment.BaseMvpFragment
import com.rallaria.R
import com.rallaria.data.protocol.CheckSupervision
import com.rallaria.injection.component.DaggerFxTaskComponent
import com.rallaria.injection.module.FxTaskModule
import com.rallaria.presenter.FxTaskSupervisePresenter
import com.rallaria.presenter.view.FxTaskSuperviseView
import com.rallaria.ui.activity.FxTaskSuperviseDepartmentItemActivity
import com.rallaria.ui.activity.FxTaskSuperviseDepartmentListActivity
import com.evsarix.common.UserManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import org.jetbrains.anko.startActivity

@Route(path = "/FX_TASK/fx_task_examine")
class FxTaskSuperviseFragment : BaseMvpFragment<FxTaskSupervisePresenter>(), FxTaskSuperviseView {
    private var mEmptyView: View? = null
    private var mTvEmpty: TextView? = null
    /**
     * Stays empty until a result with a non-zero total arrives; the item click passes it on for
     * govDuty 2 or 3.
     */
    private var depId: String = ""

    override fun injectComponent() {
        DaggerFxTaskComponent.builder()
                .activityComponent(mActivityComponent)
                .fxTaskModule(FxTaskModule())
                .build()
                .inject(this)
        // Registers this fragment as the presenter's view, so results come back to
        // onResultCheckSupervise.
        mPresenter.mView = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_fx_task_supervise, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData so the empty view is found and hidden before any result
        // can toggle it.
        initView()
        initListener()
        initData()
    }
    private fun initView() {
        mEmptyView = mRootView.findViewById(R.id.mEmptyView)
        mTvEmpty = mRootView.findViewById(R.id.mTvEmpty)
        // Hidden until a result reports a total of zero.
        mEmptyView?.gone()
        mTvEmpty?.text = "暂无核查令"
    }

    private fun initListener() {
        // Each pull repeats the same request; the refresh indicator is stopped in
        // onResultCheckSupervise.
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                mPresenter.getCheckSupervisionData()
            }
        })

        view!!.findViewById<LinearLayout>(R.id.mItemView).onClick {
            // A missing user or any govDuty other than 2, 3, 4 or 5 makes the tap do nothing.
            when (UserManager.getInstance().getUser()?.govDuty) {
                "2", "3" -> {
                    FxTaskSuperviseDepartmentItemActivity.start(activity!!, depId)
                }
                "4", "5" -> {
                    requireActivity().startActivity<FxTaskSuperviseDepartmentListActivity>()
                }
                else -> {
                }
            }
        }
    }

    private fun initData(){
        showLoading()
        // The summary comes back in onResultCheckSupervise.
        mPresenter.getCheckSupervisionData()
    }

    @SuppressLint("SetTextI18n")
    override fun onResultCheckSupervise(response: CheckSupervision) {
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
        // A zero total counts as empty: the empty view shows, the item hides, and depId keeps its
        // previous value.
        if (response.superviseTotalNum == 0) {
            mEmptyView?.visible()
            view!!.findViewById<LinearLayout>(R.id.mItemView).gone()
        } else {
            mEmptyView?.gone()
            view!!.findViewById<LinearLayout>(R.id.mItemView).visible()
            view!!.findViewById<TextView>(R.id.mTvAll).text = "全部核查令：${response.superviseTotalNum}"
            view!!.findViewById<TextView>(R.id.mTvUnFeedback).text = "未反馈的核查令：${response.notFeedbackNum}"
            // The percent sign is appended here, so a notDoneRatio of 40 shows "未完成率：40%".
            view!!.findViewById<TextView>(R.id.mTvUnFinish).text = "未完成率：${response.notDoneRatio}%"
            // Kept for the item click, so a govDuty 3 user tapping the item opens this
            // department's items.
            depId = response.deptId
        }
    }
}

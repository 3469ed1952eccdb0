/*
 * Shows a refreshable list of process manager entries and opens a follow-up list when a row is
 * tapped. The presenter loads the entries through getProcessManagerListData, both on the first
 * load and on each pull-to-refresh, and returns them to onResultManagerData. That method ends the
 * refresh and replaces the rows. A tap is ignored if it comes too soon after the last one. Which
 * screen opens next depends on the current user's govDuty.
 */
package com.rallaria.ui.fragment.department

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ui.fragment.BaseMvpFragment
import com.base.utils.ClickHelper
import com.rallaria.R
import com.rallaria.data.protocol.ProcessManager
import com.rallaria.injection.component.DaggerFxTaskComponent
import com.rallaria.injection.module.FxTaskModule
import com.rallaria.presenter.FxTaskManagerPresenter
import com.rallaria.presenter.view.FxTaskManagerView
import com.rallaria.ui.activity.FxTaskManagerDepartmentListActivity
import com.rallaria.ui.activity.FxTaskManagerDepartmentUnitListActivity
import com.rallaria.ui.adapter.FxTaskManangerAdapter
import com.evsarix.common.UserManager
import kotlinx.android.synthetic.main.fragment_fxtask.*

@Route(path = "/FX_TASK/fx_task_manager")
class FxTaskManagerFragment : BaseMvpFragment<FxTaskManagerPresenter>(), FxTaskManagerView {
    // The empty layout and load-more are set from the same check. An empty response shows the
    // empty view and turns load-more off, while a non-empty one hides the empty view and turns
    // load-more on.
    override fun onResultManagerData(response: java.util.ArrayList<ProcessManager>) {
        mSmartRefreshLayout.finishRefresh()
        mAdapter.isUseEmpty(response.isEmpty())
        mSmartRefreshLayout.setEnableLoadMore(!response.isEmpty())
        mAdapter.setNewData(response)
    }

    // mView is assigned right after injection, so the presenter can deliver results to this
    // fragment.
    override fun injectComponent() {
        DaggerFxTaskComponent.builder().activityComponent(mActivityComponent).fxTaskModule(FxTaskModule())
            .build().inject(this)
        mPresenter.mView = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_fxtask, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        // The adapter is bound to the RecyclerView before the empty view is set from a layout id,
        // because that layout is inflated against the bound list.
        mAdapter.bindToRecyclerView(mRecyclerView)
        mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
        mRecyclerView.adapter = mAdapter
    }

    private fun initData() {
        showLoading()
        mPresenter.getProcessManagerListData()
    }

    private fun initListener() {
        mSmartRefreshLayout.setOnRefreshListener {
            mPresenter.getProcessManagerListData()
        }
        // The clicked row is read back from the adapter by position and cast to ProcessManager.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            // 禁止快速点击
            if (ClickHelper.isNotFastClick()) {
                val item = adapter.getItem(position) as ProcessManager
                gotoNextActivity(item)
            }
        }
    }

    // When govDuty is "4" or "5", only targetOneTarget is passed on. When it is "2" or "3", the
    // department id is passed as well. Any other value, or no logged-in user, leaves the tap with
    // no effect. activity!! throws if the fragment is detached.
    private fun gotoNextActivity(item: ProcessManager) {
        when (UserManager.getInstance().user?.govDuty) {
            "4", "5" -> {
                // 进入片区 部门列表
                FxTaskManagerDepartmentListActivity.start(activity!!, item.targetOneTarget)
            }
            "2", "3" -> {
                // 进入部门 单位列表
                FxTaskManagerDepartmentUnitListActivity.start(activity!!, item.deptId, item.targetOneTarget)

            }

        }
    }

    // The adapter is created lazily on first use in initView, with the row layout passed to it.
    private val mAdapter: FxTaskManangerAdapter by lazy { FxTaskManangerAdapter(R.layout.item_task_manager) }


}

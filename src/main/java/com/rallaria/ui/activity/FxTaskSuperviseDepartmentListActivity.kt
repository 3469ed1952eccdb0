/*
 * Lists the departments that have supervise orders, using the same pull-to-refresh wiring as the
 * department item screen. The first load in initData and every pull-down refresh call the
 * presenter without arguments. onResultSuperviseDepartmentList ends the refresh and replaces the
 * rows. Tapping a row opens FxTaskSuperviseDepartmentItemActivity with that row's deptId, so this
 * screen leads into the per-department list.
 */
package com.rallaria.ui.activity

import android.support.v7.widget.LinearLayoutManager

import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.rallaria.R
import com.rallaria.data.protocol.SuperviseDepartmentItem
import com.rallaria.injection.component.DaggerFxTaskComponent
import com.rallaria.injection.module.FxTaskModule
import com.rallaria.presenter.FxTaskSuperviseDepartmentListPresenter
import com.rallaria.presenter.view.FxTaskSuperviseDepartmentListView
import com.rallaria.ui.adapter.FxTaskSuperviseDepartmentListAdapter

import kotlinx.android.synthetic.main.layout_refresh_list.*

/**
 *@dec:指定部门核查令管理
 */
class FxTaskSuperviseDepartmentListActivity:BaseMvpActivity<FxTaskSuperviseDepartmentListPresenter>(),FxTaskSuperviseDepartmentListView{

    private val mAdapter by lazy {
        FxTaskSuperviseDepartmentListAdapter()
    }
    override fun injectComponent() {
        DaggerFxTaskComponent.builder().activityComponent(mActivityComponent).fxTaskModule(FxTaskModule())
            .build().inject(this)
        mPresenter.setMView(this)
    }

    override fun getLayoutId(): Int = R.layout.layout_refresh_list

    override fun initView() {
        mHeaderBar.setTitle("核查令")
        mRvList.layoutManager = LinearLayoutManager(mContext)
        mAdapter.bindToRecyclerView(mRvList)
        mAdapter.setEmptyView(R.layout.layout_empty)
        // The empty layout stays off until the first result is known, so it does not appear during
        // loading.
        mAdapter.isUseEmpty(false)
        mRvList.adapter = mAdapter
        // Paging is disabled; each pull-down refresh fetches the full list again.
        mRefreshLayout.setEnableLoadMore(false)
    }

    override fun initListener() {
        mRefreshLayout.setOnRefreshListener {
         mPresenter.getSuperviseDepartmentListData()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
          if (ClickHelper.isNotFastClick()){
              val item = mAdapter.data[position]
              // deptId is turned into a string because FxTaskSuperviseDepartmentItemActivity.start
              // takes a String id.
              FxTaskSuperviseDepartmentItemActivity.start(mContext,item.deptId.toString())
          }
        }
    }

    override fun initData() {
        // The loading indicator is shown only for the first load; later loads show the refresh
        // header instead.
        showLoading()
      mPresenter.getSuperviseDepartmentListData()
    }

    override fun onResultSuperviseDepartmentList(response: ArrayList<SuperviseDepartmentItem>) {
        mRefreshLayout.finishRefresh()
        // For example, an empty response shows the empty layout, and a non-empty one hides it.
        mAdapter.isUseEmpty(response.isEmpty())
        mAdapter.setNewData(response)
    }
}

/*
 * Lists Bean records for a department and type, five per page, with pull-to-refresh and load-more.
 * initData reads deptId and type from the intent and requests page 1. Both gestures reuse the same
 * presenter query, and mPageNum decides whether a response replaces or extends the list. Tapping
 * an item's child view opens FxTaskMainDepartmentCommentActivity for that item.
 */
package com.rallaria.ui.activity.county

import android.support.v7.widget.LinearLayoutManager
import com.base.ui.activity.BaseMvpActivity
import com.rallaria.R
import com.rallaria.data.protocol.Bean
import com.rallaria.injection.component.DaggerFxTaskComponent
import com.rallaria.injection.module.FxTaskModule
import com.rallaria.presenter.FxTaskMainDepartmentDetailPresenter
import com.rallaria.presenter.view.FxTaskMainDepartmentDetailView
import com.rallaria.ui.adapter.FxTaskMainDepartmentDetailAdapter
import kotlinx.android.synthetic.main.activity_fx_task_main_department_detail.*

class FxTaskMainDepartmentDetailActivity: BaseMvpActivity<FxTaskMainDepartmentDetailPresenter>(),
        FxTaskMainDepartmentDetailView {

    private val mAdapter by lazy {
        FxTaskMainDepartmentDetailAdapter()
    }
    // deptId is read as an Int that defaults to 0 but is sent to the presenter as a string.
    private var deptId = 0
    private var type = ""
    // mPageNum holds the last requested page. onQueryRedLampRankingDetailList checks it to choose
    // between replacing and appending.
    private var mPageNum = 1
    private val mPageSize = 5

    override fun injectComponent() {
        DaggerFxTaskComponent.builder().activityComponent(mActivityComponent)
                .fxTaskModule(FxTaskModule()).build().inject(this@FxTaskMainDepartmentDetailActivity)
        mPresenter.setMView(this@FxTaskMainDepartmentDetailActivity)
    }

    override fun getLayoutId() = R.layout.activity_fx_task_main_department_detail

    override fun initView() {
        mRvList.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
        }
        // The adapter is bound and given an empty-view layout, which is meant to show when the
        // list has no items.
        mAdapter.bindToRecyclerView(mRvList)
        mAdapter.setEmptyView(R.layout.layout_empty)
    }

    override fun initListener() {
        // Item fields map onto the comment screen as follows: deptName becomes unitName, shown in
        // mTvDepartment, and nodesName becomes nodeContent, shown in mTvUnit.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = mAdapter.data[position]
            FxTaskMainDepartmentCommentActivity.start(
                mContext, bean.deptId.toString(), bean.deptName, bean.nodeId, bean.nodesName)
        }
        mSmartRefreshLayout.setOnRefreshListener {
            // Resetting to 1 before the query makes the response replace the current data.
            mPageNum = 1
            showLoading()
            mPresenter.queryRedLampRankingDetailList(mPageNum, mPageSize, type, deptId.toString())
        }
        mSmartRefreshLayout.setOnLoadMoreListener {
            // The page advances before the request. For example, after one load-more from the
            // start, page 2 is requested with size 5.
            mPageNum++
            showLoading()
            mPresenter.queryRedLampRankingDetailList(mPageNum, mPageSize, type, deptId.toString())
        }
    }

    override fun initData() {
        deptId = intent.getIntExtra("deptId", 0)
        type = intent.getStringExtra("type")
        showLoading()
        mPresenter.queryRedLampRankingDetailList(mPageNum, mPageSize, type, deptId.toString())
    }

    override fun onQueryRedLampRankingDetailList(response: ArrayList<Bean>) {
        // Page 1 ends the refresh and replaces the adapter data. Any later page ends the load-more
        // and appends.
        if (mPageNum == 1) {
            mSmartRefreshLayout.finishRefresh()
            mAdapter.setNewData(response)
        } else {
            mSmartRefreshLayout.finishLoadMore()
            mAdapter.addData(response)
        }
    }

}

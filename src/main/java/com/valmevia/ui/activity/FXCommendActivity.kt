/*
 * Shows a paged commend ranking list with pull-to-refresh and load-more, plus a header showing the
 * user's own score, rank, title and department. Dagger injection wires the presenter and gives it
 * this view before any request. initData loads the current page, refresh resets to page 1, and
 * load-more advances the page; each one asks the presenter for data. Results return through
 * onResultCommendList, which ends the active refresh gesture, enables or disables load-more,
 * replaces or appends items and fills the header.
 */
package com.valmevia.ui.activity

import android.annotation.SuppressLint
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ui.activity.BaseMvpActivity
import com.valmevia.R
import com.valmevia.data.protocol.CommendBean
import com.valmevia.injection.component.DaggerFXPartyComponent
import com.valmevia.injection.module.FXPartyModule
import com.valmevia.presenter.FXCommendPresenter
import com.valmevia.presenter.view.FxCommendView
import com.valmevia.ui.adapter.FXCommendAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.activity_fxcommend.*
import kotlinx.android.synthetic.main.header_fx_commend.view.*

@Route(path = "/FX_PARTY/commend")
class FXCommendActivity: BaseMvpActivity<FXCommendPresenter>(), FxCommendView {

    private val mAdapter: FXCommendAdapter by lazy {
        FXCommendAdapter()
    }

    // Inflated with no parent because addHeaderView attaches it to the list.
    private val mHeaderView: View by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.header_fx_commend, null, false)
    }

    // The page most recently requested; onResultCommendList reads it to decide between replacing
    // and appending.
    private var page = 1

    override fun injectComponent() {
        DaggerFXPartyComponent.builder().activityComponent(mActivityComponent).fXPartyModule(FXPartyModule())
                .build().inject(this)
        // The presenter sends results back through mView, so it must be set before initData issues
        // a request.
        mPresenter.mView = this
    }

    override fun getLayoutId(): Int = R.layout.activity_fxcommend

    override fun initView() {
        mRvCommend.layoutManager = LinearLayoutManager(mContext)
        mAdapter.bindToRecyclerView(mRvCommend)
        mAdapter.addHeaderView(mHeaderView)
        mRvCommend.adapter = mAdapter
    }

    override fun initListener() {
        //    下拉刷新， 上拉刷新 监听
        mRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
              page = 1
                mPresenter.getCommendListData(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                mPresenter.getCommendListData(page)
            }
        })
    }

    override fun initData() {
        showLoading()
             mPresenter.getCommendListData(page)
    }

    @SuppressLint("SetTextI18n")
    override fun onResultCommendList(response: CommendBean) {
        // Only the gesture in progress is finished; on the first load the layout is in neither
        // state, so nothing is finished.
        when(mRefreshLayout.state){
            RefreshState.Refreshing -> {
                mRefreshLayout.finishRefresh()
            }
            RefreshState.Loading -> {
                mRefreshLayout.finishLoadMore()
            }
        }
        // Load-more stays available only while pages remain, for example page 2 of totalPage 3
        // enables it and page 3 disables it.
        mRefreshLayout.setEnableLoadMore(page < response.pageObject.totalPage)

        // A first page clears old rows, so a refresh replaces the list instead of appending
        // duplicates.
        if (page == 1) {
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
        }
        mAdapter.addData(response.list)

        val myRank = response.extra.myRank
        mHeaderView.mTvPoint.text = "${myRank.score}"
        mHeaderView.mTvRank.text = "我的排名：第${myRank.rank}名"
        // Title code 1 and 2 map to fixed labels; any other value shows the fallback label.
        mHeaderView.mTvName.text = "我的称号：${
            when(myRank.title) {
                1-> "学习标兵"
                2-> "学习先进分子"
                else -> "无"
            }}"

        mHeaderView.mTvOrganization.text = myRank.deptName
    }
}

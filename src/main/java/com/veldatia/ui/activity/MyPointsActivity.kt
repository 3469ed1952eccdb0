/*
 * Shows a paged list of point records under a header with the user's current point total, which is
 * read from the launching intent. The presenter loads pages of 10 and calls back
 * onGetPointsListResult with type 0 for a first load or pull-to-refresh and type 1 for load-more.
 * mDataList is the adapter's backing list, so each callback changes it and then notifies the
 * adapter. mPageNum tracks which page the next load-more asks for.
 */
package com.veldatia.ui.activity

import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.base.ui.activity.BaseMvpActivity
import com.veldatia.R
import com.veldatia.data.protocol.PostScoreInfo
import com.veldatia.data.protocol.ScoreListBean
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.MyPointsPresenter
import com.veldatia.presenter.view.MyPointsView
import com.veldatia.ui.adapter.PostScoreListAdapter
import kotlinx.android.synthetic.main.activity_my_points_my.*
import kotlinx.android.synthetic.main.head_item_my_points.view.*

import java.text.DecimalFormat

/**
 * 我的积分列表
 */

class MyPointsActivity : BaseMvpActivity<MyPointsPresenter>(), MyPointsView {

    private lateinit var mAdapter: PostScoreListAdapter
    /**
     * Same list instance given to the adapter; refresh clears it and load-more appends to it.
     */
    private val mDataList = ArrayList<ScoreListBean>()
    /**
     * Reset to 1 on refresh and raised by one before each load-more request.
     */
    private var mPageNum = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_my_points_my
    }

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = PostScoreListAdapter(R.layout.item_my_points,mDataList)

        val header =View.inflate(this,R.layout.head_item_my_points,null)
        // The "num" extra must be a numeric string; it is shown with at most two decimals, e.g.
        // "12.50" becomes "12.5" and "3" stays "3".
        header.mTvNowPoints.text = DecimalFormat("0.##").format(intent.getStringExtra("num").toDouble())
        mAdapter.bindToRecyclerView(mRecyclerView)
        mAdapter.addHeaderView(header)
        mAdapter.setEmptyView(R.layout.layout_empty,mRecyclerView)
        // Keeps the points header visible while the empty view is shown.
        mAdapter.setHeaderAndEmpty(true)

        mRecyclerView.adapter = mAdapter
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun initData() {
        showLoading()
        // The first request asks for page 1 as type 0, which matches mPageNum's starting value.
        mPresenter.getMyPointsList(1,10,0)
    }

    override fun onGetPointsListResult(postScoreInfo: PostScoreInfo, type: Int) {
        hideLoading()
        // An empty page ends the pending refresh or load-more and leaves the current rows
        // unchanged; after a load-more it also marks that no more data is available.
        if (postScoreInfo.list == null || postScoreInfo.list!!.isEmpty()){
            if (type == 0){
                mSmartRefreshLayout.finishRefresh()
            }else{
                mSmartRefreshLayout.finishLoadMore()
                mSmartRefreshLayout.isNoMoreData = true
            }
            mAdapter.notifyDataSetChanged()
            // After an empty refresh, load-more is enabled again.
            if (type == 0) mSmartRefreshLayout.isNoMoreData = false
            return
        }

        postScoreInfo.list?.let {
            // Type 0 replaces the rows, and type 1 adds the page after the existing ones.
            if (type == 0){
                mSmartRefreshLayout.finishRefresh()
                mSmartRefreshLayout.isNoMoreData = false
                mDataList.clear()
            }else{
                mSmartRefreshLayout.finishLoadMore()
            }
            mDataList.addAll(it)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun initListener() {
        mSmartRefreshLayout.setOnRefreshListener {
            showLoading()
            mPageNum = 1
            mPresenter.getMyPointsList(mPageNum,10,0)
        }

        mSmartRefreshLayout.setOnLoadMoreListener {
            // The page number goes up before the request, so the second load-more asks for page 3.
            mPageNum ++
            mPresenter.getMyPointsList(mPageNum,10,1)
        }
    }
}

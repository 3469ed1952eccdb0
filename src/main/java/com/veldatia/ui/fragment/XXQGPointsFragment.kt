/*
 * Shows a history of points under a header that holds the current total, filled page by page from
 * the presenter. onActivityCreated sets up the adapter, the header and the empty view, then
 * requests page 1. The pull-to-refresh and load-more listeners ask for further pages and pass 0 or
 * 1, so onGetPointsListResult knows whether to replace mDataList or append to it. mPageNum carries
 * the page number between these calls and is reset to 1 on refresh.
 */
package com.veldatia.ui.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.base.ui.fragment.BaseMvpFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.veldatia.R
import com.veldatia.data.protocol.PostScoreInfo
import com.veldatia.data.protocol.ScoreListBean
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.MyPointsPresenter
import com.veldatia.presenter.view.MyPointsView
import com.veldatia.ui.adapter.PostScoreListAdapter
import java.text.DecimalFormat

class XXQGPointsFragment : BaseMvpFragment<MyPointsPresenter>(), MyPointsView {
    private lateinit var mAdapter: PostScoreListAdapter
    private val mDataList = ArrayList<ScoreListBean>()
    /**
     * Total-points label inside the header view; it stays null until onActivityCreated inflates
     * the header.
     */
    var mTvNowPoints: TextView? = null
    /**
     * Page of the latest request. After a refresh it is 1, and two load-mores then ask for pages 2
     * and 3.
     */
    private var mPageNum: Int = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.activity_my_points_my, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(activity)
        mAdapter = PostScoreListAdapter(R.layout.item_my_points, mDataList,1)
        // 初始化头部视图
        val headView = View.inflate(activity, R.layout.head_item_my_points, null)
        mTvNowPoints = headView.findViewById(R.id.mTvNowPoints)
        // The adapter is bound before the header and the empty view are added.
        // setHeaderAndEmpty(true) keeps the header on screen while the empty view is showing.
        mAdapter.bindToRecyclerView(view!!.findViewById(R.id.mRecyclerView))
        mAdapter.addHeaderView(headView)
        mAdapter.setEmptyView(R.layout.layout_empty_2)
        mAdapter.setHeaderAndEmpty(true)
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter


        // Both calls use the list and the refresh layout, so they run only after those are set up
        // above.
        initData()
        initListener()
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        mPresenter.mView = this
    }

    /**
     * A type of 0 means page 1 from the first load or a refresh, and any other value means a
     * load-more page.
     */
    override fun onGetPointsListResult(postScoreInfo: PostScoreInfo, type: Int) {
        hideLoading()
        if (mTvNowPoints != null) {
            // The pattern "0.##" drops trailing zeros and keeps at most two decimals: 12.0 shows
            // as 12, 12.5 as 12.5 and 3.456 as 3.46.
            val format = DecimalFormat("0.##")
            postScoreInfo.extra?.xxqgScore?.xxqgTotalScore?.toDouble()?.let { mTvNowPoints!!.text = format.format(it) }
        }

        // A non-empty score list ends the pending refresh or load-more. On a refresh it also
        // clears the no-more flag and the old rows before the new page is appended.
        if (postScoreInfo.extra != null && postScoreInfo.extra?.xxqgScore?.xxqgScoreList?.isEmpty() == false) {
            postScoreInfo.extra?.xxqgScore?.xxqgScoreList?.let {
                if (type == 0) {
                    view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).finishRefresh()
                    view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setNoMoreData(false)
                    mDataList.clear()
                } else {
                    view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).finishLoadMore()
                }
                mDataList.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
        } else {
            // An empty page leaves mDataList unchanged. On a load-more it marks the end of the
            // data. On a refresh the no-more flag is cleared again, so a later load-more can still
            // run.
            if (type == 0) {
                view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).finishRefresh()
            } else {
                view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).finishLoadMore()
                view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setNoMoreData(true)
            }
            mAdapter.notifyDataSetChanged()
            if (type == 0) {
                view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setNoMoreData(false)
            }
        }
    }

     fun initData() {
        // The first load asks for page 1 with size 10 and type 0 without touching mPageNum, which
        // already starts at 1.
        showLoading()
        mPresenter.getMyPointsList( 1, 10,0)
    }

     fun initListener() {
        // A refresh resets the page to 1 and sends type 0, so the result replaces the list instead
        // of being appended.
        view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setOnRefreshListener(OnRefreshListener { it ->
            showLoading()
            mPageNum = 1
            mPresenter.getMyPointsList( mPageNum, 10, 0)
        })

        view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setOnLoadMoreListener(OnLoadMoreListener { it ->
            mPageNum++
            mPresenter.getMyPointsList( mPageNum, 10, 1)
        })
    }
}

/*
 * Shows a paged list of point records under a header that displays the current points total.
 * onActivityCreated inflates the header, binds the adapter and its empty view to the RecyclerView,
 * requests the first page, and then attaches the refresh and load-more listeners.
 * onGetPointsListResult treats a type of 0 as a refresh that replaces mDataList, and any other
 * type as a page to append. mPageNum is shared by both listeners: refresh resets it to 1 and each
 * load-more raises it by one.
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
import com.veldatia.R
import com.veldatia.data.protocol.PostScoreInfo
import com.veldatia.data.protocol.ScoreListBean
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.MyPointsPresenter
import com.veldatia.presenter.view.MyPointsView
import com.veldatia.ui.adapter.PostScoreListAdapter

import java.text.DecimalFormat

class MyPointsFragment : BaseMvpFragment<MyPointsPresenter>(), MyPointsView{

    /**
     * The adapter holds this list from construction, so results change it in place and then call
     * notifyDataSetChanged instead of handing over a new list.
     */
    private val mDataList = ArrayList<ScoreListBean>()

    private lateinit var mAdapter: PostScoreListAdapter

    //RecyclerView Page
    private var mPageNum: Int = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.activity_my_points_my, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
                LinearLayoutManager(activity)
        mAdapter = PostScoreListAdapter(R.layout.item_my_points, mDataList, 0)
        val headView = View.inflate(activity, R.layout.head_item_my_points, null)
        val mTvNowPoints = headView.findViewById<TextView>(R.id.mTvNowPoints)
        val df = DecimalFormat("0.##")
        // Reads the "num" string extra from the hosting activity's intent, which must be present
        // and numeric, and shows it with at most two decimals and no trailing zeros, e.g. "12.50"
        // shows as 12.5 and "3.00" as 3.
        mTvNowPoints.text = df.format(activity?.intent?.getStringExtra("num")!!.toDouble())
        mAdapter.bindToRecyclerView(requireView().findViewById(R.id.mRecyclerView))
        mAdapter.addHeaderView(headView)
        mAdapter.setEmptyView(R.layout.layout_empty_2, requireView().findViewById(R.id.mRecyclerView))
        // Keeps the header visible while the empty view is shown, so the total still appears when
        // there are no records.
        mAdapter.setHeaderAndEmpty(true)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        initData()
        initListener()
    }


    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule())
                .build().inject(this)
        // Gives the presenter a reference to this view so its results reach onGetPointsListResult.
        mPresenter.mView = this
    }

    /**
     * On an empty result, a refresh only stops its spinner, while a load-more also marks the list
     * as having no more data so the footer stops asking for pages.
     */
    override fun onGetPointsListResult(postScoreInfo: PostScoreInfo, type: Int) {
        hideLoading()
        if (postScoreInfo.list == null || postScoreInfo.list!!.isEmpty()) {
            if (type == 0) {
                requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).finishRefresh()
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).finishLoadMore()
                requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setNoMoreData(true)
            }
            mAdapter.notifyDataSetChanged()
            // Re-enables load-more after a refresh, so a list marked complete by an earlier empty
            // page can page again.
            if (type == 0) requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setNoMoreData(false)
        } else {
            postScoreInfo.list?.let {
                if (type == 0) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).finishRefresh()
                    requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setNoMoreData(false)
                    // Clearing before addAll makes a refresh replace the old rows instead of
                    // appending to them.
                    mDataList.clear()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).finishLoadMore()
                }
                mDataList.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 获取积分数据
     */
    fun initData() {
        showLoading()
        // Requests page 1 with 10 rows and type 0, so the refresh branch of onGetPointsListResult
        // handles it.
        mPresenter.getMyPointsList(1, 10, 0)
    }

    /**
     * 实现事件
     */
    fun initListener() {
        requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setOnRefreshListener {
            showLoading()
            mPageNum = 1
            mPresenter.getMyPointsList(mPageNum, 10, 0)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setOnLoadMoreListener {
            // Raises the page before the request: after the first load, the first pull-up asks for
            // page 2 and the next one for page 3.
            mPageNum++
            mPresenter.getMyPointsList(mPageNum, 10, 1)
        }
    }

}

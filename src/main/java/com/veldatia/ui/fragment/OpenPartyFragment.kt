/*
 * Lists OpenPartyInfoBean entries page by page and opens an entry's htmlUrl through an ARouter
 * route when it is tapped. onViewCreated builds the adapter over mDataList, fetches page 1 with
 * the REFRESH flag, and then attaches the refresh, load-more and item-click listeners.
 * getDataListSuccess compares its refresh argument with REFRESH to choose between replacing the
 * list and appending to it. mPageNum and mPageSize are shared by both listeners.
 */
package com.veldatia.ui.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.launcher.ARouter
import com.base.ui.fragment.BaseMvpFragment
import com.base.utils.ClickHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.veldatia.R
import com.veldatia.data.protocol.OpenPartyBean
import com.veldatia.data.protocol.OpenPartyInfoBean
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.OpenPartyPresenter
import com.veldatia.presenter.view.OpenPartyView
import com.veldatia.ui.adapter.OpenPartyAdapter

class OpenPartyFragment : BaseMvpFragment<OpenPartyPresenter>(), OpenPartyView {
    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule())
            .build().inject(this)
        // Gives the presenter a reference to this view so it can call getDataListSuccess.
        mPresenter.mView = this

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated with a null parent, so layout_* attributes on its root are not
        // applied against the container.
        return inflater.inflate(R.layout.fragment_open_party, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView has to run before initListener, because initListener uses the lateinit mAdapter
        // and would throw if it were not yet assigned.
        initView()
        initData()
        initListener()
    }

    private lateinit var mAdapter: OpenPartyAdapter


    private var mPageNum: Int = 1

    private var mPageSize: Int = 10

    /**
     * The adapter holds this list from construction, so updates change it in place and then notify
     * the adapter.
     */
    private val mDataList: ArrayList<OpenPartyInfoBean> = ArrayList()

    //刷新/加载更多状态
    private var REFRESH: Int = 0
    /**
     * REFRESH (0) and LOADMORE (1) are passed to the presenter and compared again in
     * getDataListSuccess.
     */
    private val LOADMORE: Int = 1

    private fun initView() {
        val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter = OpenPartyAdapter(R.layout.item_fragment_open_party, mDataList)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        mAdapter.bindToRecyclerView(requireView().findViewById(R.id.mRecyclerView))
    }

    private fun initData() {
        showLoading()
        // Requests page 1 with the default size of 10 as a refresh.
        mPresenter.getDataList(mPageNum, mPageSize, REFRESH)
    }

    private fun initListener() {
        requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setOnRefreshListener {
            mPageNum = 1
            showLoading()
            mPresenter.getDataList(mPageNum, mPageSize, REFRESH)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setOnLoadMoreListener {
            // Raises the page before the request, so the first load-more after a refresh asks for
            // page 2.
            mPageNum++
            mPresenter.getDataList(mPageNum, mPageSize, LOADMORE)
        }
        // The position i indexes mDataList directly, and navigation happens only when
        // ClickHelper.isNotFastClick returns true.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            if (ClickHelper.isNotFastClick()) {
                ARouter.getInstance().build("/TIANJINALPartyWorld/PartyWorld")
                    .withString("htmlUrl", mDataList[i].htmlUrl)
                    .withString("title", "党务公开详情")
                    .navigation()
            }

        }
    }

    /**
     * On a refresh, an empty page clears the list and shows the empty layout. On a load-more, an
     * empty page leaves the list unchanged and marks it as having no more data.
     */
    override fun getDataListSuccess(t: OpenPartyBean, refresh: Int) {
        hideLoading()
        if (refresh == REFRESH) {
            requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).finishRefresh()
            // An empty first page clears mDataList and sets the empty view.
            if (t.list == null || t.list!!.isEmpty()) {
                mDataList.clear()
                mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
            } else {
                mDataList.clear()
                mDataList.addAll(t.list!!)
            }
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).finishLoadMore()
            if (t.list == null || t.list!!.isEmpty()) {
                requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setNoMoreData(true)
            } else {
                mDataList.addAll(t.list!!)
            }
        }
        mAdapter.notifyDataSetChanged()
        // After a refresh, load-more is enabled again so the new first page can be followed by
        // page 2.
        if (refresh == REFRESH) requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setNoMoreData(false)
    }
}

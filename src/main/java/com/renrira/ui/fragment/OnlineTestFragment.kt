/*
 * Shows one tab of online tests, chosen by the title and type passed through newInstance.
 * onViewCreated reads those arguments, then builds the list, starts the first request and wires
 * the listeners, in that order. When type is 0, the presenter returns every vote and this fragment
 * keeps only those whose votingStatus matches the tab. For any other type, the request carries the
 * tab's status code and page, and each exam is turned into a row. Both success callbacks refill
 * the shared mDataList that the adapter draws, and pull-to-refresh repeats the same request.
 */
package com.renrira.ui.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.base.ui.fragment.BaseMvpFragment
import com.base.utils.ClickHelper
import com.renrira.R
import com.renrira.adapter.OnlineTestAdapter
import com.renrira.data.protocol.OnlineExamBean
import com.renrira.data.protocol.OnlineTestDetailBean
import com.renrira.data.protocol.OnlineTestInfoBean
import com.renrira.injection.component.DaggerPartyWorldComponent
import com.renrira.injection.module.PartyWorldModule
import com.renrira.presenter.OnlineTestPresenter
import com.renrira.presenter.view.OnlineTestView
import com.renrira.ui.activity.OnlineExamWebActivity
import com.renrira.ui.activity.VoteDetailActivity
import com.evsarix.common.UserManager

import kotlinx.android.synthetic.main.fragment_online_test.*
import org.jetbrains.anko.startActivity

/**
 * Implements OnlineTestView so the presenter can hand its results back through the two success
 * callbacks.
 */
class OnlineTestFragment : BaseMvpFragment<OnlineTestPresenter>(), OnlineTestView {


    /**
     * Builds the Dagger component from the activity component and injects the presenter; setting
     * mView then lets the presenter call back into this fragment.
     */
    override fun injectComponent() {
        DaggerPartyWorldComponent.builder()
                .activityComponent(mActivityComponent)
                .partyWorldModule(PartyWorldModule())
                .build()
                .inject(this)
        mPresenter.mView = this
    }

    private val LOADMORE = 1
    private var REFRESH = 0
    /**
     * Status code sent with exam requests and copied into each exam row; stays 0 when the title
     * matches no tab.
     */
    private var mStatus: Int = 0
    /**
     * Only ever set to 1, so every exam request asks for page 1 with mPageSize rows.
     */
    private var mPageNum = 1
    private val mPageSize = 10
    /**
     * The adapter holds this same list, so the callbacks change it in place and then notify the
     * adapter.
     */
    private val mDataList = ArrayList<OnlineTestDetailBean>()
    private lateinit var mAdapter: OnlineTestAdapter
    private var mType = 0
    private var mTitle = ""
    companion object {
        fun newInstance(title: String, type: Int): OnlineTestFragment {
            val fragment = OnlineTestFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_online_test, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            mTitle = it.getString("title")
            mType = it.getInt("type", 0)
        }

        // initView must come before initListener because it creates mAdapter, and initData needs
        // mTitle and mType, which are read just above.
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter = OnlineTestAdapter(
                R.layout.item_fragment_online_test,
                mDataList
        )
        mRecyclerView.adapter = mAdapter
        mAdapter.bindToRecyclerView(mRecyclerView)
        // The empty layout appears whenever mDataList has no rows, such as after a filter keeps
        // nothing.
        mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
        // Only pull-to-refresh is enabled, which fits the single fixed page.
        mSmartRefreshLayout.setEnableLoadMore(false)
        mSmartRefreshLayout.setEnableRefresh(true)
    }

    private fun initData() {
        // Maps the tab title to a status code; for example, "执行中" gives 1 and an unknown title
        // keeps 0.
        when (mTitle) {
            "未开始" -> mStatus = 0
            "执行中" -> mStatus = 1
            "已结束" -> mStatus = 2
        }
        showLoading()
        // The vote list is fetched whole, while exams are paged and sent their status, page and
        // size as strings.
        if (mType == 0)
            mPresenter.getOnlineTestList()
        else
            mPresenter.getOnlineExam(mStatus.toString(), mPageNum.toString(), mPageSize.toString())
    }

    private fun initListener() {
        mAdapter.setOnItemClickListener { _, _, i ->
            if (ClickHelper.isNotFastClick()) {
                if (mType == 0)
                    // Vote rows open the detail screen with the whole bean as the "voteBean"
                    // extra.
                    requireActivity().startActivity<VoteDetailActivity>(Pair("voteBean", mDataList[i]))
                else
                    requireActivity().startActivity<OnlineExamWebActivity>(
                            Pair("url", mDataList[i].url!!)
                            , Pair("title", mDataList[i].title!!)
                    )
            }

        }
        mSmartRefreshLayout.setOnRefreshListener {
            if (mType == 0)
                mPresenter.getOnlineTestList()
            else {
                // A refresh always restarts from the first page.
                mPageNum = 1
                mPresenter.getOnlineExam(mStatus.toString(), mPageNum.toString(), mPageSize.toString())
            }


        }
    }

    override fun getOnlineExamSuccess(t: OnlineExamBean) {
        // Ends the refresh indicator for both the first load and later pulls.
        mSmartRefreshLayout.finishRefresh()
        Log.e("在线考试", t.toString())
        // A null or empty list clears the rows already shown.
        mDataList.clear()
        mAdapter.notifyDataSetChanged()
        if (t.list != null && t.list!!.isNotEmpty()) {
            mDataList.clear()
            t.list?.let {
                for (item in it) {
                    var tempBean = OnlineTestDetailBean()
                    tempBean.title = item.title
                    tempBean.startTime = item.beginTime
                    tempBean.endTime = item.endTime
                    // exam link carries the current user's id, phone and name as path segments
                    tempBean.url = "" + item.examUrl + "/" + UserManager.getInstance().user?.staffId + "/" + UserManager.getInstance().user?.staffPhone + "/" + UserManager.getInstance().user?.staffName + "/10000268"
                    tempBean.score = item.score
                    tempBean.isSubmit = item.isSubmit
                    // Stores the tab status as text, so a row in the status 1 tab gets "1".
                    tempBean.state = "" + mStatus
                    mDataList.add(tempBean)
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun getOnlineTestListSuccess(t: OnlineTestInfoBean) {
        mSmartRefreshLayout.finishRefresh()
        Log.e("在线考试", t.toString())
        mDataList.clear()
        mAdapter.notifyDataSetChanged()
        // Tab statuses 0, 1 and 2 keep votes with votingStatus 1, 2 and 3, so the status 1 tab
        // keeps only votingStatus 2. Other values are dropped.
        if (t.activityVoting.isNotEmpty()) {
            mDataList.clear()
            when (mTitle) {
                "未开始" -> {
                    for (item in t.activityVoting) {
                        if (item.votingStatus == 1) {
                            mDataList.add(item)
                        }
                    }
                }
                "执行中" -> {
                    for (item in t.activityVoting) {
                        if (item.votingStatus == 2) {
                            mDataList.add(item)
                        }
                    }
                }
                "已结束" -> {
                    for (item in t.activityVoting) {
                        if (item.votingStatus == 3) {
                            mDataList.add(item)
                        }
                    }
                }
            }

            mAdapter.notifyDataSetChanged()
        }
    }
}

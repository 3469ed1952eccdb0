/*
 * Shows a paged list from FxDynamicPresenter.queryLeadershipList, twenty per page, in a
 * DynamicAdapter built over mData. initData shows loading and asks for page 1. Pull to refresh
 * resets page to 1, and load more increments it. Answers arrive in queryLeaderShipList, which sets
 * each item's types and then replaces the rows on page 1 or appends them otherwise. Only rows
 * whose isNews is 0 open LeaderAssignDetailsActivity, which gets the whole bean as "item".
 */
package com.brivavel.ui.activity

import android.support.v7.widget.LinearLayoutManager
import com.base.ui.activity.BaseMvpActivity
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.brivavel.R
import com.brivavel.adapter.DynamicAdapter
import com.brivavel.data.protocol.BannerHeaderLine
import com.brivavel.data.protocol.BrivaVelBean
import com.brivavel.data.protocol.BrivaVelInformationBean
import com.brivavel.data.protocol.PostalLordeDorMessageNotificationBean
import com.brivavel.injection.component.DaggerBrivaVelComponent
import com.brivavel.injection.module.BrivaVelModule
import com.brivavel.presenter.FxDynamicPresenter
import com.brivavel.presenter.view.FxDynamicView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.layout_djblist.*
import org.jetbrains.anko.startActivity

class LeaderAssignListActivity : BaseMvpActivity<FxDynamicPresenter>(), FxDynamicView {

    override fun injectComponent() {
        DaggerBrivaVelComponent.builder().activityComponent(mActivityComponent)
                .brivaVelModule(BrivaVelModule()).build().inject(this)
        mPresenter.mView = this
    }

    private val mData = ArrayList<BrivaVelBean>()
    private val mAdapter: DynamicAdapter by lazy { DynamicAdapter(mData, 1) }
    /**
     * The only paging state; queryLeaderShipList reads it to choose between replacing and
     * appending.
     */
    private var page = 1
    private var size = 20

    override fun getLayoutId(): Int {
        return R.layout.layout_djblist
    }

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter.bindToRecyclerView(mRecyclerView)
        mAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView)
        mRecyclerView.adapter = mAdapter
    }

    override fun initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                page++
                mPresenter.queryLeadershipList(page, size)
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                page = 1
                mPresenter.queryLeadershipList(page, size)
            }
        })

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position] as BrivaVelBean
            // Tapping a row with any other isNews value does nothing.
            if (item.isNews == 0) {
                startActivity<LeaderAssignDetailsActivity>("item" to item)
            }
        }
    }

    override fun initData() {
        showLoading()
        mPresenter.queryLeadershipList(page, size)

    }

    override fun queryLeaderShipList(response: BrivaVelInformationBean) {
        // The response carries no mode, so both the refresh and the load-more states are ended
        // each time.
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
        val list = response.list
        // A null or empty list leaves the current rows as they are.
        if (list != null && list.isNotEmpty()) {
            list.forEach {
                // A type of "視频" gives 4. Otherwise templateType "1" gives 1, and anything else,
                // including "3" or null, gives 2.
                when {
                    it.type == "视频" -> it.types = 4
                    it.templateType == "1" -> it.types = 1
                    else -> it.types = 2
                }
            }
            // Page 1 means the answer came from initData or a refresh. For example, after loading
            // up to page 3, a refresh sets page to 1 and the reply replaces the whole list.
            if (page == 1) {
                mAdapter.replaceData(list)
            } else {
                mAdapter.addData(list)
            }
        }

    }


    /**
     * Required by FxDynamicView; this screen uses only queryLeaderShipList, so the other callbacks
     * do nothing.
     */
    override fun getInformationListSuccess(t: BrivaVelInformationBean, refresh: Int) {
    }

    override fun getUnReadSuccess(size: Int) {
    }

    override fun getMessageNotification(t: PostalLordeDorMessageNotificationBean) {
    }

    override fun getInformationDetailsSuccess(t: BrivaVelInformationBean) {
    }

    override fun getBannerDataListSuccess(t: BannerHeaderLine) {
    }

    override fun getChatStickDataSuccess(data: List<RecentContact>) {
    }


}

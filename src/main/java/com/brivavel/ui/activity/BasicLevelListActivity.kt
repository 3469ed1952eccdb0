/*
 * Shows a paged list of BrivaVelBean items in a DynamicAdapter, fetched with the presenter's
 * getInformationDetails(mPageNum, mPageSize). getInformationDetailsSuccess tags each item with a
 * view type and isNews before adding it to the list. It replaces the rows when mPageNum is 1 and
 * appends them otherwise. Pull-to-refresh resets mPageNum to 1, and load-more increments it before
 * asking for the next page. The other FxDynamicView callbacks are empty.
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
import kotlinx.android.synthetic.main.activity_information_details.*

class BasicLevelListActivity  : BaseMvpActivity<FxDynamicPresenter>(),FxDynamicView{
    override fun queryLeaderShipList(response: BrivaVelInformationBean) {
    }

    override fun getUnReadSuccess(size: Int) {
    }

    override fun getBannerDataListSuccess(t: BannerHeaderLine) {
    }

    override fun getChatStickDataSuccess(data: List<RecentContact>) {
    }

    override fun getInformationListSuccess(t: BrivaVelInformationBean, refresh: Int) {
    }

    override fun getMessageNotification(t: PostalLordeDorMessageNotificationBean) {
    }

    override fun getInformationDetailsSuccess(t: BrivaVelInformationBean) {
        // Both finish calls run whichever gesture started the request, and before the data is
        // checked, so the indicator stops even on a null or empty list.
        mSmartRefreshLayout.finishLoadMore()
        mSmartRefreshLayout.finishRefresh()
        // A null or empty list leaves the adapter as it is, while mPageNum stays at the value it
        // was advanced to.
        t.list?.apply {
            if (isNotEmpty()) {
                // item view types: 4 = video, 1 = template "1", 2 = other
                this.forEach {
                    // The type check comes first, so an item with this type and templateType "1"
                    // still gets 4, not 1.
                    if (it.type == "视频")
                        it.types = 4
                    else if ((it.templateType == "1" )) {
                        it.types = 1
                    } else {
                        it.types = 2
                    }
                    // Every item in the batch gets isNews = 1, whatever its types value.
                    it.isNews = 1
                }
                // With mPageNum 1 (first load or refresh), replaceData drops all earlier rows; any
                // later page is appended.
                if (mPageNum == 1) {
                    mAdapter.replaceData(this)
                } else {
                    mAdapter.addData(this)
                }
            }
        }

    }

    override fun injectComponent() {
        DaggerBrivaVelComponent.builder()
            .activityComponent(mActivityComponent)
            .brivaVelModule(BrivaVelModule())
            .build().inject(this)
        mPresenter.setMView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_information_details
    }

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // mAdapter is lateinit, so this must run before any callback touches it; mDataList is
        // passed in as its initial list.
        mAdapter = DynamicAdapter(mDataList, 2)
        mRecyclerView.adapter = mAdapter
        mAdapter.bindToRecyclerView(mRecyclerView)
        // The empty layout is shown while the adapter holds no rows, including before the first
        // reply.
        mAdapter.setEmptyView(R.layout.layout_empty, mRecyclerView)
        mHeaderBar.setTitle("基层巡礼")
    }

    override fun initData() {
        // The first load uses mPageNum 1, so its reply replaces the rows.
        mPresenter.getInformationDetails(mPageNum, mPageSize)
    }

    override fun initListener() {
        mSmartRefreshLayout.setOnRefreshListener { _ ->
            mPageNum = 1
            mPresenter.getInformationDetails(mPageNum, mPageSize)
        }
        mSmartRefreshLayout.setOnLoadMoreListener { _ ->
            mPageNum += 1
            mPresenter.getInformationDetails(mPageNum, mPageSize)
        }

    }

    private val mDataList = ArrayList<BrivaVelBean>()
    private var mPageNum = 1
    // Each request asks for 30 items.
    private val mPageSize = 30
    private lateinit var mAdapter: DynamicAdapter


}

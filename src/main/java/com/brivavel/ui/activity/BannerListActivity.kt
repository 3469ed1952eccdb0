/*
 * Shows a paged list of banner entries and opens a tapped entry's htmlUrl in BannerDetailActivity.
 * Each page is requested through the presenter's getBannerHeaderLine(page, size). The reply
 * arrives in getBannerDataListSuccess, which replaces the rows when page is 1 and appends them
 * otherwise. Refresh resets page to 1 and load-more advances it, so that shared counter decides
 * whether a reply replaces or appends. Every other FxDynamicView callback is left empty here.
 */
package com.brivavel.ui.activity

import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.base.ext.finish
import com.base.ui.activity.BaseMvpActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.brivavel.R
import com.brivavel.adapter.BannerListAdapter
import com.brivavel.data.protocol.BannerBean
import com.brivavel.data.protocol.BannerHeaderLine
import com.brivavel.data.protocol.BrivaVelInformationBean
import com.brivavel.data.protocol.PostalLordeDorMessageNotificationBean
import com.brivavel.injection.component.DaggerBrivaVelComponent
import com.brivavel.injection.module.BrivaVelModule
import com.brivavel.presenter.FxDynamicPresenter
import com.brivavel.presenter.view.FxDynamicView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_banner_list.*

class BannerListActivity : BaseMvpActivity<FxDynamicPresenter>(), FxDynamicView {

    // mPresenter is only set by inject, so setMView has to come after it; the view must be
    // registered before any request is made.
    override fun injectComponent() {
        DaggerBrivaVelComponent.builder().activityComponent(mActivityComponent)
            .brivaVelModule(BrivaVelModule()).build().inject(this)
        mPresenter.setMView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_banner_list
    }

    override fun initView() {
        mRvList.layoutManager = LinearLayoutManager(mContext)
        // The adapter is bound to mRvList here, and the same list is later passed as the parent
        // for the empty view.
        mAdapter.bindToRecyclerView(mRvList)
        mRvList.adapter = mAdapter
    }

    override fun initListener() {
        mAdapter.onItemClickListener = object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
               // The listener gets the adapter untyped, so this cast assumes every row in it is a
               // BannerBean.
               var bean = mAdapter.data[position] as BannerBean
                BannerDetailActivity.start(mContext,bean.htmlUrl,false)
            }
        }
        mRefreshLayout.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // page is advanced before the request, so the reply sees page > 1 and appends
                // instead of replacing.
                page ++
                mPresenter.getBannerHeaderLine(page,size)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the reply replace the whole list instead of adding to it.
                page =1
                mPresenter.getBannerHeaderLine(page,size)
            }
        })
    }

    override fun initData() {
        // The loading indicator is shown only for this first fetch; getBannerDataListSuccess hides
        // it.
        showLoading()
        mPresenter.getBannerHeaderLine(page,size)
    }

    override fun getUnReadSuccess(size: Int) {
    }

    override fun queryLeaderShipList(response: BrivaVelInformationBean) {
    }

    override fun getBannerDataListSuccess(t: BannerHeaderLine) {
        hideLoading()
        mRefreshLayout.finish()
        val dataList = t.list
        // An empty page leaves the current rows untouched; for example, if page 3 comes back
        // empty, nothing is appended. The emptyViewCount check keeps the empty layout from being
        // set more than once.
        if (dataList.isEmpty()){
            if (mAdapter.emptyViewCount == 0){
                mAdapter.setEmptyView(R.layout.layout_empty,mRvList)
            }
        }else{
            // Example: a refresh sets page 1, so the new 20 rows replace the old ones; a load-more
            // on page 2 appends its rows after them.
            if (page == 1 ){
                mAdapter.setNewData(dataList as MutableList<BannerBean>)
            }else{
                mAdapter.addData(dataList)
            }
        }
    }

    override fun getChatStickDataSuccess(data: List<RecentContact>) {
    }


    override fun getMessageNotification(t: PostalLordeDorMessageNotificationBean) {
    }

    override fun getInformationListSuccess(t: BrivaVelInformationBean,refresh:Int) {

    }

    override fun getInformationDetailsSuccess(t: BrivaVelInformationBean) {

    }

    // Lazy, so the adapter is built on first use, which is in initView.
    private val mAdapter by lazy {
        BannerListAdapter()
    }
    // Pages are counted from 1, and each request asks for size = 20 rows.
    private var page =1
    private var size =20
}

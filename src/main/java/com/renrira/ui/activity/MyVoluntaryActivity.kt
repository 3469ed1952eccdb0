/*
 * Shows the list of voluntary activities the current user takes part in, loaded page by page, and
 * opens an item's web detail page when tapped. injectComponent creates mPresenter and links it to
 * this view, which initView relies on. initView binds the RecyclerView to an adapter backed by
 * mMyDatas, requests the first page, and requests a further page on each pull of the refresh
 * layout. The presenter answers through getMyVoluntaryListDataSuccess, which appends the items and
 * shows or hides the empty view.
 */
package com.renrira.ui.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.util.Log

import com.base.ext.setVisible
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.renrira.R
import com.renrira.adapter.VoluntaryAdapter
import com.renrira.data.protocol.VoluntaryBean
import com.renrira.data.protocol.VoluntaryBeanItem
import com.renrira.injection.component.DaggerPartyWorldComponent
import com.renrira.injection.module.PartyWorldModule
import com.renrira.presenter.MyVoluntaryPresenter
import com.renrira.presenter.view.MyVoluntaryView
import com.evsarix.common.UserManager

import kotlinx.android.synthetic.main.activity_voluntary.*

/**
 *
 * 我参与的活动
 */
class MyVoluntaryActivity : BaseMvpActivity<MyVoluntaryPresenter>(), MyVoluntaryView {


    var adapter: VoluntaryAdapter? = null
    // This list is shared with the adapter, and every page result is appended to it, so it holds
    // all items loaded so far.
    var mMyDatas: ArrayList<VoluntaryBeanItem> = ArrayList()
    var pageSize = 10
    var pageNum = 1

    override fun injectComponent() {
        DaggerPartyWorldComponent.builder()
            .activityComponent(mActivityComponent)
            .partyWorldModule(PartyWorldModule())
            .build().inject(this)
        // Results reach getMyVoluntaryListDataSuccess only through this link.
        mPresenter.mView = this

    }

    override fun initView() {
        var layoutManager = LinearLayoutManager(this)
        adapter = VoluntaryAdapter(R.layout.item_voluntary, mMyDatas)
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.adapter = adapter
        adapter?.replaceData(mMyDatas)
        // The first request passes the literal values 1 and 10, which match the starting pageNum
        // and pageSize.
        mPresenter.getMyVoluntaryListData(1, 10)
        mSmartRefreshLayout.setOnRefreshListener {
            // The page number goes up before the request, so the first pull asks for page 2.
            pageNum++
            mPresenter.getMyVoluntaryListData(pageNum, pageSize)
        }
        adapter?.setOnItemClickListener { adapter, view, position ->
            if (ClickHelper.isNotFastClick()) {
                var item = adapter.getItem(position) as VoluntaryBeanItem
                // The URL is htmlUrl, the item id, staffId, account, staffName and a fixed numeric
                // segment, joined by slashes. A null user puts the text "null" in each of the
                // user's places.
                var path =
                    "${item.htmlUrl}/${item.id.toString()}/${UserManager.getInstance().user?.staffId}/${UserManager.getInstance().user?.account}/${UserManager.getInstance().user?.staffName}/10000269"

                Log.e("路径", path)
                val intent = Intent(this, InformationBulletinDetailActivity::class.java).apply {
                    putExtra("htmlUrl", path)
                    putExtra("title", "活动详情")
                }
                startActivity(intent)
            }
        }
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_voluntary
    }

    override fun getMyVoluntaryListDataSuccess(t: VoluntaryBean) {
        mSmartRefreshLayout.finishRefresh()
        mMyDatas.addAll(t.list)
        adapter?.replaceData(mMyDatas)
        // The empty view shows only when no page so far has delivered any item.
        if (mMyDatas.size == 0) {
            mKonLL.setVisible(true)
        } else {
            mKonLL.setVisible(false)
        }
    }

}

/*
 * Shows the first page of wish entries in a list and reloads it on pull-to-refresh or when an
 * opened screen returns. Injection must run first so the presenter exists and points back at this
 * fragment. onViewCreated then builds the adapter, wires the clicks and sends the first request
 * behind a loading indicator. The presenter answers through onResultTinyWishList, which stops the
 * refresh spinner, keeps the list for click lookups and swaps it into the adapter. Both
 * navigations use request code 100, which onActivityResult checks before reloading.
 */
package com.renrira.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.base.ext.setVisible
import com.base.ui.fragment.BaseMvpFragment
import com.base.utils.ClickHelper
import com.base.widgets.HeaderBar
import com.renrira.R
import com.renrira.adapter.TinyWishListAdapter
import com.renrira.data.protocol.TinyWishBean
import com.renrira.injection.component.DaggerPartyWorldComponent
import com.renrira.injection.module.PartyWorldModule
import com.renrira.presenter.TinyWishListPresenter
import com.renrira.presenter.view.TinyWishListView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class TinyWishListFragment : BaseMvpFragment<TinyWishListPresenter>(), TinyWishListView {

    /**
     * Fixed at 1, and load-more is disabled, so every request fetches this same first page,
     * whether it comes from the first load, a refresh or a returning screen.
     */
    private val mPage = 1                //页码
    /**
     * Page size passed with every request alongside mPage.
     */
    private var mLength = 10             //每页多少
    private lateinit var mTinyWishListAdapter: TinyWishListAdapter
    private var mDetailsType: Int = 0             //进入详情页面
    /**
     * Last list received from the presenter; item clicks read the activity id from it by adapter
     * position, so it must match what the adapter shows.
     */
    private var mTinyList: List<TinyWishBean>? = null             //微心愿列表

    override fun injectComponent() {
        DaggerPartyWorldComponent.builder().activityComponent(mActivityComponent).partyWorldModule(PartyWorldModule()).build().inject(this)
        // The presenter reports results through this view reference, so it is set right after
        // injection and before any request.
        mPresenter.mView = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.activity_tiny_wish_list2, container,false)
    }

    @SuppressLint("WrongConstant")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<HeaderBar>(R.id.mHeader).setVisible(false)

        //设置适配器
        view.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(context)
        mTinyWishListAdapter = TinyWishListAdapter(R.layout.item_wish_list, arrayListOf())
        view.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mTinyWishListAdapter
        mTinyWishListAdapter.bindToRecyclerView(view.findViewById(R.id.mRecyclerView))

        //我的申请
        view.findViewById<ImageView>(R.id.mMyTinywish).setOnClickListener {
            ARouter.getInstance().build("/TLVMICROVOLUNTEERING/MyTinWishListActivity").navigation(activity, 100)
        }

        //详情
        mTinyWishListAdapter.setOnItemClickListener { _, _, i ->
            if (ClickHelper.isNotFastClick()) {
                ARouter.getInstance().build("/TLVMICROVOLUNTEERING/TinWishDetailActivity")
                        .withInt("detailsType", mDetailsType)
                        .withInt("activityId", mTinyList?.get(i)?.activityId!!)
                        .navigation(activity, 100)
            }
        }
        showLoading()
        mPresenter.getWishList("0", mPage, mLength)                  //获取微心愿列表请求
        view.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setEnableLoadMore(false) //禁用加载更多
        view.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setOnRefreshListener {  //刷新
            mPresenter.getWishList("0", mPage, mLength)
        }
    }

    override fun onResultTinyWishList(t: TinyWishBean) {
        hideLoading()
        view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).finishRefresh()
        // A null list changes neither the adapter nor mTinyList, so the old rows stay. An empty
        // list clears the rows and shows the no-data layout.
        if (t.list != null) {
            mTinyList = t.list
            if (t.list!!.isNotEmpty()) {
                mTinyWishListAdapter.replaceData(t.list!!)
            } else {
                mTinyWishListAdapter.replaceData(arrayListOf())
                mTinyWishListAdapter.setEmptyView(R.layout.fragment_nodata_empty)
            }
        }
    }

    //回调更新
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 100 on request 100 reloads. A plain back press returns no such code and
        // leaves the list as it was.
        if (requestCode == 100 && resultCode == 100) {
            mPresenter.getWishList("0", mPage, mLength)
        }
    }

}

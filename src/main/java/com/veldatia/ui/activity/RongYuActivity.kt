/*
 * Shows a list of Honor records fetched by RongyuListPresenter. initData loads the list once
 * behind a loading indicator, and pull-to-refresh reloads it. Each success callback stops the
 * refresh animation and replaces the adapter's whole list.
 */
package com.veldatia.ui.activity

import android.support.v7.widget.LinearLayoutManager

import com.base.ui.activity.BaseMvpActivity
import com.veldatia.R
import com.veldatia.data.protocol.Honor
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.RongyuListPresenter
import com.veldatia.presenter.view.RongYuView
import com.veldatia.ui.adapter.RongYuDataAdapter

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_postal_rongyu_list.*

/**
 * @描述 荣誉列表
 *
 */

class RongYuActivity : BaseMvpActivity<RongyuListPresenter>(), RongYuView {


    private var mAdapter: RongYuDataAdapter = RongYuDataAdapter()

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent)
                .userModule(UserModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun getLayoutId(): Int = R.layout.activity_postal_rongyu_list


    override fun initView() {
        mRvList.layoutManager = LinearLayoutManager(mContext)
        // The adapter is bound to mRvList before the empty view is set, and layout_empty is
        // inflated against that list to show when it has no rows.
        mAdapter.bindToRecyclerView(mRvList)
        mAdapter.setEmptyView(R.layout.layout_empty, mRvList)
        mRvList.adapter = mAdapter

    }

    override fun initListener() {
        mRefreshLayout.setOnRefreshListener { mPresenter.getMyHonorData() }
    }

    override fun initData() {
        showLoading()
        mPresenter.getMyHonorData()
    }

    override fun onGetHonorSuccess(response: ArrayList<Honor>) {
        mRefreshLayout.finishRefresh()
        // setNewData swaps in the full response rather than appending, so repeated refreshes do
        // not duplicate rows.
        mAdapter.setNewData(response)
    }
}

/*
 * Lists credit log entries in a RecyclerView. initView sets up an adapter over an empty list.
 * initData asks the presenter for the log matching the "type" extra, which defaults to 0.
 * onGetCreditsLogResult then fills the adapter or shows an empty-state layout.
 */
package com.veldatia.ui.activity

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.base.ui.activity.BaseMvpActivity
import com.veldatia.R
import com.veldatia.data.protocol.CreditsLogListBean
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.CreditsLogPresenter
import com.veldatia.presenter.view.CreditsLogView
import com.veldatia.ui.adapter.CreditsLogAdapter
import kotlinx.android.synthetic.main.activity_credits_log.*

class CreditsLogActivity : BaseMvpActivity<CreditsLogPresenter>(), CreditsLogView, View.OnClickListener {


    private lateinit var mAdapter: CreditsLogAdapter

    override fun onGetCreditsLogResult(list: List<CreditsLogListBean>) {
        // An empty result only sets the empty view and leaves any rows already shown in place.
        if (list.size <= 0) {
            mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
        } else {
            mAdapter.replaceData(list)
        }
    }

    override fun onClick(v: View?) {
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule())
                .build().inject(this)
        mPresenter.mView = this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_credits_log
    }

    override fun initListener() {

    }

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter starts with an empty mutable list, and replaceData later swaps in the
        // presenter's results.
        mAdapter = CreditsLogAdapter(R.layout.item_my_points, mutableListOf())
        mRecyclerView.adapter = mAdapter
        // Binding the adapter to the RecyclerView gives it a parent to inflate the empty-state
        // layout into when setEmptyView is given a layout id.
        mAdapter.bindToRecyclerView(mRecyclerView)
    }

    override fun initData() {
        val intExtra = intent.getIntExtra("type", 0)
        mPresenter.getCreditsLogList(intExtra)
    }
}

/*
 * Shows a paged list of assessment projects and opens the right assessment screen when a row is
 * tapped. Page 1 is reloaded on resume, on a new intent and on pull-to-refresh, and each load-more
 * asks for the next page. The presenter reports back through getAssessProjectsSuccess or
 * getAssessProjectsError. Both read the shared page counter: success uses it to replace or append
 * rows, and error uses it to roll the counter back. injectComponent must attach this activity as
 * the presenter's view before any request is made.
 */
package com.calnotra.fxcadrecenter.ui.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ext.finish
import com.base.ui.activity.BaseMvpActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.calnotra.fxcadrecenter.R
import com.calnotra.fxcadrecenter.data.protocol.AssessProject
import com.calnotra.fxcadrecenter.injection.component.DaggerFxCadreComponent
import com.calnotra.fxcadrecenter.injection.module.FxCadreModule
import com.calnotra.fxcadrecenter.presenter.TestListPresenter
import com.calnotra.fxcadrecenter.presenter.view.TestListView
import com.calnotra.fxcadrecenter.ui.adapter.YearTestAdapter
import kotlinx.android.synthetic.main.activity_test_list.*

@Route(path = "/FX_CADRE_CENTER/TestList")
class TestListActivity : BaseMvpActivity<TestListPresenter>(), TestListView {

    // Row clicks compare assessType with these strings; a value other than "1" or "0" opens
    // nothing.
    private val TYPE_YEAR = "1"         //年度考核
    private val TYPE_SPECIAL = "0"      //专项考核

    // The callbacks read this after the response arrives, so it must still hold the page that was
    // requested.
    private var page = 1
    private val mAdapter: YearTestAdapter by lazy { YearTestAdapter() }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Resetting to 1 makes the response replace the list instead of appending to it.
        page = 1
        mPresenter.getAssessProjects(page)
    }

    override fun injectComponent() {
        DaggerFxCadreComponent.builder()
                .activityComponent(mActivityComponent)
                .fxCadreModule(FxCadreModule())
                .build()
                .inject(this)
        // Without this the presenter has no view to deliver results to.
        mPresenter.mView = this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_test_list
    }

    override fun initView() {
        mRvList.layoutManager = LinearLayoutManager(mContext)
        mAdapter.bindToRecyclerView(mRvList)
        mRvList.adapter = mAdapter
    }

    override fun initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                mPresenter.getAssessProjects(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter is raised before the request; if it fails, the error handler steps
                // it back. For example, a failed load of page 3 returns it to 2, so the next
                // load-more asks for 3 again.
                page++
                mPresenter.getAssessProjects(page)
            }

        })

        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder?>?, view: View?, i: Int) {
                val item = mAdapter.data[i] as AssessProject
                if (item.assessType == TYPE_YEAR) {
                    YearAssessActivity.start(mContext, item.id.toString(), item.assessTitle)
                } else if (item.assessType == TYPE_SPECIAL) {
                    TestSpecialActivity.start(mContext, item.serverUrl)
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground reloads page 1 and replaces the pages loaded so far.
        page = 1
        mPresenter.getAssessProjects(page)

    }

    override fun getAssessProjectsSuccess(response: ArrayList<AssessProject>) {
        mRefreshLayout.finish()
        // An empty page is treated as the end of the list and turns load-more off; any non-empty
        // page turns it back on.
        mRefreshLayout.setEnableLoadMore(response.isNotEmpty())
        if (response.isEmpty()) {
            // A count of 0 means no empty view has been set yet, so it is set only once.
            if (0 == mAdapter.emptyViewCount) {
                mAdapter.setEmptyView(R.layout.layout_empty, mRvList)
            }
            return
        }
        // After a refresh, page 1 replaces the data; load-more with page 2 or higher appends it.
        if (page == 1) {
            mAdapter.setNewData(response)
        } else {
            mAdapter.addData(response)
        }
    }

    override fun getAssessProjectsError() {
        mRefreshLayout.finish()
        // The counter never goes below 1, so a failed refresh still leaves page 1.
        if (page > 1) {
            page--
        }
        if (0 == mAdapter.emptyViewCount) {
            mAdapter.setEmptyView(R.layout.layout_empty, mRvList)
        }
    }

    override fun initData() {
        // This only shows the loading indicator; onResume starts the actual request.
        showLoading()
    }

}

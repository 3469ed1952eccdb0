/*
 * Shows one list of yearly grade detail records in a pull-to-refresh screen, in one of four modes
 * chosen by an integer type carried in the launching intent. The companion start functions put an
 * id and that type into the intent, and initView reads them back and binds only the matching
 * adapter to the list. The injected presenter is asked for data on first load and on each
 * pull-to-refresh. Results come back through onResultYearGradeDetailList, which routes them to the
 * same adapter selected by type.
 */
package com.rallaria.ui.activity

import android.content.Context
import android.support.v7.widget.LinearLayoutManager

import com.base.ui.activity.BaseMvpActivity
import com.rallaria.R
import com.rallaria.data.protocol.YearGradeDetail
import com.rallaria.injection.component.DaggerFxTaskComponent
import com.rallaria.injection.module.FxTaskModule
import com.rallaria.presenter.FxTaskCheckMorePresenter
import com.rallaria.presenter.view.FxTaskCheckMoreView
import com.rallaria.ui.adapter.FxTaskCheckAddAdapter
import com.rallaria.ui.adapter.FxTaskCheckGradeAdapter
import com.rallaria.ui.adapter.FxTaskCheckManagerAdapter
import com.rallaria.ui.adapter.FxTaskCheckSubtractAdapter

import kotlinx.android.synthetic.main.layout_refresh_list.*
import org.jetbrains.anko.startActivity

class FxTaskCheckMoreActivity : BaseMvpActivity<FxTaskCheckMorePresenter>(), FxTaskCheckMoreView {

    /**
     * Both id and type are filled from the intent in initView and sent with every presenter
     * request; type also decides which of the four adapters is used.
     */
    private var id: String = ""
    private var type: Int = 0

    private val mManagerAdapter by lazy {
        FxTaskCheckManagerAdapter()
    }

    private val mGradeAdapter by lazy {
        FxTaskCheckGradeAdapter()
    }

    private val mSubtractAdapter by lazy {
        FxTaskCheckSubtractAdapter()
    }

    private val mAddAdapter by lazy {
        FxTaskCheckAddAdapter()
    }

    /**
     * These values are what the start functions write into the "type" extra and what initView and
     * onResultYearGradeDetailList compare against.
     */
    companion object {
        val TYPE_MANAGER = 3

        val TYPE_GRADE = 4

        val TYPE_SUBTRACT = 1

        val TYPE_ADD = 2

        fun startManager(context: Context, id: String, name: String) {
            context.startActivity<FxTaskCheckMoreActivity>(
                "id" to id, "type" to TYPE_MANAGER
            )
        }

        fun startGrade(context: Context, id: String, name: String) {
            context.startActivity<FxTaskCheckMoreActivity>(
                "id" to id, "type" to TYPE_GRADE
            )
        }

        fun startSubtract(context: Context, id: String, name: String) {
            context.startActivity<FxTaskCheckMoreActivity>(
                "id" to id, "type" to TYPE_SUBTRACT
            )
        }

        fun startAdd(context: Context, id: String, name: String) {
            context.startActivity<FxTaskCheckMoreActivity>(
                "id" to id, "type" to TYPE_ADD
            )
        }
    }

    override fun injectComponent() {
        DaggerFxTaskComponent.builder().activityComponent(mActivityComponent).fxTaskModule(FxTaskModule()).build()
            .inject(this)
        // The presenter only exists after inject runs, so this assignment must follow it; it lets
        // the presenter deliver results back to this activity.
        mPresenter.mView = this
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_refresh_list
    }

    override fun initView() {
        id = intent.getStringExtra("id")
        // A missing "type" extra gives 0, which matches none of the four constants, so no adapter
        // is bound and results are dropped.
        type = intent.getIntExtra("type", 0)
        mHeaderBar.setTitle("详情")
        // Each request returns the whole list, so only refresh is offered and there is no paging.
        mRefreshLayout.setEnableLoadMore(false)
        mRvList.layoutManager = LinearLayoutManager(mContext)
        if (type == TYPE_MANAGER) {
            mManagerAdapter.bindToRecyclerView(mRvList)
            mManagerAdapter.setEmptyView(R.layout.fragment_nodata_empty)
            // The empty view is kept off until data arrives, so the no-data placeholder does not
            // flash during the first load.
            mManagerAdapter.isUseEmpty(false)
            mRvList.adapter = mManagerAdapter
        } else if (type == TYPE_GRADE) {
            mGradeAdapter.bindToRecyclerView(mRvList)
            mGradeAdapter.setEmptyView(R.layout.fragment_nodata_empty)
            mGradeAdapter.isUseEmpty(false)
            mRvList.adapter = mGradeAdapter
        } else if (type == TYPE_SUBTRACT) {
            mSubtractAdapter.bindToRecyclerView(mRvList)
            mSubtractAdapter.setEmptyView(R.layout.fragment_nodata_empty)
            mSubtractAdapter.isUseEmpty(false)
            mRvList.adapter = mSubtractAdapter
        } else if (type == TYPE_ADD) {
            mAddAdapter.bindToRecyclerView(mRvList)
            mAddAdapter.setEmptyView(R.layout.fragment_nodata_empty)
            mAddAdapter.isUseEmpty(false)
            mRvList.adapter = mAddAdapter
        }
    }

    override fun initListener() {
        mRefreshLayout.setOnRefreshListener {
            // Repeats the initial request with the same id and type; the result replaces the list
            // through setNewData rather than appending.
            mPresenter.getYearGradeDetailListData(id, type)
        }
    }

    override fun initData() {
        showLoading()
        mPresenter.getYearGradeDetailListData(id, type)
    }

    override fun onResultYearGradeDetailList(response: ArrayList<YearGradeDetail>) {
        // The refresh indicator is stopped on every result, whatever the type.
        mRefreshLayout.finishRefresh()
        if (type == TYPE_MANAGER) {
            // The empty view is turned on only for an empty response: zero records shows the
            // no-data layout, while three records show three rows and keep it hidden.
            mManagerAdapter.isUseEmpty(response.isEmpty())
            mManagerAdapter.setNewData(response)
        } else if (type == TYPE_GRADE) {
            mGradeAdapter.isUseEmpty(response.isEmpty())
            mGradeAdapter.setNewData(response)
        } else if (type == TYPE_SUBTRACT) {
            mSubtractAdapter.isUseEmpty(response.isEmpty())
            mSubtractAdapter.setNewData(response)
        } else if (type == TYPE_ADD) {
            mAddAdapter.isUseEmpty(response.isEmpty())
            mAddAdapter.setNewData(response)
        }
    }
}

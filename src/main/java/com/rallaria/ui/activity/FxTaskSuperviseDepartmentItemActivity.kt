/*
 * Shows one department's supervise items in a pull-to-refresh list. start() passes the department
 * id as the "deptId" extra, and initView reads it back into deptId. The first load in initData and
 * every pull-down refresh both ask the presenter for that department's list. Each result arrives
 * in onResultDepartmentSupervise, which ends the refresh and replaces the rows. Tapping a row
 * opens the detail screen for that row's id.
 */
package com.rallaria.ui.activity

import android.content.Context
import android.support.v7.widget.LinearLayoutManager

import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.rallaria.R
import com.rallaria.data.protocol.DepartmentSuperviseItem
import com.rallaria.injection.component.DaggerFxTaskComponent
import com.rallaria.injection.module.FxTaskModule
import com.rallaria.presenter.FxTaskSuperviseDepartmentItemPresenter
import com.rallaria.presenter.view.FxTaskSuperviseDepartmentItemView
import com.rallaria.ui.adapter.FxTaskSuperviseDepartmentItemAdapter

import kotlinx.android.synthetic.main.layout_refresh_list.*
import org.jetbrains.anko.startActivity

/**
 *@dec: 指定部门核查清单列表
 */
class FxTaskSuperviseDepartmentItemActivity: BaseMvpActivity<FxTaskSuperviseDepartmentItemPresenter>(),FxTaskSuperviseDepartmentItemView{

    companion object {
        /**
         * The extra key must stay "deptId", because initView reads the id back under that exact
         * key.
         */
        fun start(context: Context,deptId:String) {
            context.startActivity<FxTaskSuperviseDepartmentItemActivity>(
                "deptId" to  deptId
            )
        }
    }

    private val mAdapter by lazy {
        FxTaskSuperviseDepartmentItemAdapter()
    }
    /**
     * Filled from the launching intent in initView; both the initial load and each refresh send
     * this value.
     */
    private var deptId:String = ""

    override fun injectComponent() {
        DaggerFxTaskComponent.builder().activityComponent(mActivityComponent).fxTaskModule(FxTaskModule())
            .build().inject(this)
        // The presenter gets this view here, right after injection, before any list request is
        // made.
        mPresenter.setMView(this)
    }

    override fun getLayoutId(): Int = R.layout.layout_refresh_list

    override fun initView() {
        deptId = intent.getStringExtra("deptId")
        mHeaderBar.setTitle("列表")
        mRvList.layoutManager = LinearLayoutManager(mContext)
        mAdapter.bindToRecyclerView(mRvList)
        mAdapter.setEmptyView(R.layout.layout_empty)
        // Keeps the empty layout hidden until a result arrives, so it does not show while the
        // first load runs.
        mAdapter.isUseEmpty(false)
        mRvList.adapter = mAdapter
        // Only pull-down refresh is offered; each refresh reloads the whole list.
        mRefreshLayout.setEnableLoadMore(false)
    }

    override fun initListener() {
        mRefreshLayout.setOnRefreshListener {
           mPresenter.getDepartmentSuperviseListData(deptId)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickHelper.isNotFastClick()){
                // The ClickHelper check must pass first; the tapped row's id is then sent to the
                // detail screen as a string.
                FxTaskSuperviseDepartmentDetailActivity.start(mContext,(mAdapter.data[position] as DepartmentSuperviseItem).id.toString())
            }
        }
    }

    override fun initData() {
        showLoading()
        mPresenter.getDepartmentSuperviseListData(deptId)
    }

    override fun onResultDepartmentSupervise(response: ArrayList<DepartmentSuperviseItem>) {
      mRefreshLayout.finishRefresh()
        // An empty response turns the empty layout on; for example, 3 items leave it hidden.
        mAdapter.isUseEmpty(response.isEmpty())
        mAdapter.setNewData(response)
    }

}

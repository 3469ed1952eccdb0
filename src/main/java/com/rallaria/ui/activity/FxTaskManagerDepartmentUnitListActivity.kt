/*
 * Lists the sub-items for one department and one first-level target, and opens the detail screen
 * for a tapped item. Both keys come in through start. initData and pull-to-refresh send the same
 * request, and onResultUnitList stops the refresh and replaces the adapter's data. The adapter's
 * empty layout is attached up front but only turned on once a result comes back empty.
 */
package com.rallaria.ui.activity

import android.content.Context
import android.support.v7.widget.LinearLayoutManager

import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.rallaria.R
import com.rallaria.data.protocol.ManagerDepartmentUnit
import com.rallaria.injection.component.DaggerFxTaskComponent
import com.rallaria.injection.module.FxTaskModule
import com.rallaria.presenter.FxTaskManagerDepartmentUnitListPresenter
import com.rallaria.presenter.view.FxTaskManagerDepartmentUnitListView
import com.rallaria.ui.adapter.TaskUnitsListAdapter

import kotlinx.android.synthetic.main.activity_fxtaskunitslist.*

import org.jetbrains.anko.startActivity

/**
 * 联动责任部门分项列表
 */

class FxTaskManagerDepartmentUnitListActivity : BaseMvpActivity<FxTaskManagerDepartmentUnitListPresenter>(),
        FxTaskManagerDepartmentUnitListView{

    private var deptId = ""
    private var oneTargetName = ""
    /**
     * Built on first use in initView, then bound to mRvList.
     */
    private val mAdapter by lazy { TaskUnitsListAdapter() }

    override fun injectComponent() {
        DaggerFxTaskComponent.builder().activityComponent(mActivityComponent).fxTaskModule(FxTaskModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fxtaskunitslist
    }

    override fun initView() {
        deptId = intent.getStringExtra("deptId")
        // start stores its targetOneTarget argument under this same "oneTargetName" key.
        oneTargetName = intent.getStringExtra("oneTargetName")

        mHeaderBar.setTitle("列表")

        mRvList.layoutManager = LinearLayoutManager(mContext)
        mAdapter.bindToRecyclerView(mRvList)
        mAdapter.setEmptyView(R.layout.fragment_nodata_empty)//设置缺省布局
        // Kept off so the empty layout does not appear while the first request is still running.
        mAdapter.isUseEmpty(false)//暂不使用缺省布局
        mRvList.adapter = mAdapter
    }

    override fun initData() {
        showLoading()
        mPresenter.getLinkageDepartmentUnitData(deptId,oneTargetName)
    }

    override fun initListener() {
        // Repeats the initial request with the same two keys; the result lands in onResultUnitList
        // like the first load.
        mRefreshLayout.setOnRefreshListener {
            mPresenter.getLinkageDepartmentUnitData(deptId,oneTargetName)
        }

        //item点击
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickHelper.isNotFastClick()){
                // Runs only when ClickHelper.isNotFastClick returns true; position indexes the
                // adapter's current data list.
                val unit = mAdapter.data[position] as ManagerDepartmentUnit
                // The item's id becomes the nodeId that the detail screen loads.
                FxTaskManagerDepartmentUnitDetailActivity.start(mContext,unit.id.toString())
            }
        }
    }

    /**
     * 请求联动责任部门分项列表数据回调
     */
    override fun onResultUnitList(response: ArrayList<ManagerDepartmentUnit>) {
        // Stops the pull-to-refresh indicator started by the listener.
        mRefreshLayout.finishRefresh()

        // An empty list turns the empty layout on, and a later non-empty list turns it off again
        // before the new data is set.
        mAdapter.isUseEmpty(response.isEmpty())//无数据时显示缺省布局
        mAdapter.setNewData(response)
    }

    companion object {
        fun start(context: Context,deptId:String,targetOneTarget:String) {
            context.startActivity<FxTaskManagerDepartmentUnitListActivity>("deptId" to deptId, "oneTargetName" to targetOneTarget)
        }
    }
}

/*
 * Shows the department items for the target name passed in the intent, in two lists that the
 * header's right button swaps between. initData shows loading and asks the presenter for data, and
 * the presenter answers through onResultLinkageList, which ends any pull-to-refresh and puts the
 * same list into both adapters, so switching lists needs no new request. Tapping an item in either
 * list opens FxTaskManagerDepartmentUnitListActivity with that item's deptId as a string and its
 * targetOneTarget. Pull-to-refresh repeats the request with the stored targetName.
 */
package com.rallaria.ui.activity

import android.content.Context
import android.support.v7.widget.LinearLayoutManager

import com.base.ext.gone
import com.base.ext.onClick
import com.base.ext.visible
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.rallaria.R
import com.rallaria.data.protocol.ManagerDepartmentItem
import com.rallaria.injection.component.DaggerFxTaskComponent
import com.rallaria.injection.module.FxTaskModule
import com.rallaria.presenter.FxTaskManagerDepartmentListPresenter
import com.rallaria.presenter.view.FxTaskManagerDepartmentListListView
import com.rallaria.ui.adapter.FxTaskManagerDepartmentListAdapter
import com.rallaria.ui.adapter.FxTaskManagerDepartmentPercentAdapter
import kotlinx.android.synthetic.main.activity_fxtask_linkage_list.*

import org.jetbrains.anko.startActivity

class FxTaskManagerDepartmentListActivity : BaseMvpActivity<FxTaskManagerDepartmentListPresenter>(),
    FxTaskManagerDepartmentListListView {

    /**
     * start puts the name under the "targetName" key that initView reads back, so both keys must
     * match.
     */
    companion object {
        //开启页面
        fun start(context: Context, targetName: String
        ) = context.startActivity<FxTaskManagerDepartmentListActivity>(
            "targetName" to targetName
        )
    }

    private val mPercentAdapter : FxTaskManagerDepartmentPercentAdapter by lazy { FxTaskManagerDepartmentPercentAdapter() }
    private val mListAdapter : FxTaskManagerDepartmentListAdapter by lazy { FxTaskManagerDepartmentListAdapter() }

    /**
     * Tracks which list the toggle treats as showing; starting true means the first tap hides
     * mRvPercent and shows mRvList.
     */
    private var isPercent = true // 判断当前是否是百分比
    private var targetName = ""

    override fun injectComponent() {
        DaggerFxTaskComponent.builder()
            .activityComponent(mActivityComponent)
            .fxTaskModule(FxTaskModule())
            .build()
            .inject(this)
        // Set after inject so the injected presenter has this view to deliver onResultLinkageList
        // to.
        mPresenter.mView = this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fxtask_linkage_list
    }

    override fun initView() {
        targetName = intent.getStringExtra("targetName")
        mHeaderBar.setTitle(targetName)
        //百分比
        mRvPercent.layoutManager = LinearLayoutManager(mContext)
        mPercentAdapter.bindToRecyclerView(mRvPercent)
        mPercentAdapter.setEmptyView(R.layout.fragment_nodata_empty)
        // The empty placeholder stays off until a response arrives, so it is not shown before the
        // first load finishes.
        mPercentAdapter.isUseEmpty(false)
        mRvPercent.adapter = mPercentAdapter

        //列表
        mRvList.layoutManager = LinearLayoutManager(mContext)
        mListAdapter.bindToRecyclerView(mRvList)
        mListAdapter.setEmptyView(R.layout.fragment_nodata_empty)
        mListAdapter.isUseEmpty(false)
        mRvList.adapter = mListAdapter
    }

    override fun initListener() {
        //点击切换
        mHeaderBar.rightView.onClick {
            if (isPercent){
                mRvPercent.gone()
                mRvList.visible()
                // In each branch the right button gets the icon of the list that was just hidden.
                mHeaderBar.rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_percent_type,0,0,0)
            }else{
                mRvPercent.visible()
                mRvList.gone()
                mHeaderBar.rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_list_type,0,0,0)
            }
            // Flipped after the branch, so the next tap takes the opposite branch.
            isPercent = !isPercent
        }

        //点击item
        mPercentAdapter.setOnItemClickListener { _, _, position ->
            if (ClickHelper.isNotFastClick()){
                // The cast relies on the adapter data coming only from onResultLinkageList, which
                // supplies ManagerDepartmentItem entries.
                val item = mPercentAdapter.data[position] as ManagerDepartmentItem
                FxTaskManagerDepartmentUnitListActivity.start(
                    mContext,
                    item.deptId.toString(),
                    item.targetOneTarget
                )
            }
        }

        mListAdapter.setOnItemClickListener { _, _, position ->
            if (ClickHelper.isNotFastClick()){
                val item = mListAdapter.data[position] as ManagerDepartmentItem
                FxTaskManagerDepartmentUnitListActivity.start(
                    mContext,
                    item.deptId.toString(),
                    item.targetOneTarget
                )
            }
        }

        //刷新
        mRefreshLayout.setOnRefreshListener {
            // Reuses the name read in initView; onResultLinkageList calls finishRefresh to stop
            // the spinner.
            mPresenter.getLinkageDepartmentData(targetName)
        }
    }

    override fun initData() {
        showLoading()
        mPresenter.getLinkageDepartmentData(targetName)
    }

    override fun onResultLinkageList(response: ArrayList<ManagerDepartmentItem>) {
        mRefreshLayout.finishRefresh()
        // isUseEmpty is set before setNewData in both adapters: an empty response shows the
        // placeholder in both lists, while three items give three rows in each and no placeholder.
        mPercentAdapter.isUseEmpty(response.isEmpty())
        mPercentAdapter.setNewData(response)
        mListAdapter.isUseEmpty(response.isEmpty())
        mListAdapter.setNewData(response)
    }


}

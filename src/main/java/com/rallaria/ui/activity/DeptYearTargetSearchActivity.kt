/*
 * Searches a department's yearly tasks by keyword and lists the matches. injectComponent has
 * Dagger supply the presenter and then attaches this activity as the presenter's view, and query
 * results come back through onDeptYearTargetSuccess. initView reads the extras set by start and
 * wires the adapter, with an empty-state layout, into the RecyclerView. initListener sends a query
 * when the keyboard's search action fires, and an empty keyword clears the list locally without
 * querying.
 */
package com.rallaria.ui.activity

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.base.ui.activity.BaseMvpActivity
import com.base.utils.KeyboardUtils
import com.rallaria.R
import com.rallaria.data.protocol.ItemTargetDetail
import com.rallaria.injection.component.DaggerFxTaskComponent
import com.rallaria.injection.module.FxTaskModule
import com.rallaria.presenter.DeptYearTargetSearchPresenter
import com.rallaria.presenter.view.DeptYearTargetSearchView
import com.rallaria.ui.adapter.DeptYearTargetItemAdapter

import kotlinx.android.synthetic.main.activity_dept_year_target_search.*

import org.jetbrains.anko.startActivity

class DeptYearTargetSearchActivity : BaseMvpActivity<DeptYearTargetSearchPresenter>(),DeptYearTargetSearchView {

    private var deptName:String = "年度任务清单"
    private var deptId:Int = 0
    /**
     * Created on first use, which is in initView.
     */
    private val mAdapter : DeptYearTargetItemAdapter by lazy {
        DeptYearTargetItemAdapter()
    }

    companion object {
        fun start(context:Context,deptName:String,deptId:Int) = context.startActivity<DeptYearTargetSearchActivity>("deptName" to deptName,"deptId" to deptId)
    }

    override fun injectComponent() {
        DaggerFxTaskComponent.builder()
                .activityComponent(mActivityComponent)
                .fxTaskModule(FxTaskModule())
                .build()
                .inject(this)
        // Must follow inject(), since inject() is what assigns mPresenter.
        mPresenter.mView = this
    }

    override fun getLayoutId(): Int = R.layout.activity_dept_year_target_search

    override fun initView() {
        deptName = intent.getStringExtra("deptName") ?: deptName
        deptId = intent.getIntExtra("deptId",deptId)

        mHeaderBar.setTitle(deptName)

        mRvList.layoutManager = LinearLayoutManager(mContext)
        mAdapter.bindToRecyclerView(mRvList)
        // The empty layout appears whenever the data list is empty, both before the first search
        // and after results are cleared.
        mAdapter.setEmptyView(R.layout.layout_empty,mRvList)
        mRvList.adapter = mAdapter

    }

    override fun initListener() {
        // Returning false marks the action as not consumed, so the editor's default handling still
        // runs.
        mEtSearch.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                KeyboardUtils.closeInputMethod(mContext,mEtSearch)

                val key = mEtSearch.text.toString()
                if(key.isEmpty()){
                    // An empty keyword clears the shown results without calling the presenter. The
                    // adapter is notified only if there was data to remove.
                    if(mAdapter.data.isNotEmpty()){
                        mAdapter.data.clear()
                        mAdapter.notifyDataSetChanged()
                    }
                }else{
                    // The loading state is shown before the query starts, and matches are
                    // delivered later to onDeptYearTargetSuccess.
                    showLoading()
                    mPresenter.queryDeptYearTargetList(deptId,key)
                }
            }
            false
        }
    }

    override fun initData() {
    }

    override fun onDeptYearTargetSuccess(response: ArrayList<ItemTargetDetail>) {
        // setNewData replaces the list rather than appending to it, so each search shows only its
        // own matches.
        mAdapter.setNewData(response)
    }


}

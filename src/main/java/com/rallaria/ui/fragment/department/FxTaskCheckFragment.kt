/*
 * Shows a refreshable list of year grades, with a sort toggle and links from each row to more
 * detail. The presenter is asked for data with the current sort value and answers through
 * onResultYearGradeList, which ends the refresh and replaces the adapter's rows. The sort field is
 * shared state: the sort button flips it and calls autoRefresh, which fires the refresh listener,
 * which sends a new request with the updated value. The child buttons in each row open
 * FxTaskCheckMoreActivity for that row's department.
 */
package com.rallaria.ui.fragment.department

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ext.gone
import com.base.ext.onClick
import com.base.ui.fragment.BaseMvpFragment
import com.rallaria.R
import com.rallaria.data.protocol.YearGrade
import com.rallaria.injection.component.DaggerFxTaskComponent
import com.rallaria.injection.module.FxTaskModule
import com.rallaria.presenter.FxTaskCheckPresenter
import com.rallaria.presenter.view.FxTaskCheckView
import com.rallaria.ui.activity.FxTaskCheckMoreActivity
import com.rallaria.ui.adapter.FxTaskCheckAdapter
import com.evsarix.common.UserManager
import kotlinx.android.synthetic.main.fragment_fxtask_check.*

import java.util.ArrayList

@Route(path = "/FX_TASK/fx_task_check")
class FxTaskCheckFragment : BaseMvpFragment<FxTaskCheckPresenter>(), FxTaskCheckView {
    /**
     * The presenter sends its results back through mView, so mView is set to this fragment right
     * after Dagger injects the presenter.
     */
    override fun injectComponent() {
        DaggerFxTaskComponent.builder().activityComponent(mActivityComponent)
            .fxTaskModule(FxTaskModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_fxtask_check, container, false)
    }


    /**
     * initView binds the adapter before initData starts the first request, so the result always
     * has a list to fill.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initData()
    }


    private fun initView() {

        mHeaderBar.gone()
        mRvList.layoutManager = LinearLayoutManager(activity)
        // setEmptyView with a layout id inflates that layout against the bound RecyclerView, so
        // binding has to come first.
        mAdapter.bindToRecyclerView(mRvList)
        mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
        mRvList.adapter = mAdapter
        // The whole list arrives in one response, so only pull-to-refresh is offered.
        mRefreshLayout.setEnableLoadMore(false)
        // Sorting is hidden for these duties
        when (UserManager.getInstance().user?.govDuty) {
            "2", "3" -> {
                mIvSort.gone()
            }
        }

    }

    private fun initListener() {
        mRefreshLayout.setOnRefreshListener {
            mPresenter.getYearGradeListData(sort)
        }
        // The sort value flips between 0 and 1. Starting from 0, the first tap shows the
        // descending icon and sets sort to 1, and the next tap goes back to the ascending icon and
        // 0. autoRefresh then reloads the list with the new value.
        mIvSort.onClick {
            if (sort == 0) {
                mIvSort.setImageResource(R.mipmap.ic_task_desc)
                sort = 1
            } else {
                mIvSort.setImageResource(R.mipmap.ic_task_asc)
                sort = 0
            }
            mRefreshLayout.autoRefresh()
        }
        // The position indexes the adapter's current data. Each of the four buttons passes the
        // department id as a string, plus the department name. activity!! throws if the fragment
        // is no longer attached.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val grade: YearGrade = mAdapter.data[position] as YearGrade
            when (view.id) {
                R.id.tv_manager_more -> {
                    FxTaskCheckMoreActivity.startManager(activity!!, grade.deptId.toString(), grade.deptName)
                }
                R.id.tv_grade_more -> {
                    FxTaskCheckMoreActivity.startGrade(activity!!, grade.deptId.toString(), grade.deptName)
                }
                R.id.tv_subtract_more -> {
                    FxTaskCheckMoreActivity.startSubtract(activity!!, grade.deptId.toString(), grade.deptName)
                }
                R.id.tv_add_more -> {
                    FxTaskCheckMoreActivity.startAdd(activity!!, grade.deptId.toString(), grade.deptName)
                }

            }
        }
    }

    /**
     * Only the first load shows the loading indicator, because later reloads come from the refresh
     * layout.
     */
    private fun initData() {
        showLoading()
        mPresenter.getYearGradeListData(sort)
    }

    private val mAdapter: FxTaskCheckAdapter by lazy {
        FxTaskCheckAdapter()
    }
    /**
     * This is the order sent to the presenter. Only 0 and 1 are ever set.
     */
    private var sort: Int = 0

    /**
     * setNewData replaces all rows, so an empty response shows the empty layout.
     */
    override fun onResultYearGradeList(response: ArrayList<YearGrade>) {
        mRefreshLayout.finishRefresh()
        mAdapter.setNewData(response)
    }

}

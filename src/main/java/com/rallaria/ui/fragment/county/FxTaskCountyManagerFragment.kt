/*
 * Shows a paged, searchable list of course deduction detail records, filtered by a category picked
 * in a header label bar. On view creation the presenter is asked for categories. Its
 * queryCourseDeductType callback fills the label bar and requests page 1 of the first category.
 * Later refreshes, load-mores, label taps and keyboard searches also go through the presenter.
 * Results return through queryCourseDeductTypeDetail, which replaces the list when pageNum is 1
 * and appends otherwise, so each request path sets pageNum before it calls.
 */
package com.rallaria.ui.fragment.county

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import com.base.ui.fragment.BaseMvpFragment
import com.base.utils.AdapterUtils
import com.base.utils.KeyboardUtils
import com.rallaria.R
import com.rallaria.data.protocol.CourseDeductTypeDetailBean
import com.rallaria.injection.component.DaggerFxTaskComponent
import com.rallaria.injection.module.FxTaskModule
import com.rallaria.presenter.FxTaskCountyManagerPresenter
import com.rallaria.presenter.view.FxTaskCountyManagerView
import com.rallaria.ui.adapter.FxTaskGuoChengGLAdapter
import com.rallaria.ui.weight.CategoryBean
import kotlinx.android.synthetic.main.fragment_fx_task_county_task.*
import kotlinx.android.synthetic.main.item_header_search.view.*
import kotlinx.android.synthetic.main.task_head_2.view.*

import java.util.ArrayList

class FxTaskCountyManagerFragment : BaseMvpFragment<FxTaskCountyManagerPresenter>(), FxTaskCountyManagerView {

    /**
     * Holds the category labels; every data request reads its current category type from here.
     */
    private val mHeaderView1 by lazy { View.inflate(activity, R.layout.task_head_2, null) }
    private val mHeaderView2 by lazy {
        View.inflate(
                activity,
                R.layout.item_header_search,
                null
        )
    }
    /**
     * One-based page index: reset to 1 by refresh, search and label taps, and incremented by load
     * more.
     */
    private var pageNum = 1
    /**
     * Sent with each detail request; the result callback also compares against it when deciding
     * whether load more stays enabled.
     */
    private var pageSize = 5
    private var fxTaskAdapter = FxTaskGuoChengGLAdapter(R.layout.item_task_guochengguanli_list,
            arrayListOf())

    override fun injectComponent() {
        DaggerFxTaskComponent.builder().activityComponent(mActivityComponent)
                .fxTaskModule(FxTaskModule())
                .build().inject(this)
        // Links the injected presenter back to this fragment so its callbacks reach the view
        // methods below.
        mPresenter.setMView(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_fx_task_county_task, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        iniData()
    }

    private fun initView() {
        mRecyclerView.isFocusable = false
        mRecyclerView.layoutManager = LinearLayoutManager(activity!!)
        //设置Adapter
        mRecyclerView.adapter = fxTaskAdapter
        fxTaskAdapter.bindToRecyclerView(mRecyclerView)
        //添加头部
        fxTaskAdapter.addHeaderView(mHeaderView2)
        // Headers stack in the order added, so the search header sits above the category labels.
        fxTaskAdapter.addHeaderView(mHeaderView1)
        // Keeps both headers visible while the empty layout is showing.
        fxTaskAdapter.setHeaderAndEmpty(true)
        fxTaskAdapter.setEmptyView(
                R.layout.layout_empty, mRecyclerView
        )
        // Size the empty view to the space left below both headers once they are laid out
        mHeaderView1.post {
            mHeaderView2.post {
                mRootView.post {
                    // Heights are read inside nested posts so they are measured values rather than
                    // zero, e.g. root 1000 minus headers 120 and 200 gives an empty view of 680.
                    val mEptyViewHeight =
                            mRootView.height - mHeaderView1.height - mHeaderView2.height
                    AdapterUtils.setEmptyView(
                            activity!!,
                            fxTaskAdapter,
                            mEptyViewHeight
                    )
                }
            }
        }
    }

    private fun initListener() {
        mSmartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            // Requires a category to be selected; the non-null assertion throws otherwise.
            val currentCategory = mHeaderView1.mCategoryLabels.getCurrentCategory()!!
            val type = currentCategory.type
            // Passing true makes the callback only replace the labels, because getData below
            // already fetches page 1.
            mPresenter.queryCourseDeductType(true)
            getData(type)
        }
        mSmartRefreshLayout.setOnLoadMoreListener {
            // With pageNum above 1, the result callback appends rows instead of replacing them.
            pageNum++
            val currentCategory = mHeaderView1.mCategoryLabels.getCurrentCategory()!!
            val type = currentCategory.type
            getData(type)
        }
        mHeaderView2.mTvSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageNum = 1
                // An empty search box sends the unfiltered query; otherwise the typed text goes
                // along as a keyword.
                if (mHeaderView2.mTvSearch.text.toString().isEmpty()) {
                    showLoading()
                    //获取当前选中数据
                    val currentCategory = mHeaderView1.mCategoryLabels.getCurrentCategory()
                    KeyboardUtils.closeInputMethod(activity, mHeaderView2.mTvSearch)
                    mPresenter.queryCourseDeductTypeDetail(
                            currentCategory!!.type,
                            pageNum, pageSize
                    )
                } else {
                    showLoading()
                    //获取当前选中数据
                    val currentCategory = mHeaderView1.mCategoryLabels.getCurrentCategory()
                    KeyboardUtils.closeInputMethod(activity, mHeaderView2.mTvSearch)
                    mPresenter.queryCourseDeductTypeDetail(
                            currentCategory!!.type,
                            pageNum, pageSize, mHeaderView2.mTvSearch.text.toString()
                    )
                }
            }
            // Returning false leaves the editor action unconsumed, so default handling still runs.
            false
        }
    }

    private fun iniData() {
        showLoading()
        //获取分类数据
        mPresenter.queryCourseDeductType(false)
    }

    /**
     * 获取分类数据
     */
    private fun getData(type: String) {
        showLoading()
        //获取分类数据
        if (mHeaderView2.mTvSearch.text.toString().isNotEmpty()) {
            // Uses the same keyword rule as the keyboard search, so paging and refresh keep the
            // active filter.
            mPresenter.queryCourseDeductTypeDetail(
                    type, pageNum,
                    pageSize, mHeaderView2.mTvSearch.text.toString()
            )
        } else {
            mPresenter.queryCourseDeductTypeDetail(
                    type,
                    pageNum, pageSize
            )
        }

    }


    override fun queryCourseDeductTypeDetail(t: ArrayList<CourseDeductTypeDetailBean>) {
        hideLoading()
        // Load more stays enabled whenever any rows arrive: 3 rows with page size 5 keeps it on,
        // while 0 rows turns it off.
        mSmartRefreshLayout.setEnableLoadMore(!t.isEmpty() || t.size == pageSize)
        // Page 1 replaces the list and ends the refresh spinner; later pages append and end the
        // load-more spinner.
        if (pageNum == 1) {
            fxTaskAdapter.setNewData(t)
            mSmartRefreshLayout.finishRefresh()
        } else {
            mSmartRefreshLayout.finishLoadMore()
            fxTaskAdapter.addData(t)
        }
    }

    override fun queryCourseDeductType(t: ArrayList<CategoryBean>, refresh: Boolean) {
        if (refresh) {
            // On refresh only the labels are swapped, leaving the fetch to the refresh listener.
            mHeaderView1.mCategoryLabels.changeData(t)
        } else {
            // A label tap restarts at page 1 for that label's type.
            mHeaderView1.mCategoryLabels.setDatas(t) {
                pageNum = 1
                getData(it.type)
            }
            // Loads the first category straight away; an empty category list would throw here.
            getData(t[0].type)
        }
    }

}

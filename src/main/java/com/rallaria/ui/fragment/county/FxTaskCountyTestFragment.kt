/*
 * Shows a header with category labels and a search box above a list, loads grouped DeptYearGrade
 * data from the presenter for the chosen category, and filters that data by department name.
 * iniData requests the first category at start, and the presenter answers through
 * onResultCountyByType, which stores the full list in mData and reruns search. search never
 * changes mData; it hands the adapter either mData itself or filtered copies of its groups.
 * onViewCreated must call initView first, because initListener and iniData use the lateinit header
 * views that initView sets.
 */
package com.rallaria.ui.fragment.county

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.base.ui.fragment.BaseMvpFragment
import com.base.utils.AdapterUtils
import com.blankj.utilcode.util.ConvertUtils
import com.rallaria.R
import com.rallaria.data.protocol.DeptYearGrade
import com.rallaria.data.protocol.YearGradeDO
import com.rallaria.injection.component.DaggerFxTaskComponent
import com.rallaria.injection.module.FxTaskModule
import com.rallaria.presenter.FxTaskCountyTestPresenter
import com.rallaria.presenter.view.FxTaskCountyTestView
import com.rallaria.ui.adapter.FxTaskNianZhongKaoHeAdapter
import com.rallaria.ui.weight.CategoryBean
import com.rallaria.ui.weight.CategoryLabels
import com.kotlin.base.widgets.DefaultTextWatcher
import kotlinx.android.synthetic.main.fragment_fx_task_county_test.*

class FxTaskCountyTestFragment : BaseMvpFragment<FxTaskCountyTestPresenter>(),
    FxTaskCountyTestView {
    // Set in initView from the inflated header layout, so reading it before initView throws.
    private lateinit var mCategoryLabels: CategoryLabels
    private lateinit var mEtSearch: EditText
    private var mAdapter = FxTaskNianZhongKaoHeAdapter(R.layout.item_task_county_1)

    // Full result of the latest load, which search filters.
    private var mData = ArrayList<DeptYearGrade>()
    // Runs search on every edit, so clearing the box restores the full list.
    private val mTextWatcher = object : DefaultTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            search()
        }
    }

    override fun injectComponent() {
        DaggerFxTaskComponent.builder()
            .activityComponent(mActivityComponent)
            .fxTaskModule(FxTaskModule())
            .build()
            .inject(this)
        // The presenter uses this reference to deliver onResultCountyByType.
        mPresenter.mView = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_fx_task_county_test, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        iniData()
    }

    private fun initView() {
        val v = View.inflate(context, R.layout.nianzhong_head, null)
        mCategoryLabels = v.findViewById(R.id.mCategoryLabels)
        mEtSearch = v.findViewById(R.id.mTvSearch)

        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        mAdapter.addHeaderView(v)
        mAdapter.setHeaderAndEmpty(true)

        mAdapter.bindToRecyclerView(mRecyclerView)
        mRecyclerView.adapter = mAdapter

        //设置空布局，高度为根布局减去头部后剩余的部分
        mRootView.post {
            v.post {
                // The nested posts run after the root and the header have been laid out, so both
                // heights are real. For example, a root of 1000px, 40dp as 80px and a header of
                // 300px give an empty view of 620px.
                val viewHeight = mRootView.height - ConvertUtils.dp2px(40f)
                val emptyViewHeight = viewHeight - v.height
                // The !! throws if the fragment has been detached by the time this runs.
                AdapterUtils.setEmptyView(activity!!, mAdapter, emptyViewHeight)
            }
        }
    }

    private fun initListener() {
        mEtSearch.addTextChangedListener(mTextWatcher)
        mEtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning false lets the editor go on with its default action handling.
                if (mData.isNotEmpty()) {
                    search()
                }
            }
            false
        }
    }

    private fun search() {
        // Matching uses contains on the live text, so it is a case-sensitive substring test.
        val keyword = mEtSearch.text
        if (keyword.isEmpty())
            mAdapter.setNewData(mData)
        else {
            val temp = ArrayList<DeptYearGrade>()
            // Each group keeps only its matching children, and a group with none is dropped. For
            // example, a keyword matching 2 of 5 children yields a group of those 2.
            mData.forEach {
                val childs = ArrayList<YearGradeDO>()
                // A non-null yearGradeDOList takes precedence over deptList. If deptList is also
                // null, the group yields no children and is dropped.
                if (it.yearGradeDOList != null) {
                    it.yearGradeDOList!!.forEach { bean ->
                        if (bean.deptName.contains(keyword)) {
                            childs.add(bean)
                        }
                    }
                    if (childs.isNotEmpty()) {
                        // The copy carries only propertyName and the filtered children, so other
                        // fields of the source group stay at their defaults.
                        val deptYearGrade = DeptYearGrade()
                        deptYearGrade.yearGradeDOList = childs
                        deptYearGrade.propertyName = it.propertyName
                        temp.add(deptYearGrade)
                    }
                } else {
                    it.deptList?.forEach { bean ->
                        if (bean.deptName.contains(keyword)) {
                            childs.add(bean)
                        }
                    }
                    if (childs.isNotEmpty()) {
                        val deptYearGrade = DeptYearGrade()
                        deptYearGrade.deptList = childs
                        deptYearGrade.propertyName = it.propertyName
                        temp.add(deptYearGrade)
                    }
                }

            }

            mAdapter.setNewData(temp)
        }
    }

    private fun iniData() {
        val list = arrayListOf(
            CategoryBean("0", "乡镇/园区", 0, true),
            CategoryBean("1", "县直单位")
        )
        //设置数据
        mCategoryLabels.setDatas(list) {
            //点击一项，加载相应数据
            mEtSearch.setHint("请输入${it.name}名称")
            // Selecting a category reloads from the presenter, and the typed keyword is kept for
            // the new result.
            getDatas(it.type)
        }
        // The first category is loaded at start without a click.
        getDatas(list[0].type)
    }

    private fun getDatas(type: String) {
        mPresenter.getCountyByType(type)
    }

    override fun onResultCountyByType(t: ArrayList<DeptYearGrade>) {
        // Replacing mData makes searches filter the newly loaded category, and the current
        // keyword is applied to it here.
        mData = t
        search()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the watcher so later text changes no longer run search.
        mEtSearch.removeTextChangedListener(mTextWatcher)
    }


}

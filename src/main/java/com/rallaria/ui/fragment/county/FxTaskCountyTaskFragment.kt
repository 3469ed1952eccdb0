/*
 * Shows departments for a county, grouped by property, under two list headers: a search box and a
 * pair of category labels. After the view is created, the category labels are set up and the first
 * category's data is requested from the presenter. The presenter returns results through
 * onResultCountyByType, which stores them in list and runs search. search filters list by the
 * search text into searchList and hands that to the adapter. Changing the category fetches new
 * data and updates the search hint, and tapping an item opens the target list using the selected
 * label's position.
 */
package com.rallaria.ui.fragment.county

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.base.ui.fragment.BaseMvpFragment
import com.base.utils.AdapterUtils
import com.base.utils.ClickHelper
import com.rallaria.R
import com.rallaria.data.protocol.DeptList
import com.rallaria.data.protocol.YearGrade
import com.rallaria.injection.component.DaggerFxTaskComponent
import com.rallaria.injection.module.FxTaskModule
import com.rallaria.presenter.FxTaskCountyTaskPresenter
import com.rallaria.presenter.view.FxTaskCountyTaskView
import com.rallaria.ui.activity.DeptYearTargetListActivity
import com.rallaria.ui.adapter.FxTaskAdapter
import com.rallaria.ui.weight.CategoryBean
import com.rallaria.ui.weight.CategoryLabels
import com.kotlin.base.widgets.DefaultTextWatcher
import kotlinx.android.synthetic.main.fragment_fx_task_county_task.view.*
import kotlinx.android.synthetic.main.item_header_search_2.view.*
import kotlinx.android.synthetic.main.task_head.view.*

class FxTaskCountyTaskFragment :BaseMvpFragment<FxTaskCountyTaskPresenter>(),FxTaskCountyTaskView{

    // Lazily inflated, so the first use in initView happens once the fragment has a host activity
    // to inflate against.
    private val mHeaderView2: View by lazy {
        View.inflate(activity, R.layout.task_head, null)
    }
    private val mHeaderView1: View by lazy {
        View.inflate(activity, R.layout.item_header_search_2, null)
    }

    // Starts empty; rows only arrive when search calls replaceData.
    private var fxTaskAdapter: FxTaskAdapter =
        FxTaskAdapter(R.layout.item_task_county_1, arrayListOf())

    private var hintString = "请输入乡镇/园区名称"
    // list keeps the last full server result so the filter can always start again from it;
    // searchList is the filtered result shown in the list.
    private val list = arrayListOf<DeptList>()
    private val searchList = arrayListOf<DeptList>()


    override fun injectComponent() {
        DaggerFxTaskComponent.builder().activityComponent(mActivityComponent)
            .fxTaskModule(FxTaskModule())
            .build().inject(this)
        // Must come after inject, because mPresenter is only set by the injection above.
        mPresenter.setMView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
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
        view!!.mRecyclerView.layoutManager = LinearLayoutManager(context)
        // The search header is added before the category header, so the search box sits above the
        // labels.
        fxTaskAdapter.addHeaderView(mHeaderView1)
        fxTaskAdapter.addHeaderView(mHeaderView2)
        view!!.mRecyclerView.adapter = fxTaskAdapter
        fxTaskAdapter.bindToRecyclerView(view!!.mRecyclerView)
        // With this on, both headers stay visible even when there are no rows to show.
        fxTaskAdapter.setHeaderAndEmpty(true)
        view!!.mSmartRefreshLayout.setEnableLoadMore(false)
        view!!.mSmartRefreshLayout.setEnableRefresh(false)
        // 等两个头部布局完成后，用剩余高度设置空视图
        mHeaderView1.post {
            mHeaderView2.post {
                mRootView.post {
                    // For example, with a 1200px root and headers of 120px and 200px, the empty
                    // view gets 880px.
                    val height = mRootView.height - mHeaderView1.height - mHeaderView2.height
                    AdapterUtils.setEmptyView(activity!!, fxTaskAdapter, height)
                }
            }
        }
        mHeaderView1.mTvSearch.hint = hintString
    }

    private fun initListener() {
        mHeaderView1.mTvSearch.addTextChangedListener(object : DefaultTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                search()
            }
        })
        mHeaderView1.mTvSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search()
                }
               // Returning false lets the default handling of the editor action continue after the
               // search.
               return false
            }

        })
        fxTaskAdapter.setOnItemClickListener(object : FxTaskAdapter.OnItemClick {
            override fun onItemClick(item: YearGrade) {
                // Skips rapid repeat taps so one item does not open the screen twice.
                if (ClickHelper.isNotFastClick()) {
                    val mTaskType =
                        mHeaderView2.mCategoryLabels.getCurrentPosition()
                    DeptYearTargetListActivity.start(
                        activity!!,
                        item.deptName,
                        item.deptId,
                        mTaskType
                    )
                }
            }
        })
    }

    private fun search() {
        val s = mHeaderView1.mTvSearch.text.toString()
        searchList.clear()
        // An empty query shows every group unchanged and restores the hint for the current
        // category.
        if (s.isEmpty()) {
            mHeaderView1.mTvSearch.hint = hintString
            searchList.addAll(list)
        } else {
            // Each group is rebuilt with only the children whose deptName contains the query,
            // case-sensitively. A group with children "A镇" and "B镇" searched for "A" becomes one
            // group holding "A镇", with deptNum 1 and the same propertyName.
            list.forEach {
                val arrayList= arrayListOf<YearGrade>()
                // A group whose deptList is null has no matches, so it is dropped.
                it.deptList?.run {
                    forEach {
                        if(it.deptName.contains(s)){
                            arrayList.add(it)
                        }
                    }
                }
                // Groups with no matches are left out entirely rather than shown empty.
                if(arrayList.isNotEmpty()){
                    searchList.add(DeptList().apply {
                        deptList=arrayList
                        deptNum=arrayList.size
                        propertyName=it.propertyName
                    })
                }
            }
        }
        fxTaskAdapter.replaceData(searchList)
    }

    /**
     * 初始化分类标签，并加载第一个分类的数据
     */
    private fun iniData() {
        val categorys = arrayListOf<CategoryBean>()
        // Type "0" is marked selected, which matches the initial fetch below.
        categorys.add(CategoryBean("0", "乡镇/园区", 0, true))
        categorys.add(CategoryBean("1", "县直单位", 0, false))
        mHeaderView2.mCategoryLabels.setDatas(categorys, object : CategoryLabels.Listener {
            override fun onItemChanged(t: CategoryBean) {
                // The search text is kept, so it is applied again to the new category's data when
                // the result arrives.
                getDatas(t.type)
                hintString = "请输入${t.name}名称"
                mHeaderView1.mTvSearch.hint = hintString
            }
        })
        // Loads the first category on screen creation, because setting the labels does not trigger
        // the listener here.
        getDatas(categorys[0].type)
    }

    /**
     * 按分类类型获取部门数据
     */
    private fun getDatas(type: String) {
        showLoading()
        mPresenter.getCountyByType(type)
    }

    // New data replaces the full list, and any text in the search box is reapplied to it.
    override fun onResultCountyByType(t: ArrayList<DeptList>) {
        // The new result replaces the old one completely before the current filter is applied.
        list.clear()
        list.addAll(t)
        search()
    }

}

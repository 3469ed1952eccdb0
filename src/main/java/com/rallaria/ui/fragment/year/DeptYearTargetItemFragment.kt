/*
 * Shows the detail items of one department target kind in a list, picking its request path from
 * the fragment arguments. newInstance packs the arguments, onViewCreated reads them and sets up
 * the list, and initData then calls the presenter. For TYPE_DUTY it goes straight to the detail
 * list. Any other type first loads a menu that fills the category labels in the header, and later
 * detail queries use the selected label's name. The presenter reports back through
 * onSuccessMenuList and onSuccessDetailList, which stop the refresh indicator and fill the
 * adapter.
 */
package com.rallaria.ui.fragment.year

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.ext.finishRefreshLayout
import com.base.ui.fragment.BaseMvpFragment
import com.base.utils.AdapterUtils
import com.rallaria.R
import com.rallaria.data.protocol.ItemTargetDetail
import com.rallaria.data.protocol.ThreeTargetMenu
import com.rallaria.injection.component.DaggerFxTaskComponent
import com.rallaria.injection.module.FxTaskModule
import com.rallaria.presenter.DeptYearTargetItemPresenter
import com.rallaria.presenter.view.DeptYearTargetItemView
import com.rallaria.ui.adapter.DeptYearTargetItemAdapter
import com.rallaria.ui.weight.CategoryBean
import com.rallaria.ui.weight.CategoryLabels
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.jetbrains.anko.bundleOf

/**
 * <p>
 * 说明:部门 三大目标具体事项 fragment
 */

class DeptYearTargetItemFragment : BaseMvpFragment<DeptYearTargetItemPresenter>(),
    DeptYearTargetItemView {


    companion object {

        /**
         * Codes for the type argument: only TYPE_DUTY is compared by name, and any other value
         * takes the menu path.
         */
        val TYPE_PARTY = 0
        val TYPE_GOV = 1
        val TYPE_DEPT = 2
        val TYPE_DUTY = 3

        /**
         * 创建fragment
         * @param deptId 部门
         * @param type 当前大目标
         * @param unitType 单位类型
         * @param twoTarget 大目标名称
         */
        fun newInstance(
            deptId: Int,
            type: Int,
            unitType: Int,
            twoTarget: String
        ): DeptYearTargetItemFragment {
            return DeptYearTargetItemFragment().apply {
                // These keys must match the ones read in initView, or the values fall back to
                // their defaults.
                arguments = bundleOf(
                    "deptId" to deptId
                    , "type" to type
                    , "unitType" to unitType
                    , "twoTarget" to twoTarget
                )
            }
        }
    }

    /**
     * 3大类型
     */
    private var type = 0

    /**
     * 部门Id
     */
    private var deptId = 0

    /**
     *  是否加载过数据
     */
    private var isDataPrepared = false

    /**
     * 头部布局
     */
    val mHeaderView: View by lazy {
        LayoutInflater.from(activity).inflate(R.layout.task_head, null, false)
    }

    /**
     * adapter
     */
    val mAdapter: DeptYearTargetItemAdapter by lazy { DeptYearTargetItemAdapter() }

    /**
     * 工作分类
     */
    private var twoTarget: String = ""


    /**
     * 二级目录
     */
    private val mMenuData = arrayListOf<CategoryBean>()


    /**
     * 单位类型
     */
    private var unitType: Int = 0


    override fun injectComponent() {
        DaggerFxTaskComponent.builder()
            .activityComponent(mActivityComponent)
            .fxTaskModule(FxTaskModule())
            .build()
            .inject(this)
        // The presenter gets this view after injection so that its result callbacks reach this
        // fragment.
        mPresenter.mView = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_dept_year_target_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before initData because it loads type, deptId and twoTarget from the
        // arguments that the first request uses.
        initView()
        initListener()
        initData()
    }

    private fun initView() {
        //获取参数
        val arg = arguments
        arg?.apply {
            type = getInt("type", 0)
            unitType = getInt("unitType", 0)
            deptId = getInt("deptId", 0)
            // Missing keys leave 0 or an empty string, so a missing type is treated as TYPE_PARTY.
            twoTarget = getString("twoTarget", "")
        }
        //初始化视图
        val mRvList = mRootView.findViewById<RecyclerView>(R.id.mRvList)
        mRvList.layoutManager = LinearLayoutManager(activity)
        mAdapter.bindToRecyclerView(mRvList)
        mAdapter.setHeaderAndEmpty(true)
        mAdapter.setEmptyView(R.layout.layout_empty, mRvList)
        // The nested posts wait until both header and root have a height, then size the empty view
        // to fill the rest. For example, a root of 1200 px and a header of 300 px give 900 px.
        mHeaderView.post {
            mRootView.post {
                val height = mRootView.height - mHeaderView.height
                AdapterUtils.setEmptyView(activity!!, mAdapter, height)
            }
        }
        mRvList.adapter = mAdapter
    }

    private fun initListener() {
        mRootView.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
            .setOnRefreshListener {
                //职责
                if (type == TYPE_DUTY) {
                    // The duty path has no categories, so a refresh reloads the whole list.
                    mPresenter.queryDutyTargetList(deptId, twoTarget)
                } else {
                    val currentCategory =
                        mHeaderView.findViewById<CategoryLabels>(R.id.mCategoryLabels).getCurrentCategory()
                    // This only queries when a label is selected, which needs a non-empty menu to
                    // have arrived.
                    currentCategory?.run {
                        showLoading()
                        mPresenter.queryDeptYearTargetList(deptId, twoTarget, this.name)
                    }
                    // With no selected category nothing is requested, so the refresh is closed
                    // here, or the indicator would keep spinning.
                    if (currentCategory == null) {
                        mRootView.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
                            .finishRefresh()
                    }
                }
            }
        // Choosing another label reloads the list with that category's name as the filter.
        mHeaderView.findViewById<CategoryLabels>(R.id.mCategoryLabels).setOnItemChangedListener {
            showLoading()
            mPresenter.queryDeptYearTargetList(deptId, twoTarget, it.name)
        }
    }

    private fun initData() {
        showLoading()
        when (type) {
            TYPE_DUTY -> {
                mPresenter.queryDutyTargetList(deptId, twoTarget)
            }
            else -> {
                // Non-duty types first load the category menu; the detail list follows through the
                // label listener or a refresh.
                mPresenter.queryThreeTargets(deptId, type, unitType, twoTarget)
            }

        }
    }

    /**
     *  是否加载过数据
     */
    fun isDataPrepared(): Boolean {
        // This becomes true only once a detail list has arrived, not when the menu loads.
        return isDataPrepared
    }

    override fun onSuccessMenuList(data: ArrayList<ThreeTargetMenu>) {
        hideLoading()
        // The header with labels is added only for a non-empty menu, and the first entry is marked
        // checked. For menus A, B and C, A starts selected.
        if (data.isNotEmpty()) {
            mAdapter.addHeaderView(mHeaderView)
            mMenuData.clear()
            //填充数据
            data.forEachIndexed { index, temp ->
                val bean = CategoryBean(temp.threeTarget, temp.threeTarget, isCheck = index == 0)
                // Each label uses threeTarget as both its display text and its name, and that name
                // is later sent as the category filter.
                mMenuData.add(bean)
            }
            mHeaderView.findViewById<CategoryLabels>(R.id.mCategoryLabels).setDatas(mMenuData)
        } else {
            // With an empty menu no header is shown, and the list keeps its empty view.
            mRootView.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefreshLayout()
        }

    }

    override fun onSuccessDetailList(response: ArrayList<ItemTargetDetail>) {
        mRootView.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefreshLayout()
        // setNewData replaces the list rather than appending, so each refresh or label change
        // shows only the latest result.
        mAdapter.setNewData(response)
        isDataPrepared = true
    }

}

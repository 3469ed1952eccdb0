/*
 * Shows a paged, searchable list for one category chosen from a server-supplied menu, under three
 * headers: a search box, a category selector, and a summary of submit ratio and pending count. The
 * activity reads type and unitType from its intent in initView, and initData asks the presenter
 * for the menu. The menu callback adds the headers and fills the selector, checking the first
 * entry. Refresh, load-more, category change and the search key all call queryThreeTargetList with
 * the current category name and page, adding the search text only when it is non-empty.
 * onSuccessDetailList then replaces or appends rows.
 */
package com.rallaria.ui.activity.county

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.base.ext.finishRefreshLayout
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.AdapterUtils
import com.base.utils.KeyboardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.rallaria.R
import com.rallaria.data.protocol.ThreeTargetDetail
import com.rallaria.data.protocol.ThreeTargetMenu
import com.rallaria.injection.component.DaggerFxTaskComponent
import com.rallaria.injection.module.FxTaskModule
import com.rallaria.presenter.FxTaskMainThreeTargetPresenter
import com.rallaria.presenter.view.FxTaskMainThreeTargetView
import com.rallaria.ui.adapter.FxTaskMainUnitAdapter
import com.rallaria.ui.weight.CategoryBean
import kotlinx.android.synthetic.main.activity_fx_task_main_village_detail.*
import kotlinx.android.synthetic.main.header_categoty.view.*
import kotlinx.android.synthetic.main.header_party_village_detail.view.*
import kotlinx.android.synthetic.main.item_header_search.view.*
import org.jetbrains.anko.startActivity

class FxTaskMainThreeTargetDetailActivity : BaseMvpActivity<FxTaskMainThreeTargetPresenter>(),
    FxTaskMainThreeTargetView {
    override fun injectComponent() {
        DaggerFxTaskComponent.builder().activityComponent(mActivityComponent).fxTaskModule(FxTaskModule())
            .build().inject(this)
        // The view is attached right after injection so that the presenter can deliver the menu
        // and list callbacks.
        mPresenter.mView = this
    }

    companion object {
        /**
         * Both strings are passed as extras under the keys that initView reads back.
         */
        fun start(context: Context, type: String, unitType: String) {
            context.startActivity<FxTaskMainThreeTargetDetailActivity>(
                "type" to type,
                "unitType" to unitType
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fx_task_main_village_detail
    }

    /**
     * The headers are inflated without a parent and reach the list only once a non-empty menu
     * arrives.
     */
    private val mHeaderView3: View by lazy {
        View.inflate(mContext, R.layout.header_party_village_detail, null)
    }
    private val mHeaderView2: View by lazy {
        View.inflate(mContext, R.layout.header_categoty, null)
    }
    private val mHeaderView1: View by lazy {
        View.inflate(mContext, R.layout.item_header_search, null)
    }
    /**
     * This is assigned in initView, which must run before initListener attaches the editor
     * listener to it.
     */
    private lateinit var mTvSearch: EditText

    private val mAdapter: FxTaskMainUnitAdapter by lazy {
        FxTaskMainUnitAdapter()
    }

    private var type: String = "0"

    private var unitType: String = "0"

    private val mMenuData = ArrayList<CategoryBean>()


    /**
     * Pages count from 1: load-more increments before requesting, every other trigger resets to 1,
     * and each response overwrites the value with the page the server reports.
     */
    private var mPageNum = 1
    private var pageSize = 20

    override fun initView() {
        type = intent.getStringExtra("type")
        unitType = intent.getStringExtra("unitType")
        mTvSearch = mHeaderView1.mTvSearch
        mRvList.layoutManager = LinearLayoutManager(mContext)
        mRvList.adapter = mAdapter
        mAdapter.bindToRecyclerView(mRvList)
        mAdapter.setEmptyView(R.layout.layout_empty, mRvList)
        // Headers stay visible together with the empty view, so the category selector remains
        // usable when a category has no rows.
        mAdapter.setHeaderAndEmpty(true)

    }

    override fun initListener() {
        mRefreshLayout.setOnLoadMoreListener {
            // With no selected category there is nothing to query, so the footer spinner is simply
            // stopped after 400 ms and the page is left unchanged.
            val item = mHeaderView2.mCategory.getCurrentCategory()
            if (item != null) {
                mPageNum += 1
                if (mTvSearch.text.isNotEmpty()) {
                    mPresenter.queryThreeTargetList(type, unitType, item.name, mPageNum, pageSize, mTvSearch.text.toString())
                } else {
                    mPresenter.queryThreeTargetList(type, unitType, item.name, mPageNum, pageSize)
                }
            } else {
                mRefreshLayout.finishLoadMore(400)
            }
        }
        mRefreshLayout.setOnRefreshListener {
            val item = mHeaderView2.mCategory.getCurrentCategory()
            if (item != null) {
                mPageNum = 1
                if (mTvSearch.text.isNotEmpty()) {
                    mPresenter.queryThreeTargetList(type, unitType, item.name, mPageNum, pageSize, mTvSearch.text.toString())
                } else {
                    mPresenter.queryThreeTargetList(type, unitType, item.name, mPageNum, pageSize)
                }
            } else {
                mRefreshLayout.finishRefresh(400)
            }
        }
        mHeaderView2.mCategory.setOnItemChangedListener {
            // Load-more is re-enabled because an empty page in the previous category may have
            // switched it off.
            mRefreshLayout.setEnableLoadMore(true)
            showLoading()
            mPageNum = 1
            if (mTvSearch.text.isNotEmpty()) {
                mPresenter.queryThreeTargetList(type, unitType, it.name, mPageNum, pageSize, mTvSearch.text.toString())
            } else {
                mPresenter.queryThreeTargetList(type, unitType, it.name, mPageNum, pageSize)
            }

        }
        mTvSearch.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                val item = mHeaderView2.mCategory.getCurrentCategory()
                mPageNum = 1
                // An empty search box reloads the unfiltered list without the loading indicator or
                // closing the keyboard.
                if (mTvSearch.text.toString().isEmpty()) {
                    mPresenter.queryThreeTargetList(type, unitType, item!!.name, mPageNum, pageSize)
                } else {
                    showLoading()
                    mPresenter.queryThreeTargetList(type, unitType, item!!.name, mPageNum, pageSize, mTvSearch.text.toString())
                    KeyboardUtils.closeInputMethod(this, mTvSearch)
                }
            }
            // Returning false leaves the key event unconsumed, so the default editor handling
            // still runs.
            false
        }
    }

    override fun initData() {
        showLoading()
        mPresenter.getData(type, unitType)
    }

    override fun onSuccessMenuList(data: ArrayList<ThreeTargetMenu>) {
        if (data.isNotEmpty()) {
            mAdapter.addHeaderView(mHeaderView1)
            mAdapter.addHeaderView(mHeaderView2)
            mAdapter.addHeaderView(mHeaderView3)
            // Wait until the headers are laid out so the empty view fills the remaining height
            mHeaderView1.post {
                mHeaderView2.post {
                    mHeaderView3.post {
                        mRootView.post {
                            // Example: root 800 px, headers 60, 50 and 90 px, and 40 dp at density
                            // 2 gives 80 px, so the empty view is 800 − 60 − 50 − 90 − 80 = 520 px
                            // tall.
                            val toolbarHeight = ConvertUtils.dp2px(40f)
                            val emptyHeight = mRootView.height - mHeaderView1.height - mHeaderView2.height - mHeaderView3.height - toolbarHeight
                            AdapterUtils.setEmptyView(mContext, mAdapter, emptyHeight)
                        }
                    }
                }
            }
            // The list is cleared before it is refilled, so a repeated menu callback does not
            // duplicate categories; the menu text serves as both fields of each bean.
            mMenuData.clear()
            data.forEachIndexed { index, threeTargetMenu ->
                mMenuData.add(
                    CategoryBean(
                        threeTargetMenu.threeTarget,
                        threeTargetMenu.threeTarget,
                        isCheck = 0 == index
                    )
                )
            }
            mHeaderView2.mCategory.setDatas(mMenuData)
        }
    }

    override fun onSuccessDetailList(threeTarget: String, response: ThreeTargetDetail) {
        // Syncing from the response keeps the next load-more on the server's numbering rather than
        // the local count.
        mPageNum = response.list.pageObject.page
        mRefreshLayout.finishRefreshLayout()
        // Once a page comes back with no rows, load-more is switched off until a category change
        // turns it on again.
        mRefreshLayout.setEnableLoadMore(response.list.list.isNotEmpty())
        // Page 1 replaces the rows, so a refresh after page 3 discards the old rows, while later
        // pages are appended.
        if (mPageNum == 1) {
            mAdapter.setNewData(response.list.list)
        } else {
            mAdapter.addData(response.list.list)
        }
        // The ratio block is rewritten on every page, so the summary shows the latest response.
        mHeaderView3.mTvPercent.text = "${response.ratio.submitRatio}%"
        mHeaderView3.mTvCount.text = "${response.ratio.notSubmitNode}条"
    }


}

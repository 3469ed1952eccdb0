/*
 * Shows a department list fetched through the presenter, filters it on the device by department
 * name from a search box in the list header, and opens a department's detail page on tap. initData
 * reads the "type" and "unitType" extras and starts the request. The presenter answers through
 * onQueryRedLampRankingList, which stores the result in list and shows it. Each edit or IME search
 * action rebuilds searchList from list and shows that instead. A tapped row forwards "type" as a
 * string, together with its deptId, to FxTaskMainDepartmentDetailActivity.
 */
package com.rallaria.ui.activity.county

import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.base.ui.activity.BaseMvpActivity
import com.rallaria.R
import com.rallaria.data.protocol.Bean
import com.rallaria.injection.component.DaggerFxTaskComponent
import com.rallaria.injection.module.FxTaskModule
import com.rallaria.presenter.FxTaskMainDepartmentListPresenter
import com.rallaria.presenter.view.FxTaskMainDepartmentListView
import com.rallaria.ui.adapter.FxTaskMainDepartmentListAdapter
import com.kotlin.base.widgets.DefaultTextWatcher
import kotlinx.android.synthetic.main.activity_fx_task_department_list.*
import org.jetbrains.anko.startActivity

/**
 * 部门列表，可按部门名称搜索
 */
class FxTaskMainDepartmentListActivity : BaseMvpActivity<FxTaskMainDepartmentListPresenter>(), FxTaskMainDepartmentListView {

    /**
     * Built on first use; initView then attaches the search header and the empty view before any
     * data arrives.
     */
    private val mAdapter: FxTaskMainDepartmentListAdapter by lazy {
        FxTaskMainDepartmentListAdapter()
    }
    /**
     * The filtered rows for the current query, cleared and refilled on every search so results
     * never pile up across queries.
     */
    private val searchList: ArrayList<Bean> = arrayListOf()
    /**
     * The full copy of the last server result; every filter reads from here, so widening a query
     * brings back rows a narrower one dropped.
     */
    private val list: ArrayList<Bean> = arrayListOf()

    override fun injectComponent() {
        DaggerFxTaskComponent.builder()
            .activityComponent(mActivityComponent)
            .fxTaskModule(FxTaskModule())
            .build()
            .inject(this)
        // Links the injected presenter back to this activity so that its query result reaches
        // onQueryRedLampRankingList.
        mPresenter.mView = this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fx_task_department_list
    }

    /**
     * Replaces the full copy and shows every row, whatever text is already in the search box.
     */
    override fun onQueryRedLampRankingList(t: ArrayList<Bean>) {
        list.clear()
        list.addAll(t)
        mAdapter.replaceData(t)
    }

    override fun initView() {
        mRvList.layoutManager = LinearLayoutManager(mContext)
        // Inflated with no parent because the adapter owns it as a header; the search field is
        // always looked up through this view.
        val headerView = View.inflate(this, R.layout.item_header_search, null)
        mAdapter.addHeaderView(headerView)
        mRvList.adapter = mAdapter
        mAdapter.bindToRecyclerView(mRvList)
        mAdapter.setEmptyView(R.layout.layout_empty, mRvList)
        // Keeps the header visible while the empty view shows, so the search box stays usable when
        // a query matches nothing.
        mAdapter.setHeaderAndEmpty(true)

        headerView.findViewById<EditText>(R.id.mTvSearch)
            .setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Only the keyboard's search action filters here; empty text restores the
                    // whole list, otherwise a case-sensitive substring match on deptName applies,
                    // e.g. "财政" keeps "县财政局".
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        searchList.clear()
                        if (headerView.findViewById<EditText>(R.id.mTvSearch).text
                                .toString().isNullOrEmpty()
                        ) {
                            searchList.addAll(list)
                        } else {
                            if (headerView.findViewById<EditText>(R.id.mTvSearch).text.toString()
                                    .isEmpty()
                            ) {
                                searchList.addAll(list)
                            } else {
                                list.forEach {
                                    if (it.deptName.contains(headerView.findViewById<EditText>(R.id.mTvSearch).text.toString())
                                    ) {
                                        searchList.add(it)
                                    }
                                }
                            }
                        }
                        mAdapter.replaceData(searchList)
                    }
                    // The action is reported as unhandled, so the system's default handling of it
                    // still runs.
                    return false
                }
            })

        headerView.findViewById<EditText>(R.id.mTvSearch)
            .addTextChangedListener(object : DefaultTextWatcher() {
                // Filters live on every edit with the same rule as the search action; clearing the
                // box shows the full list again.
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    val content = s.toString()
                    searchList.clear()

                    if (content.isEmpty()) {
                        searchList.addAll(list)
                    } else {
                        list.forEach {
                            if (it.deptName.contains(s.toString())) {
                                searchList.add(it)
                            }
                        }
                    }

                    mAdapter.replaceData(searchList)
                }
            })
    }

    override fun initListener() {
        // Missing extras default to 0; the value is read once here and captured by the click
        // lambda.
        val type = intent.getIntExtra("type", 0)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val t = adapter.getItem(position) as Bean
            startActivity<FxTaskMainDepartmentDetailActivity>(
                "type" to type.toString(),
                "deptId" to t.deptId
            )
        }
    }

    override fun initData() {
        val type = intent.getIntExtra("type", 0)
        val unitType = intent.getIntExtra("unitType", 0)
        // The loading state is shown before the request, which is answered through
        // onQueryRedLampRankingList.
        showLoading()
        mPresenter.queryRedLampRankingLis(type.toString(), unitType.toString())
    }
}

/*
 * Searches the course items in the category given by the cid extra and shows them in a two-column
 * grid. The injected SearchPresenter gets the keyword, cid and fixed page values, then calls back
 * getSearchDataSuccess, which swaps the grid contents or shows the empty panel. A text watcher
 * switches one button between a cancel label and a search label, and onClick reads that label to
 * either close or query. Tapping a result opens WebActivity with that item's ids and the same cid.
 */
package com.lordedor.ui.activity

import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.lordedor.data.protocol.TrainCoursewareBean2
import com.lordedor.data.protocol.TrainCoursewareListBean
import com.lordedor.injection.component.DaggerLordeDorComponent
import com.lordedor.injection.module.LordeDorModule
import com.lordedor.presenter.SearchPresenter
import com.lordedor.presenter.view.SearchView
import com.lordedor.ui.adapter.SearchAdapter
import com.briberix.lordedor.R
import kotlinx.android.synthetic.main.activity_search.*
import org.jetbrains.anko.startActivity

class SearchActivity : BaseMvpActivity<SearchPresenter>(), SearchView, View.OnClickListener {
    override fun getLayoutId(): Int = R.layout.activity_search

    override fun injectComponent() {
        DaggerLordeDorComponent.builder()
                .activityComponent(mActivityComponent)
                .lordeDorModule(LordeDorModule())
                .build()
                .inject(this)

        // Links the presenter back to this screen after injection, so it has a view to deliver
        // search results to.
        mPresenter.mView = this
    }

    private lateinit var mAdapter: SearchAdapter
    private val mDataList = arrayListOf<TrainCoursewareListBean>()
    private var mCid = ""
    private val mPage = 1
    private val mPageNum = 10

    override fun initView() {
        // The cid is used both in each search request and in the extras for item clicks.
        mCid = intent.getStringExtra("cid")

        mRecyclerView.layoutManager = GridLayoutManager(this, 2)
        // The adapter shares mDataList, so changing that list and then calling
        // notifyDataSetChanged updates the grid.
        mAdapter = SearchAdapter(R.layout.item_activity_search, mDataList)
        mRecyclerView.adapter = mAdapter
    }

    override fun initListener() {
        mEtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The label set here is the value onClick compares to decide between finishing and
                // searching.
                if (s == null || s.isEmpty()) {
                    mTvSearch.text = "取消"
                    mBtnClear.visibility = View.INVISIBLE
                } else {
                    mTvSearch.text = "搜索"
                    mBtnClear.visibility = View.VISIBLE
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        mBtnClear.setOnClickListener(this)
        mTvSearch.setOnClickListener(this)
        mAdapter.setOnItemClickListener { _, _, i ->
            startActivity<WebActivity>("from" to CourseActivity::class.java.name, "trainId" to mDataList[i].trainId.toString(), "trainType" to mDataList[i].trainType.toString(),
                    "type" to "0", "title" to "", "cid" to mCid)
        }
    }

    override fun initData() {

    }

    override fun onClick(v: View?) {
        // Drops clicks that ClickHelper.isNotFastClick rejects.
        if (v == null || !ClickHelper.isNotFastClick()) return
        when (v.id) {
            R.id.mBtnClear -> mEtSearch.text.clear()
            R.id.mTvSearch -> {
                if (mTvSearch.text == "取消") {
                    finish()
                } else {
                    // Each request asks for page 1 with 10 items, because mPage and mPageNum are
                    // fixed.
                    mPresenter.getSearchData(mEtSearch.text.toString(), mCid, mPage, mPageNum)
                }
            }

        }
    }

    override fun getSearchDataSuccess(t: TrainCoursewareBean2) {
        // A null or empty list only hides the grid, and mDataList keeps the previous results
        // behind the empty panel.
        if (t.trainList != null && !t.trainList!!.isEmpty()) {
            mRecyclerView.visibility = View.VISIBLE
            mRlEmpty.visibility = View.GONE
            // Clearing first makes new results replace old ones instead of being appended.
            mDataList.clear()
            mDataList.addAll(t.trainList!!)
            mAdapter.notifyDataSetChanged()
        } else {
            mRecyclerView.visibility = View.GONE
            mRlEmpty.visibility = View.VISIBLE
        }
    }
}

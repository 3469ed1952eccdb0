/*
 * Runs a paged book search on the text in mEtSearch, with pull-to-refresh and load-more. A new
 * search starts from the search button, the IME search key or a pull down; it resets to page 1 and
 * asks the presenter with type 0. Load-more asks for the next page with type 1. The presenter
 * answers through getBookListSuccess, which replaces or extends mDataList according to that type
 * and turns load-more off once a page comes back empty.
 */
package com.lordedor.ui.activity

import android.support.v7.widget.LinearLayoutManager
import android.view.inputmethod.EditorInfo

import com.base.ui.activity.BaseMvpActivity
import com.base.utils.KeyboardUtils
import com.lordedor.data.protocol.BookInfoListBean
import com.lordedor.data.protocol.BookTypeListBean
import com.lordedor.injection.component.DaggerLordeDorComponent
import com.lordedor.injection.module.LordeDorModule
import com.lordedor.presenter.BookSearchPresenter
import com.lordedor.presenter.view.BookSearchView
import com.lordedor.ui.adapter.BookTypeListAdapter
import com.briberix.lordedor.R
import kotlinx.android.synthetic.main.activity_book_search.*

/**
 * 书籍搜索: finds books by name or author (opened from BookListActivity). Rows open the book
 * through BookTypeListAdapter; type 0 replaces the list, 1 appends the next page.
 */
class BookSearchActivity : BaseMvpActivity<BookSearchPresenter>(), BookSearchView {

    private val mDataList = ArrayList<BookInfoListBean>()
    private lateinit var mAdapter: BookTypeListAdapter
    // Page last requested. search sets it back to 1 and load-more raises it before asking, so
    // pages go 1, 2, 3 with up to mPageSize (20) books each.
    private var mPageNum = 1
    private val mPageSize = 20

    override fun getLayoutId(): Int = R.layout.activity_book_search

    override fun injectComponent() {
        DaggerLordeDorComponent.builder().activityComponent(mActivityComponent)
                .lordeDorModule(LordeDorModule()).build().inject(this)
        // Must come after inject, because inject is what sets mPresenter.
        mPresenter.mView = this
    }

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = BookTypeListAdapter(R.layout.item_activity_book_type_list, mDataList)
        mAdapter.bindToRecyclerView(mRecyclerView)
    }

    override fun initListener() {
        mTvSearch.setOnClickListener { search() }
        mEtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            // Returning false leaves the editor action unconsumed, so the default handling still
            // runs after the search starts.
            false
        }
        mRefreshLayout.setOnRefreshListener { search() }
        mRefreshLayout.setOnLoadMoreListener {
            mPageNum++
            mPresenter.searchBookList(mEtSearch.text.toString(), mPageNum, mPageSize, 1)
        }
    }

    override fun initData() {
    }

    private fun search() {
        mPageNum = 1
        // Clears a no-more flag left by an earlier search, so load-more works again for the new
        // results.
        mRefreshLayout.setNoMoreData(false)
        mPresenter.searchBookList(mEtSearch.text.toString(), mPageNum, mPageSize, 0)
        KeyboardUtils.closeInputMethod(this, mEtSearch)
    }

    override fun getBookListSuccess(t: BookTypeListBean, type: Int) {
        if (type == 0) {
            mDataList.clear()
            mRefreshLayout.finishRefresh()
        } else {
            mRefreshLayout.finishLoadMore()
        }
        // Only a null or empty page turns load-more off. A short page of 7 books leaves it on, so
        // the next pull asks for one more page and that empty reply ends it.
        if (t.bookInfoList != null && t.bookInfoList!!.isNotEmpty()) {
            mDataList.addAll(t.bookInfoList!!)
        } else {
            mRefreshLayout.setNoMoreData(true)
            if (type == 0) mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
        }
        mAdapter.notifyDataSetChanged()
    }
}

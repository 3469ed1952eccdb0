/*
 * Shows the books the presenter returns in a three-column grid and opens the reader for the tapped
 * one. initData makes the request, and the answer comes back through onResultBookList, which
 * replaces the whole list each time.
 */
package com.lordedor.ui.activity

import android.support.v7.widget.GridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.base.data.protocol.Book
import com.base.ui.activity.BaseMvpActivity
import com.lordedor.injection.component.DaggerLordeDorComponent
import com.lordedor.injection.module.LordeDorModule
import com.lordedor.presenter.BookShelfPresenter
import com.lordedor.presenter.view.BookShelfView
import com.lordedor.ui.adapter.BookShelfAdapter
import com.briberix.lordedor.R
import kotlinx.android.synthetic.main.activity_book_shelf.*

/**
 * 共读书架: the books read on this device, most recent first (the reader's "read-logs"); a book
 * opens its details.
 */
class BookShelfActivity : BaseMvpActivity<BookShelfPresenter>(), BookShelfView {

    private val mDataList = ArrayList<Book>()
    private lateinit var mAdapter: BookShelfAdapter

    override fun getLayoutId(): Int = R.layout.activity_book_shelf

    override fun injectComponent() {
        DaggerLordeDorComponent.builder().activityComponent(mActivityComponent)
                .lordeDorModule(LordeDorModule()).build().inject(this)
        // Set after inject, because inject is what fills mPresenter.
        mPresenter.mView = this
    }

    override fun initView() {
        mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        mAdapter = BookShelfAdapter(R.layout.item_book_shelf, mDataList)
        mAdapter.bindToRecyclerView(mRecyclerView)
    }

    override fun initListener() {
        // position indexes mDataList, so that list must only change together with
        // notifyDataSetChanged. The book id goes to the reader route as the string extra "id".
        mAdapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/BookReader/BookReader")
                    .withString("id", mDataList[position].bookId.toString())
                    .navigation()
        }
    }

    override fun initData() {
        mPresenter.bookList()
    }

    override fun onResultBookList(t: List<Book>) {
        mDataList.clear()
        mDataList.addAll(t)
        // An empty answer shows the no-data layout in place of the grid.
        if (mDataList.isEmpty()) mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
        mAdapter.notifyDataSetChanged()
    }
}

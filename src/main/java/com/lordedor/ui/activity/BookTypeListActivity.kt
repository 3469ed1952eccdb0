/*
 * Shows a paged book list that is loaded either by catalogue id, when the intent's type is "0", or
 * by a first and second sort id for any other type. Pull-to-refresh resets to page 1 and asks the
 * presenter with flag 0, while load-more moves to the next page and passes flag 1.
 * getBookListSuccess receives that flag back to decide whether to replace or append rows and which
 * spinner to stop. initData starts with autoRefresh, so the first page goes through the same
 * refresh path.
 */
package com.lordedor.ui.activity

import android.support.v7.widget.LinearLayoutManager

import com.base.ui.activity.BaseMvpActivity
import com.lordedor.data.protocol.BookInfoListBean
import com.lordedor.data.protocol.BookTypeListBean
import com.lordedor.injection.component.DaggerLordeDorComponent
import com.lordedor.injection.module.LordeDorModule
import com.lordedor.presenter.BookTypeListPresenter
import com.lordedor.presenter.view.BookTypeListView
import com.lordedor.ui.adapter.BookTypeListAdapter
import com.briberix.lordedor.R
import kotlinx.android.synthetic.main.activity_book_type_list.*

class BookTypeListActivity : BaseMvpActivity<BookTypeListPresenter>(), BookTypeListView {

    //列表数据
    private val mDataList = ArrayList<BookInfoListBean>()
    // Built in initView and used in getBookListSuccess, so initView has to run before any result
    // arrives.
    private lateinit var mAdapter: BookTypeListAdapter
    //type为0时需要的参数
    private var mId = 0   //书籍目录id
    //type为1时需要的参数
    private var mFirstSortId = 0  //一级分类
    private var mSecondSortId = 0 //二级分类

    // 1-based page index with a fixed page size of 20; after a refresh and two load-mores it is 3.
    private var mPageNum = 1
    private lateinit var mType: String

    override fun getLayoutId(): Int = R.layout.activity_book_type_list

    override fun injectComponent() {
        DaggerLordeDorComponent.builder().activityComponent(mActivityComponent)
                .lordeDorModule(LordeDorModule()).build().inject(this)
        // Set after inject so that mPresenter already exists.
        mPresenter.mView = this
    }

    override fun initView() {
        //目录或分类等进来的
        mType = intent.getStringExtra("type")
        if (mType == "0") {
            // Missing int extras fall back to 0.
            mId = intent.getIntExtra("id", 0)
        } else {
            mFirstSortId = intent.getIntExtra("firstSortId", 0)
            mSecondSortId = intent.getIntExtra("secondSortId", 0)
        }
        val title = intent.getStringExtra("title")
        mHeaderBar.setTitle(title)

        //设置布局管理器
        mRecyclerView.layoutManager = (LinearLayoutManager(this))
        //设置adapter
        mAdapter = BookTypeListAdapter(R.layout.item_activity_book_type_list, mDataList)
        mRecyclerView.adapter = mAdapter
    }

    override fun initListener() {
        mRefreshLayout.setOnRefreshListener {
            mPageNum = 1
            if (mType == "0") {
                // The last argument 0 tells getBookListSuccess to clear the list before adding
                // rows.
                mPresenter.getBookList(mId, mPageNum, 20, 0)
            } else {
                mPresenter.getBookSelectList(mFirstSortId.toString(), mSecondSortId.toString(),
                        mPageNum, 20, 0)
            }
        }
        mRefreshLayout.setOnLoadMoreListener {
            // The page is raised before the request, so the first load-more after a refresh asks
            // for page 2.
            mPageNum++
            if (mType == "0") {
                mPresenter.getBookList(mId, mPageNum, 20, 1)
            } else {
                mPresenter.getBookSelectList(mFirstSortId.toString(), mSecondSortId.toString(),
                        mPageNum, 20, 1)
            }
        }
    }

    override fun initData() {
        // This fires the refresh listener, so page 1 is loaded by the same code as a pull.
        mRefreshLayout.autoRefresh()
    }

    override fun getBookListSuccess(t: BookTypeListBean, type: Int) {
        // Flag 0 replaces the rows and flag 1 appends them.
        if (type == 0) {
            mDataList.clear()
            mRefreshLayout.finishRefresh()
        } else {
            mRefreshLayout.finishLoadMore()
        }
        if (t.bookInfoList != null && t.bookInfoList!!.isNotEmpty()) {
            mDataList.addAll(t.bookInfoList!!)
        } else {
            // A null or empty page turns off further load-more. After a refresh this also leaves
            // the list empty.
            mRefreshLayout.setNoMoreData(true)
        }
        mAdapter.notifyDataSetChanged()
    }
}

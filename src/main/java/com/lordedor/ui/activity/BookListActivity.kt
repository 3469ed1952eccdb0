/*
 * Shows a two-tab book screen, with featured columns on tab 0 and categories on tab 1, over a
 * single three-column grid. initData asks the presenter for both data sets, and the category
 * request is posted 200 ms later. The presenter answers through onResultBookList and
 * onResultBookSortList. These flatten nested Book objects into mDataList and mFileClassList,
 * tagging each row's type. mBookList is the only list the adapter reads, so the selected tab
 * copies its source list into it, either when the tab is selected or when that tab's data arrives.
 */
package com.lordedor.ui.activity

import android.graphics.Color
import android.graphics.Paint
import android.support.design.widget.TabLayout
import android.support.v7.widget.GridLayoutManager
import android.widget.TextView

import com.base.data.protocol.Book
import com.base.ext.onClick
import com.base.ui.activity.BaseMvpActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lordedor.injection.component.DaggerLordeDorComponent
import com.lordedor.injection.module.LordeDorModule
import com.lordedor.presenter.BookListPresenter
import com.lordedor.presenter.view.BookListView
import com.lordedor.ui.adapter.BookListAdapter
import com.briberix.lordedor.R

import kotlinx.android.synthetic.main.activity_book_list.*
import kotlinx.android.synthetic.main.activity_book_list_title.view.*
import org.jetbrains.anko.startActivity

class BookListActivity : BaseMvpActivity<BookListPresenter>(), BookListView {

    override fun getLayoutId(): Int = R.layout.activity_book_list

    override fun injectComponent() {
        DaggerLordeDorComponent.builder().activityComponent(mActivityComponent)
                .lordeDorModule(LordeDorModule())
                .build().inject(this)
        // Runs after inject(this) so that mPresenter exists. The presenter can only deliver
        // results to the two onResult callbacks below once this view is assigned.
        mPresenter.mView = this
    }

    override fun initData() {
        showLoading()
        mPresenter.bookList("3")
        // The category request goes through the RecyclerView's message queue about 200 ms after
        // the featured request. Either result may arrive first, so both callbacks check the
        // selected tab before refreshing.
        mRecyclerView.postDelayed(
                {
                    mPresenter.bookSortList()
                }, 200)
    }

    /**
     * Flattened rows for tab 0: a header row per column followed by that column's books.
     */
    private val mDataList: MutableList<Book> = arrayListOf()
    /**
     * The same list instance handed to BookListAdapter. It must be cleared and refilled in place,
     * never reassigned, or the adapter keeps showing the old list.
     */
    private val mBookList: MutableList<Book> = arrayListOf()
    /**
     * Flattened rows for tab 1: a header row per category followed by its subcategories.
     */
    private val mFileClassList: MutableList<Book> = arrayListOf()

    private val mTitleList: List<String> = arrayListOf("精选", "分类")

    override fun initView() {
        // 添加标题
        for (title in mTitleList) mTabLayout.addTab(mTabLayout.newTab().setText(title))
        // 设置自定义布局
        for (index in 0 until mTitleList.size) {
            // Every tab gets the same custom title view. Tab 0 starts in the selected style
            // (coloured text, underline) and every other tab starts in the unselected style (white
            // text, no underline).
            mTabLayout.getTabAt(index)?.apply {
                setCustomView(R.layout.activity_book_list_title)
                customView?.run {
                    mTvTitle.run {
                        text = mTitleList[index]
                        paint.isAntiAlias = true
                        when (index) {
                            0 -> {
                                setTextColor(this@BookListActivity.resources.getColor(R.color.color_71b9e2))
                                setBackgroundResource(R.drawable.book_list_title_71b9e2)
                                paint.flags = Paint.UNDERLINE_TEXT_FLAG
                            }
                            else -> {
                                setTextColor(Color.WHITE)
                                setBackgroundResource(R.drawable.book_list_title_f08b36_true)
                                paint.flags = 0
                            }
                        }
                    }
                }
            }
        }
        mTabLayout.getTabAt(0)?.select()
        // 详情列表
        mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        // 设置适配器
        mAdapter = BookListAdapter(mBookList)
        mRecyclerView.adapter = mAdapter
        mRecyclerView.isNestedScrollingEnabled = false
        // 类型 0、2、3 的条目占满整行
        mAdapter.setSpanSizeLookup(object : BaseQuickAdapter.SpanSizeLookup {
            // With spanCount 3, view types 0, 2 and 3 take all 3 spans and fill a row. Any other
            // type takes 1 span, so three such items share a row; for example, type-4
            // subcategories sit three across.
            override fun getSpanSize(gridLayoutManager: GridLayoutManager?, position: Int): Int =
                    if (mAdapter.getItemViewType(position) != 0
                            && mAdapter.getItemViewType(position) != 2
                            && mAdapter.getItemViewType(position) != 3) {
                        1
                    } else {
                        gridLayoutManager!!.spanCount
                    }
        })
    }

    /**
     * Assigned in initView. Any callback that touches it before then throws an
     * uninitialized-property exception.
     */
    private lateinit var mAdapter: BookListAdapter

    override fun initListener() {
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            // Puts the leaving tab back into the unselected style. Positions beyond 1 are ignored.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.run {
                    val temTvTitle: TextView? = customView?.findViewById(R.id.mTvTitle)
                    when (position) {
                        0 -> {
                            temTvTitle?.run {
                                setTextColor(Color.WHITE)
                                setBackgroundResource(R.drawable.book_list_title_71b9e2_true)
                                paint.flags = 0
                            }
                        }
                        1 -> {
                            temTvTitle?.run {
                                setTextColor(Color.WHITE)
                                setBackgroundResource(R.drawable.book_list_title_f08b36_true)
                                paint.flags = 0
                            }
                        }
                        else -> {}
                    }
                }
            }

            // Restyles the chosen tab and swaps its source list into mBookList. If that tab's data
            // has not arrived yet, the grid stays empty until the matching onResult callback fills
            // it. Reselecting a tab does nothing, so the list is not rebuilt.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.run {
                    val temTvTitle: TextView? = customView?.findViewById(R.id.mTvTitle)
                    when (position) {
                        0 -> {
                            temTvTitle?.run {
                                setTextColor(this@BookListActivity.resources.getColor(R.color.color_71b9e2))
                                setBackgroundResource(R.drawable.book_list_title_71b9e2)
                                paint.flags = Paint.UNDERLINE_TEXT_FLAG
                            }
                            mBookList.clear()
                            mBookList.addAll(mDataList)
                            mAdapter.notifyDataSetChanged()
                        }
                        1 -> {
                            temTvTitle?.run {
                                setTextColor(this@BookListActivity.resources.getColor(R.color.color_f08b36))
                                setBackgroundResource(R.drawable.book_list_title_f08b36)
                                paint.flags = Paint.UNDERLINE_TEXT_FLAG
                            }
                            mBookList.clear()
                            mBookList.addAll(mFileClassList)
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        })
        // 搜索
        mSearch.onClick {
            startActivity<BookSearchActivity>()
        }
        // 共读书架
        mBookShelf.onClick {
            startActivity<BookShelfActivity>()
        }
    }

    /**
     * An empty result leaves the previous rows untouched. Each Book from the result is changed
     * directly rather than copied.
     */
    override fun onResultBookList(t: List<Book>) {
        if (t.isNotEmpty()) {
            mDataList.clear()
            for (book in t) {
                // 添加标题
                val temBook = book
                // For example, a column with 5 bookInfos and phoneIndexShowNum 3 becomes one
                // type-0 header named after columnName, followed by its first 3 infos.
                temBook.type = 0
                temBook.name = temBook.columnName
                mDataList.add(temBook)
                // 添加显示数据
                val temData = book.bookInfos
                if (temData != null && temData.isNotEmpty()) {
                    // minOf keeps the index inside bookInfos. A phoneIndexShowNum of zero or less
                    // gives an empty range, so only the header is added.
                    for (index in 0 until minOf(temData.size, book.phoneIndexShowNum)) {
                        val temInfo = temData[index]
                        // The row type comes from the item's layout field, and it decides the span
                        // in the lookup above.
                        temInfo.type = temInfo.layout
                        mDataList.add(temInfo)
                    }
                }
            }
            // Shown only if tab 0 is visible now; otherwise tab 0's onTabSelected copies mDataList
            // later.
            if (mTabLayout.selectedTabPosition == 0) {
                mBookList.clear()
                mBookList.addAll(mDataList)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Each category becomes a full-width type-3 header, followed by its subSortList entries as
     * type-4 rows that sit three per grid row. An empty result keeps the earlier list.
     */
    override fun onResultBookSortList(t: List<Book>) {
        if (t.isNotEmpty()) {
            mFileClassList.clear()
            for (book in t) {
                // 添加标题
                val temBook = book
                temBook.type = 3
                // The adapter is refreshed below only if tab 1 is already selected; otherwise the
                // list reaches the screen when tab 1's onTabSelected copies it into mBookList.
                mFileClassList.add(temBook)
                // 添加子文件夹
                val temData = book.subSortList
                if (temData != null && temData.isNotEmpty()) {
                    for (info in temData) {
                        val temInfo = info
                        // Type 4 is not one of the full-width types, so each subcategory takes one
                        // grid column.
                        temInfo.type = 4
                        mFileClassList.add(temInfo)
                    }
                }
            }
            if (mTabLayout.selectedTabPosition == 1) {
                mBookList.clear()
                mBookList.addAll(mFileClassList)
                mAdapter.notifyDataSetChanged()
            }
        }
    }
}

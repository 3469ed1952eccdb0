/*
 * Shows the user's book rack as a four-column grid and lets them pick books to delete. initData
 * asks the presenter for the first page, and getBookRackListDataSuccess loads the result into
 * mDataList, the list the adapter draws from. A long press enters delete mode: the header hides,
 * the delete controls show, and taps toggle hasSelectBook instead of opening the book. The delete
 * button sends the chosen ids to the presenter, and delBookSuccess then removes the selected books
 * locally.
 */
package com.solvolix.ui.activity

import android.support.v7.widget.GridLayoutManager
import android.util.Log
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ext.setVisible
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.solvolix.R
import com.solvolix.data.protocol.BookRackBean
import com.solvolix.data.protocol.BookRackInfoBean
import com.solvolix.injection.component.DaggerBookReaderComponent
import com.solvolix.injection.module.BookReaderModule
import com.solvolix.presenter.BookRackPresenter
import com.solvolix.presenter.view.BookRackView
import com.solvolix.ui.adapter.BookRackAdapter

import kotlinx.android.synthetic.main.activity_book_rack.*
import org.jetbrains.anko.startActivity

@Route(path = "/BookRack/BookRack")
class BookRackActivity : BaseMvpActivity<BookRackPresenter>(), BookRackView {

    private lateinit var mAdapter: BookRackAdapter

    /** 是否显示删除布局 */
    private var mHasShowDelete = false

    /**
     * Backs the grid and holds each book's selection flags; it is changed in place and never
     * reassigned, because the adapter was built on this list.
     */
    private val mDataList = ArrayList<BookRackBean>()

    /**
     * Only page 1 with 10 books is requested here; both numbers are sent to the presenter as
     * strings.
     */
    private var mPageNum: Int = 1

    private var mLength: Int = 10

    override fun getLayoutId(): Int = R.layout.activity_book_rack

    override fun injectComponent() {
        DaggerBookReaderComponent.builder()
                .activityComponent(mActivityComponent)
                .bookReaderModule(BookReaderModule())
                .build()
                .inject(this)
        // Gives the presenter this activity as its view once the component has injected into it,
        // so callbacks such as delBookSuccess reach here.
        mPresenter.mView = this
    }

    override fun initView() {
        mRecyclerView.layoutManager = GridLayoutManager(this, 4)
        mAdapter = BookRackAdapter(R.layout.item_activity_book_rack, mDataList)
        mRecyclerView.adapter = mAdapter
        mAdapter.bindToRecyclerView(mRecyclerView)

    }


    override fun initData() {
        mPresenter.getBookRackListData("" + mPageNum, "" + mLength)
    }

    override fun getBookRackListDataSuccess(t: BookRackInfoBean) {
        Log.e("书架", "" + t.toString())
        // Replaces rather than appends, so a reload shows exactly the returned readBookList.
        mDataList.clear()
        mDataList.addAll(t.readBookList)
        mAdapter.notifyDataSetChanged()

    }

    override fun initListener() {
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            if (mHasShowDelete) {
                // Already in delete mode: report the long press as unhandled and change nothing.
                return@setOnItemLongClickListener false
            }
            // The guard above means this always switches delete mode on.
            mHasShowDelete = !mHasShowDelete
            mTvDelete.setVisible(mHasShowDelete)
            mLlDelete.setVisible(mHasShowDelete)
            mHeaderBar.setVisible(!mHasShowDelete)
            for (data in mDataList) {
                data.hasShowSelect = true
            }
            mAdapter.notifyDataSetChanged()

            true
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickHelper.isNotFastClick()) {
                if (mHasShowDelete) {
                    // In delete mode a tap flips one book's selection and redraws only that cell.
                    mDataList[position].hasSelectBook = !mDataList[position].hasSelectBook
                    adapter.notifyItemChanged(position)
                } else {
                    startActivity<PostalBookDetailsActivity>("id" to mDataList[position].bookId)

                }

            }
        }
        mTvFinish.setOnClickListener {
            // Leaves delete mode and clears both flags on every book, so the next long press
            // starts with nothing selected.
            mHasShowDelete = false
            mTvDelete.setVisible(mHasShowDelete)
            mLlDelete.setVisible(mHasShowDelete)
            mHeaderBar.setVisible(!mHasShowDelete)
            for (data in mDataList) {
                data.hasShowSelect = false
                data.hasSelectBook = false
            }
            mAdapter.notifyDataSetChanged()

        }
        mTvAll.setOnClickListener {
            for (data in mDataList) {
                data.hasSelectBook = true
            }
            mAdapter.notifyDataSetChanged()
        }
        mTvDelete.setOnClickListener {

            // comma-separated ids of the selected books
            var selectBookIds = ""
            // Walking backwards puts the ids in reverse list order, each with a leading comma; for
            // example, selected ids 7 then 9 give ",9,7", which becomes "9,7" below.
            for (i in mDataList.size - 1 downTo 0) {

                if (mDataList[i].hasSelectBook) {
                    selectBookIds += "," + mDataList[i].bookId
                }

            }

            if (selectBookIds.startsWith(",")) {
                selectBookIds = selectBookIds.substring(1, selectBookIds.length)
            }
            if (selectBookIds.endsWith(",")) {
                selectBookIds = selectBookIds.substring(0, selectBookIds.length - 1)
            }
            // Nothing was selected, so warn the user and send no request.
            if (selectBookIds.isEmpty()) {
                val toast = Toast.makeText(this, "请选择要删除的书籍", Toast.LENGTH_SHORT)
                toast.show()
                return@setOnClickListener
            }
            mPresenter.delBook(selectBookIds)


        }
    }

    override fun delBookSuccess(t: String) {
        Log.e("删除", t)
        val toast = Toast.makeText(this, t, Toast.LENGTH_SHORT)
        toast.show()


        // Iterating backwards keeps the indices not yet visited valid while selected books are
        // removed.
        for (i in mDataList.size - 1 downTo 0) {

            if (mDataList[i].hasSelectBook) {
                mDataList.remove(mDataList[i])
            }

        }

        mAdapter.notifyDataSetChanged()


    }

}

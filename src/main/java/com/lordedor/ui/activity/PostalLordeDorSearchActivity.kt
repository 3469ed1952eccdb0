/*
 * A search screen that lists either books or videos, depending on whether the "type" intent extra
 * equals "书籍" (books). Book searches are paged through the presenter and support pull-to-refresh
 * and load-more. Video searches return a single list and turn load-more off. Both success
 * callbacks convert their results into PostalLordeDorBannerListDetailsBean entries in mDataList,
 * which the adapter reads, so the list is changed before each notifyDataSetChanged call.
 */
package com.lordedor.ui.activity

import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.base.ext.setVisible
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.base.utils.KeyboardUtils
import com.lordedor.data.protocol.BookInfoListBean
import com.lordedor.data.protocol.BookTypeListBean
import com.lordedor.data.protocol.PostalLordeDorBannerListDetailsBean
import com.lordedor.data.protocol.PostalLordeDorSonBean
import com.lordedor.data.protocol.PostalLordeDorSonFinalBean
import com.lordedor.injection.component.DaggerLordeDorComponent
import com.lordedor.injection.module.LordeDorModule
import com.lordedor.presenter.PostalLordeDorSearchPresenter
import com.lordedor.presenter.view.PostalLordeDorSearchView
import com.lordedor.ui.adapter.PostalLordeDorListAdapter
import com.briberix.lordedor.R
import kotlinx.android.synthetic.main.activity_party_learn_postal.*

/**
 * @describe 搜索
 */
class PostalLordeDorSearchActivity : BaseMvpActivity<PostalLordeDorSearchPresenter>(), PostalLordeDorSearchView, View.OnClickListener {
    // Created in initView and used by initListener, so initView must run first.
    private lateinit var mAdapter: PostalLordeDorListAdapter
    // One-based page index: reset to 1 on refresh or a new book search, incremented on load-more.
    private var mPageNum = 1
    private val mPageSize = 10
    // REFRESH and LOADMORE are passed to the presenter and come back as the type argument of
    // getSearchBookListSuccess, which uses them to decide between replacing and appending.
    private val REFRESH = 1
    private val LOADMORE = 2
    // The adapter holds this same list, so changing it and then notifying updates the screen.
    private val mDataList: ArrayList<PostalLordeDorBannerListDetailsBean> = arrayListOf()
    override fun getLayoutId(): Int {
        return R.layout.activity_party_learn_postal
    }

    override fun injectComponent() {
        DaggerLordeDorComponent.builder().activityComponent(mActivityComponent).lordeDorModule(LordeDorModule()).build().inject(this)
        // Set by hand so that presenter results reach this activity's callbacks.
        mPresenter.mView = this
    }

    override fun initView() {
        mIvIcon.setVisible(false)
        // Any value other than "书籍", including a missing extra, is treated as a video search.
        if (intent.getStringExtra("type") == "书籍") mTvSearch.hint = "请输入书名/作者"
        else mTvSearch.hint = "请输入课程名称/讲师"
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = PostalLordeDorListAdapter(R.layout.item_activity_party_learn_list_book, mDataList)
        mRecyclerView.adapter = mAdapter
        mAdapter.bindToRecyclerView(mRecyclerView)
    }

    override fun initListener() {
        mSmartRefreshLayout.setOnRefreshListener {
            if (intent.getStringExtra("type") == "书籍") {
                mPageNum = 1
                mPresenter.getSearchBookList(mTvSearch.text.toString(), mPageNum, mPageSize, REFRESH)
            } else {
                // A video search has no paged refresh, so the spinner is only stopped.
                mSmartRefreshLayout.finishRefresh()
            }
        }
        mSmartRefreshLayout.setOnLoadMoreListener {
            if (intent.getStringExtra("type") == "书籍") {
                // For example, after page 1 has loaded, the next request asks for page 2 with size
                // 10.
                mPageNum++
                mPresenter.getSearchBookList(mTvSearch.text.toString(), mPageNum, mPageSize, LOADMORE)
            } else {
                mSmartRefreshLayout.finishLoadMore()
            }
        }
        mTvCancel.setOnClickListener(this)
        mTvSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView, i: Int, keyEvent: KeyEvent?): Boolean {
                // Only the keyboard's search action starts a query, and returning false leaves the
                // default editor handling in place.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (intent.getStringExtra("type") == "书籍") {
                        mPageNum = 1
                        mPresenter.getSearchBookList(mTvSearch.text.toString(), mPageNum, mPageSize, REFRESH)//搜索书籍
                    } else {
                        mPresenter.getSearchVideoList(mTvSearch.text.toString()) //搜索视频
                        // Video results come as one unpaged list, so load-more is turned off.
                        mSmartRefreshLayout.setEnableLoadMore(false)
                    }
                    KeyboardUtils.closeInputMethod(this@PostalLordeDorSearchActivity, mTvSearch)
                }
                return false
            }
        })
        // i indexes mDataList; a book id is sent as a String, while a video id is sent as a Long
        // with "shoot" set to false.
        mAdapter.setOnItemClickListener { _, _, i ->
            if (intent.getStringExtra("type") == "书籍") {
                ARouter.getInstance()
                    .build("/BookDetails/BookDetails")
                    .withString("id", mDataList[i].id.toString())
                    .navigation()
            } else ARouter.getInstance().build("/VideoList/VideoList").withLong("id", mDataList[i].id).withBoolean("shoot", false).navigation()
        }
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        if (v != null) {
            // ClickHelper filters out rapid repeated taps.
            if (ClickHelper.isNotFastClick()) {
                when (v.id) {
                    // The screen closes only while the button text reads "取消" (cancel).
                    R.id.mTvCancel -> if (mTvCancel.text == "取消") finish()
                }
            }
        }
    }

    override fun getSearchBookListSuccess(t: BookTypeListBean, type: Int) {
        Log.e("搜索结果", t.toString())
        // For a non-empty page, a refresh clears the old rows before appending, while a load-more
        // only appends. For example, 10 rows followed by a second page of 4 gives 14 rows.
        if (t.bookInfoList != null && t.bookInfoList!!.isNotEmpty()) {
            if (type == REFRESH) {
                mSmartRefreshLayout.finishRefresh()
                mDataList.clear()
            } else {
                mSmartRefreshLayout.finishLoadMore()
            }
            for (bean: BookInfoListBean in t.bookInfoList!!) {
                val bookBean = PostalLordeDorBannerListDetailsBean()
                bookBean.id = bean.bookId
                bookBean.coverUrl = bean.logoUrl
                bookBean.courseName = bean.name
                bookBean.courseBrief = bean.longIntro
                mDataList.add(bookBean)
            }
            mAdapter.notifyDataSetChanged()
        } else {
            // An empty refresh clears the list and shows the empty layout, while an empty
            // load-more marks that there is no more data.
            if (type == REFRESH) {
                mSmartRefreshLayout.finishRefresh()
                mDataList.clear()
                mAdapter.notifyDataSetChanged()
                mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
            } else {
                mSmartRefreshLayout.setNoMoreData(true)
                mSmartRefreshLayout.finishLoadMore()
            }
        }
    }

    override fun getSearchVideoListSuccess(t: PostalLordeDorSonBean) {
        // Video results always replace the whole list rather than appending to it.
        mSmartRefreshLayout.finishRefresh()
        if (t.list.isNotEmpty()) {
            mDataList.clear()
            for (bean: PostalLordeDorSonFinalBean in t.list) {
                val videoBean = PostalLordeDorBannerListDetailsBean()
                // Converted to Long to match the id field of the shared bean.
                videoBean.id = bean.id.toLong()
                videoBean.coverUrl = bean.coverUrl
                videoBean.courseName = bean.courseName
                videoBean.courseBrief = bean.courseBrief
                mDataList.add(videoBean)
            }
            mAdapter.notifyDataSetChanged()
        } else {
            mDataList.clear()
            mAdapter.notifyDataSetChanged()
            mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
        }
    }
}

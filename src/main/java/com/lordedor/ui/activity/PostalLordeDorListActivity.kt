/*
 * Shows a paged list of books or video courses, chosen by the launching intent's "from" and "type"
 * extras, in a RecyclerView inside a pull-to-refresh layout. initView sets the header title and
 * the item layout. initData sends the first page request to the presenter as a REFRESH. The
 * refresh and load-more listeners call getData after resetting or advancing mPageNum. The
 * presenter's success callbacks return the same REFRESH/LOADMORE flag, which decides whether
 * mDataList is replaced or extended, and book results are put into course fields so one adapter
 * and one click handler serve both kinds.
 */
package com.lordedor.ui.activity

import android.support.v7.widget.LinearLayoutManager
import android.util.Log

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.lordedor.data.protocol.BookTypeListBean
import com.lordedor.data.protocol.PostalLordeDorBannerDetailsBookListBean
import com.lordedor.data.protocol.PostalLordeDorBannerDetailsListBean
import com.lordedor.data.protocol.PostalLordeDorBannerListDetailsBean
import com.lordedor.data.protocol.PostalLordeDorClassifyVideoBean
import com.lordedor.injection.component.DaggerLordeDorComponent
import com.lordedor.injection.module.LordeDorModule
import com.lordedor.presenter.PostalLordeDorListPresenter
import com.lordedor.presenter.view.PostalLordeDorListView
import com.lordedor.ui.adapter.PostalLordeDorListAdapter
import com.briberix.lordedor.R
import kotlinx.android.synthetic.main.activity_postal_party_learn_list.*

@Route(path = "/BookVideoList/BookVideoList")
class PostalLordeDorListActivity : BaseMvpActivity<PostalLordeDorListPresenter>(), PostalLordeDorListView {

    // Read from the "from" extra in initView: "书籍" selects the book branch of every when in this
    // class, and any other value selects the video branch. initData, initListener and getData all
    // read it, so initView has to run first or this lateinit access throws.
    private lateinit var mFrom: String
    // A 1-based page number sent to the presenter. Refresh resets it to 1 and each load-more
    // raises it before the request, so after two load-mores the request asks for page 3.
    private var mPageNum: Int = 1
    private val mPageSize: Int = 10
    // These flag values go to the presenter and come back in the success callbacks: 0 means
    // replace the list and 1 means append to it.
    private var REFRESH: Int = 0
    private val LOADMORE: Int = 1

    // Rows for the list, indexed by click position in initListener. Book results and video results
    // are both stored here as course beans.
    private val mDataList = arrayListOf<PostalLordeDorBannerListDetailsBean>()
    private lateinit var mType: String
    // Ids from the intent, each 0 when the extra is absent. mBookTwoId is only used for book
    // classify requests.
    private var mId: Int = 0
    private var mBookTwoId: Int = 0
    private lateinit var mAdapter: PostalLordeDorListAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_postal_party_learn_list
    }

    override fun injectComponent() {
        DaggerLordeDorComponent.builder().activityComponent(mActivityComponent).lordeDorModule(LordeDorModule()).build().inject(this)
        // Gives the presenter this view, so it can call the success callbacks below.
        mPresenter.mView = this
    }

    override fun initView() {
        mFrom = intent.getStringExtra("from")
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        when (mFrom) {
            "书籍" -> {
                mType = intent.getStringExtra("type")
                // A type other than the three listed leaves the header title unset, but the
                // adapter is still created below.
                when (mType) {
                    "banner" -> mHeaderBar.setTitle("书籍专题")
                    "title" -> mHeaderBar.setTitle("书籍精选")
                    "classify" -> {
                        val mClassifyTitle = intent.getStringExtra("title")
                        mHeaderBar.setTitle(mClassifyTitle)
                    }
                }
                // Both branches use the same adapter class and differ only in the item layout.
                mAdapter = PostalLordeDorListAdapter(R.layout.item_activity_party_learn_list_book, mDataList)
            }
            else -> {
                mType = intent.getStringExtra("type")
                when (mType) {
                    "banner" -> mHeaderBar.setTitle("课程专题")
                    "title" -> mHeaderBar.setTitle("课程精选")
                    "classify" -> {
                        val mClassifyTitle = intent.getStringExtra("title")
                        mHeaderBar.setTitle(mClassifyTitle)
                    }
                }
                mAdapter = PostalLordeDorListAdapter(R.layout.item_activity_party_learn_list_video, mDataList)
            }
        }
        mRecyclerView.adapter = mAdapter
        mAdapter.bindToRecyclerView(mRecyclerView)
    }

    override fun initData() {
        // Starts from an empty list and sends page mPageNum as REFRESH, so the first callback
        // clears the list before filling it instead of appending.
        mDataList.clear()
        mType = intent.getStringExtra("type")
        mId = intent.getIntExtra("id", 0)
        when (mFrom) {
            "书籍" -> {
                when (mType) {
                    "banner" -> {
                        mPresenter.getBannerBookList(mId, mPageNum, mPageSize, REFRESH)
                    }
                    "title" -> {
                        mPresenter.getTitleBookList(mId, mPageNum, mPageSize, REFRESH)
                    }
                    "classify" -> {
                        mBookTwoId = intent.getIntExtra("twoId", 0)
                        // The book classify request takes both ids as strings, with twoId
                        // defaulting to 0.
                        mPresenter.getSortBookList(mId.toString(), mBookTwoId.toString(), mPageNum, mPageSize, REFRESH)
                    }
                }
            }
            else -> {
                when (mType) {
                    "banner" -> {
                        mPresenter.getBannerVideoList(mId, mPageNum, mPageSize, REFRESH)
                    }
                    "title" -> {
                        mPresenter.getTitleVideoList(mId, mPageNum, mPageSize, REFRESH)
                    }
                    "classify" -> {
                        // The video classify list is fetched by id alone, with no page or flag, so
                        // load-more is turned off and getSortVideoListSuccess always replaces the
                        // whole list.
                        mPresenter.getSortVideoList(mId)
                        mSmartRefreshLayout.setEnableLoadMore(false)
                    }
                }
            }
        }
    }

    override fun initListener() {
        mSmartRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh starts over from page 1. The REFRESH flag makes the callback clear
            // the rows before adding the new page.
            mPageNum = 1
            getData(REFRESH)
        }

        mSmartRefreshLayout.setOnLoadMoreListener {
            // The page number is raised before the request is sent, so the request asks for the
            // page after the last one shown.
            mPageNum++
            getData(LOADMORE)
        }

        // position is used directly as an index into mDataList. ClickHelper filters out rapid
        // repeat taps, and an unmatched mType navigates nowhere.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (ClickHelper.isNotFastClick()) {
                when (mFrom) {
                    "书籍" -> {
                        when (mType) {
                            "banner" -> {
                                // Every book type opens the same details route and passes the id
                                // as a string.
                                ARouter.getInstance().build("/BookDetails/BookDetails")
                                        .withString("id", mDataList[position].id.toString())
                                        .navigation()
                            }
                            "title" -> {
                                ARouter.getInstance().build("/BookDetails/BookDetails")
                                        .withString("id", mDataList[position].id.toString())
                                        .navigation()
                            }
                            "classify" -> {
                                ARouter.getInstance().build("/BookDetails/BookDetails")
                                        .withString("id", mDataList[position].id.toString())
                                        .navigation()
                            }
                        }
                    }
                    else -> {
                        when (mType) {
                            "banner" -> {
                                // Every video type opens the same list route and passes the id as
                                // a Long with shoot set to false.
                                ARouter.getInstance().build("/VideoList/VideoList")
                                        .withLong("id", mDataList[position].id)
                                        .withBoolean("shoot", false)
                                        .navigation()
                            }
                            "title" -> {
                                ARouter.getInstance().build("/VideoList/VideoList")
                                        .withLong("id", mDataList[position].id)
                                        .withBoolean("shoot", false)
                                        .navigation()
                            }
                            "classify" -> {
                                ARouter.getInstance().build("/VideoList/VideoList")
                                        .withLong("id", mDataList[position].id)
                                        .withBoolean("shoot", false)
                                        .navigation()
                            }
                        }
                    }
                }

            }
        }
    }

    // Makes the same dispatch as initData, but passes the caller's flag and uses the stored
    // mBookTwoId instead of reading the intent again.
    private fun getData(type: Int) {
        when (mFrom) {
            "书籍" -> {
                when (mType) {
                    "banner" -> {
                        mPresenter.getBannerBookList(mId, mPageNum, mPageSize, type)
                    }
                    "title" -> {
                        mPresenter.getTitleBookList(mId, mPageNum, mPageSize, type)
                    }
                    "classify" -> {
                        mPresenter.getSortBookList(mId.toString(), mBookTwoId.toString(), mPageNum, mPageSize, type)
                    }
                }
            }
            else -> {
                when (mType) {
                    "banner" -> {
                        mPresenter.getBannerVideoList(mId, mPageNum, mPageSize, type)
                    }
                    "title" -> {
                        mPresenter.getTitleVideoList(mId, mPageNum, mPageSize, type)
                    }
                    "classify" -> {
                        // Load-more stays disabled on every classify refresh, because this request
                        // has no page number.
                        mPresenter.getSortVideoList(mId)
                        mSmartRefreshLayout.setEnableLoadMore(false)
                    }
                }
            }
        }
    }


    override fun getBannerVideoListSuccess(t: PostalLordeDorBannerDetailsListBean, type: Int) {
        // Example: a refresh that returns 0 items shows the empty layout, while a load-more that
        // returns 0 items only sets no-more-data so the footer stops asking for pages.
        if (t.list == null || t.list!!.isEmpty()) {
            // An empty first page shows the empty layout, while an empty later page only marks the
            // end of the data. An empty refresh clears mDataList.
            if (type == REFRESH) {
                mSmartRefreshLayout.finishRefresh()
                mDataList.clear()
                mAdapter.notifyDataSetChanged()
                mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
            } else if (type == LOADMORE) {
                mSmartRefreshLayout.setNoMoreData(true)
                mSmartRefreshLayout.finishLoadMore()
            }
        } else {
            // A non-empty refresh replaces the rows and a load-more appends them. For example, 10
            // rows followed by a second page of 10 gives 20 rows.
            t.list?.let {
                if (type == REFRESH) {
                    mSmartRefreshLayout.finishRefresh()
                    mDataList.clear()
                } else if (type == LOADMORE) {
                    mSmartRefreshLayout.finishLoadMore()
                }
                mDataList.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
        }

    }

    // Uses the same empty and non-empty handling as getBannerVideoListSuccess, but the received
    // items are changed in place before they are added.
    override fun getBannerBookListSuccess(t: PostalLordeDorBannerDetailsBookListBean, type: Int) {
        if (t.list == null || t.list!!.isEmpty()) {
            if (type == REFRESH) {
                mSmartRefreshLayout.finishRefresh()
                mDataList.clear()
                mAdapter.notifyDataSetChanged()
                mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
            } else if (type == LOADMORE) {
                mSmartRefreshLayout.setNoMoreData(true)
                mSmartRefreshLayout.finishLoadMore()
            }
        } else {
            // The null check on the list was already made above, so let only gives the list a
            // non-null name.
            t.list?.let {
                if (type == REFRESH) {
                    mSmartRefreshLayout.finishRefresh()
                    mDataList.clear()
                } else if (type == LOADMORE) {
                    mSmartRefreshLayout.finishLoadMore()
                }
                // Book fields are copied onto the course fields the adapter displays
                it.forEach {
                    it.id = it.bookId
                    it.coverUrl = it.logoUrl
                    it.courseName = it.name
                    it.courseBrief = it.shortIntro
                    mDataList.add(it)
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    // Follows the same steps as getBannerVideoListSuccess: an empty list is handled by flag, and a
    // non-empty page replaces or extends mDataList.
    override fun getTitleVideoListSuccess(t: PostalLordeDorBannerDetailsListBean, type: Int) {
        if (t.list == null || t.list!!.isEmpty()) {
            if (type == REFRESH) {
                mSmartRefreshLayout.finishRefresh()
                mDataList.clear()
                mAdapter.notifyDataSetChanged()
                mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
            } else if (type == LOADMORE) {
                mSmartRefreshLayout.setNoMoreData(true)
                mSmartRefreshLayout.finishLoadMore()
            }
        } else {
            t.list?.let {
                if (type == REFRESH) {
                    mSmartRefreshLayout.finishRefresh()
                    mDataList.clear()
                } else if (type == LOADMORE) {
                    mSmartRefreshLayout.finishLoadMore()
                }
                mDataList.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    // No flag comes back with this result, so it always finishes the refresh and replaces the
    // rows. Each item is copied into a new course bean, and its id is widened to Long to fit that
    // bean.
    override fun getSortVideoListSuccess(t: PostalLordeDorClassifyVideoBean) {
        if (t.list == null || t.list!!.isEmpty()) {
            mSmartRefreshLayout.finishRefresh()
            mDataList.clear()
            mAdapter.notifyDataSetChanged()
            mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
        } else {
            t.list?.let {
                mSmartRefreshLayout.finishRefresh()
                mDataList.clear()
                it.forEach {
                    val dataBean = PostalLordeDorBannerListDetailsBean()
                    dataBean.courseBrief = it.courseBrief
                    dataBean.id = it.id.toLong()
                    dataBean.courseName = it.courseName
                    dataBean.coverUrl = it.coverUrl
                    mDataList.add(dataBean)
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    // Unlike the banner callbacks, any flag other than REFRESH is handled as a load-more, so an
    // unexpected value still ends the loading footer.
    override fun getTitleBookListSuccess(t: PostalLordeDorBannerDetailsBookListBean, refresh: Int) {
        Log.e("书籍列表", t.toString())
        if (t.list == null || t.list!!.isEmpty()) {
            if (refresh == REFRESH) {
                mSmartRefreshLayout.finishRefresh()
                mDataList.clear()
                mAdapter.notifyDataSetChanged()
                mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
            } else {
                mSmartRefreshLayout.setNoMoreData(true)
                mSmartRefreshLayout.finishLoadMore()
            }
        } else {
            if (refresh == REFRESH) {
                mSmartRefreshLayout.finishRefresh()
                mDataList.clear()
            } else {
                mSmartRefreshLayout.finishLoadMore()
            }
            // Items are changed in place and added one by one; the display fields come from the
            // book fields in the same way as in getBannerBookListSuccess.
            t.list?.forEach {
                it.id = it.bookId
                it.coverUrl = it.logoUrl
                it.courseName = it.name
                it.courseBrief = it.shortIntro
                mDataList.add(it)
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    // Treats any flag other than REFRESH as a load-more, like getTitleBookListSuccess. Rows come
    // from bookInfoList rather than list.
    override fun getBookListSuccess(t: BookTypeListBean, type: Int) {
        Log.e("书籍分类列表", t.toString())
        if (t.bookInfoList == null || t.bookInfoList!!.isEmpty()) {
            if (type == REFRESH) {
                mSmartRefreshLayout.finishRefresh()
                mDataList.clear()
                mAdapter.notifyDataSetChanged()
                mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
            } else {
                mSmartRefreshLayout.setNoMoreData(true)
                mSmartRefreshLayout.finishLoadMore()
            }
        } else {
            if (type == REFRESH) {
                mSmartRefreshLayout.finishRefresh()
                mDataList.clear()
            } else {
                mSmartRefreshLayout.finishLoadMore()
            }
            // A new course bean is built for each book. The brief is taken from longIntro here,
            // while the other book callbacks use shortIntro.
            t.bookInfoList?.forEach {
                val dataBean = PostalLordeDorBannerListDetailsBean()
                dataBean.id = it.bookId
                dataBean.coverUrl = it.logoUrl
                dataBean.courseName = it.name
                dataBean.courseBrief = it.longIntro
                mDataList.add(dataBean)
            }
            mAdapter.notifyDataSetChanged()
        }
    }

}

/*
 * Shows a banner header above a paged grid in one of two modes, chosen by the "title" argument:
 * "书籍" loads book banners and book lists in 4 columns, and any other title loads video banners and
 * lists in 2. Data is requested from the presenter in initData, on pull-to-refresh and on
 * load-more. Its success callbacks rebuild the banner and flatten each returned column into
 * mDataList as a title row, its child rows and a divider row. The REFRESH or LOADMORE flag sent
 * with each list request is passed back to the callbacks, which use it to replace or extend the
 * rows. In book mode, ReadBookEvent messages from the bus are forwarded to the presenter's
 * uploadBook until the view is destroyed.
 */
package com.lordedor.ui.fragment

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.base.ext.setVisible
import com.base.ui.fragment.BaseMvpFragment
import com.base.utils.ClickHelper
import com.lordedor.data.protocol.PostalLordeDorBannerListBean
import com.lordedor.data.protocol.PostalLordeDorBookBannerBean
import com.lordedor.data.protocol.PostalLordeDorBookBannerListBean
import com.lordedor.data.protocol.PostalLordeDorSonBean
import com.lordedor.data.protocol.PostalLordeDorSonFinalBean
import com.lordedor.injection.component.DaggerLordeDorComponent
import com.lordedor.injection.module.LordeDorModule
import com.lordedor.presenter.PostalLordeDorSonPresenter
import com.lordedor.presenter.view.PostalLordeDorSonView
import com.lordedor.ui.activity.PostalLordeDorListActivity
import com.lordedor.ui.adapter.PostalLordeDorSonAdapter
import com.briberix.lordedor.R
import com.briberix.rxbus.bus.Bus
import com.briberix.rxbus.bus.registerInBus
import com.briberix.rxbus.event.ReadBookEvent
import com.youth.banner.Banner

import kotlinx.android.synthetic.main.fragment_party_learn_postal_son.*

import org.jetbrains.anko.find
import org.jetbrains.anko.support.v4.startActivity

class PostalLordeDorSonFragment : BaseMvpFragment<PostalLordeDorSonPresenter>(), PostalLordeDorSonView {

    /**
     * Flag 0 is sent with list requests and passed back to the success callbacks to mean the rows
     * are replaced, while LOADMORE (1) means they are appended.
     */
    private var REFRESH = 0
    private lateinit var layout_2: RelativeLayout
    private lateinit var mAdapter: PostalLordeDorSonAdapter
    private lateinit var mBanner: Banner
    private var mTitle = ""
    /**
     * Page number for the next list request, starting at 1; refresh resets it to 1 and each
     * load-more increments it first, so the first load-more asks for page 2.
     */
    private var mPageNum = 1//页码
    private val mPageSize = 10//页大小
    private val LOADMORE = 1
    /**
     * Flat adapter rows in server order: for each column, a title row, then its child rows, then a
     * divider row.
     */
    private val mDataList = ArrayList<PostalLordeDorSonFinalBean>()
    /**
     * Image URLs handed to the banner; index i must match entry i of mBannerBeanList or
     * mBookBannerList, which the banner click listener reads by position.
     */
    private val mBannerList = ArrayList<String>()
    private val mBannerBeanList = ArrayList<PostalLordeDorBannerListBean>()
    private val mBookBannerList = ArrayList<PostalLordeDorBookBannerListBean>()
    override fun injectComponent() {
        DaggerLordeDorComponent.builder().activityComponent(mActivityComponent)
                .lordeDorModule(LordeDorModule()).build().inject(this)
        // The presenter reports results through mView, so it is set right after injection assigns
        // mPresenter and before onViewCreated sends any request.
        mPresenter.mView = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_party_learn_postal_son, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mTitle must be set before the three init calls, since each one branches on it; without
        // arguments it stays empty and video mode is used.
        arguments?.let { mTitle = it.getString("title") }
        initView()
        initData()
        // Runs last because it uses mAdapter and mBanner, which initView assigns.
        initListener()
    }


    /**
     * Called only in book mode; the subscription is tied to this fragment and the upload result
     * arrives in uploadBookSuccess.
     */
    private fun registerBus() {
        Bus.observe<ReadBookEvent>()
                .subscribe { mPresenter.uploadBook(it.bookId, it.chaterId, it.hashSet, it.mChapterName) }
                .registerInBus(this)
    }

    override fun uploadBookSuccess(t: String) {
        Log.e("回传书籍", t)
    }

    private fun initView() {
        when (mTitle) {
            "书籍" -> {
                mRecyclerView.layoutManager = GridLayoutManager(context, 4)
                registerBus()
                mIvBook.setVisible(true)
            }
            else -> {
                mRecyclerView.layoutManager = GridLayoutManager(context, 2)
                mIvBook.setVisible(false)
            }
        }
        mAdapter = PostalLordeDorSonAdapter(mDataList)
        // Title rows (type 0) and divider rows (type 3) span the full width
        mAdapter.setSpanSizeLookup { gridLayoutManager, position -> if (mAdapter.getItemViewType(position + 1) == 0 || mAdapter.getItemViewType(position + 1) == 3) gridLayoutManager!!.spanCount else 1 }
        // The header view holds the banner and sits above all list rows.
        val headView = View.inflate(context, R.layout.item_fragment_postal_party_learn_son_head, null)
        layout_2 = headView.find(R.id.mBannerRl)
        mBanner = headView.findViewById(R.id.mBanner)
        // Every banner setting is applied here, before the data callbacks call setImages and then
        // start().
        mBanner.setBannerStyle(1)
        mBanner.setImageLoader(BannerImageLoader())
        mBanner.isAutoPlay(true)
        mBanner.setDelayTime(3000)
        mBanner.setIndicatorGravity(6)

        mAdapter.addHeaderView(headView)
        mRecyclerView.adapter = mAdapter
        mAdapter.bindToRecyclerView(mRecyclerView)
        // Load-more is enabled alongside pull-to-refresh so further pages can be fetched.
        mSmartRefreshLayout.setEnableLoadMore(true)
    }

    private fun initData() {
        when (mTitle) {
            "书籍" -> {
                mPresenter.getBookBannerListData()
                mPresenter.getBookListData(mPageNum, mPageSize, REFRESH)
            }
            else -> {
                mPresenter.getVideoBannerListData()
                mPresenter.getVideoListData(mPageNum, mPageSize, REFRESH)
            }
        }
    }

    companion object {
        fun newInstance(title: String): PostalLordeDorSonFragment {
            val fragment = PostalLordeDorSonFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initListener() {

        // Position indexes mDataList directly: title rows open the column list, book rows open
        // book details by bookId, and course rows open the video list by id with shoot set to
        // false; divider rows and other types do nothing, and ClickHelper drops rapid repeated
        // taps.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (ClickHelper.isNotFastClick()) {
                val itemViewType = mDataList[position]
                when (itemViewType.itemType) {
                    0 -> startActivity<PostalLordeDorListActivity>("from" to mTitle, "id" to mDataList[position].columnId, "type" to "title")
                    1 -> ARouter.getInstance().build("/BookDetails/BookDetails").withString("id", mDataList[position].bookId.toString()).navigation()
                    2 -> ARouter.getInstance().build("/VideoList/VideoList").withLong("id", mDataList[position].id.toLong()).withBoolean("shoot", false).navigation()
                }
            }
        }
        //轮播图点击事件
        mBanner.setOnBannerListener { position ->
            when (mTitle) {
                "书籍" -> startActivity<PostalLordeDorListActivity>("from" to mTitle, "id" to mBookBannerList[position].id, "type" to "banner")
                else -> startActivity<PostalLordeDorListActivity>("from" to mTitle, "id" to mBannerBeanList[position].id, "type" to "banner")
            }
        }

        //下拉刷新
        mSmartRefreshLayout.setOnRefreshListener {
            // A refresh restarts at page 1 and also reloads the banner.
            mPageNum = 1
            when (mTitle) {
                "书籍" -> {
                    mPresenter.getBookBannerListData()
                    mPresenter.getBookListData(mPageNum, mPageSize, REFRESH)
                }
                else -> {
                    mPresenter.getVideoBannerListData()
                    mPresenter.getVideoListData(mPageNum, mPageSize, REFRESH)
                }
            }
        }
        //上拉加载更多
        mSmartRefreshLayout.setOnLoadMoreListener {
            // The page number advances before the request, and the banner is requested again, so
            // its callback sets the images and restarts it.
            mPageNum++
            when (mTitle) {
                "书籍" -> {
                    mPresenter.getBookBannerListData()
                    mPresenter.getBookListData(mPageNum, mPageSize, LOADMORE)
                }
                else -> {
                    mPresenter.getVideoBannerListData()
                    mPresenter.getVideoListData(mPageNum, mPageSize, LOADMORE)
                }
            }
        }
        mIvBook.setOnClickListener(BookRackClickListener)


    }


    /**
     * An empty list hides the banner; otherwise both banner lists are replaced, with each entry's
     * imgUrl taken in order, so banner position i matches mBannerBeanList[i].
     */
    override fun getVideoBannerListDataSuccess(t: List<PostalLordeDorBannerListBean>) {
        if (t.isNotEmpty()) {
            Log.e("视频列表", t.toString())
            mBanner.setVisible(true)
            mBannerList.clear()
            mBannerBeanList.clear()
            mBannerBeanList.addAll(t)
            t.forEach { mBannerList.add(it.imgUrl) }
            mBanner.setImages(mBannerList)
            //Banner设置方法全部调用完毕时最后调用
            mBanner.start()

        } else {
            mBanner.setVisible(false)

        }
    }

    /**
     * Entries without an imgUrl are left out of both mBookBannerList and mBannerList, which keeps
     * their indices aligned: for entries a, b (no URL) and c, two images are shown and position 1
     * opens c.
     */
    override fun getBookBannerListDataSuccess(t: PostalLordeDorBookBannerBean) {
        Log.e("书籍banner", t.toString())
        if (t.list != null && t.list!!.isNotEmpty()) {
            mBanner.setVisible(true)
            mBannerList.clear()
            mBookBannerList.clear()
            t.list?.let { it ->

                mBookBannerList.addAll(it.filter { item -> item.imgUrl != null })
                it.forEach {
                    it.imgUrl?.let {
                        mBannerList.add(it)

                    }

                }

                mBanner.setImages(mBannerList)
                //Banner设置方法全部调用完毕时最后调用
                mBanner.start()

            }
        } else {
            mBanner.setVisible(false)
        }
    }

    /**
     * Each column becomes a title row (type 0), its courseList entries (type 2) and a divider
     * (type 3); for example, columns with 3 and 1 courses add 5 + 3 = 8 rows.
     */
    override fun getVideoListDataSuccess(t: PostalLordeDorSonBean, type: Int) {

        Log.e("视频", t.toString())
        if (t.list.isNotEmpty()) {
            // Only a refresh clears existing rows; a load-more page is appended after them.
            if (type == REFRESH) {
                //下拉刷新，这里下拉要清空列表哦
                mDataList.clear()
                mSmartRefreshLayout.finishRefresh()
            } else {
                mSmartRefreshLayout.finishLoadMore()
            }
            t.list.forEach {
                it.type = 0
                mDataList.add(it)
                it.courseList?.forEach { it1 ->
                    it1.type = 2
                    mDataList.add(it1)

                }
                val finalBean = PostalLordeDorSonFinalBean()
                finalBean.type = 3
                mDataList.add(finalBean)
            }
            mAdapter.notifyDataSetChanged()
        } else {
            // An empty load-more page marks the end of the data so loading stops; an empty refresh
            // clears the rows and shows the no-data layout.
            if (type == LOADMORE) {
                mSmartRefreshLayout.setNoMoreData(true)
                mSmartRefreshLayout.finishLoadMore()
            } else {
                mSmartRefreshLayout.finishRefresh()
                mDataList.clear()
                mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Flattens the book list the same way as the video list, but uses bookList with child rows of
     * type 1.
     */
    override fun getBookListDataSuccess(t: PostalLordeDorSonBean, type: Int) {
        Log.e("书籍列表", t.toString())
        if (t.list.isNotEmpty()) {
            if (type == REFRESH) {
                //下拉刷新，这里下拉要清空列表哦
                mDataList.clear()
                mSmartRefreshLayout.finishRefresh()
            } else {
                mSmartRefreshLayout.finishLoadMore()
            }
            t.list.forEach {
                it.type = 0
                mDataList.add(it)
                it.bookList?.forEach { it1 ->
                    it1.type = 1
                    mDataList.add(it1)

                }
                val finalBean = PostalLordeDorSonFinalBean()
                finalBean.type = 3
                mDataList.add(finalBean)
            }
            mAdapter.notifyDataSetChanged()
        } else {
            // Unlike the video callback, an empty load-more page here only finishes loading and
            // does not mark the end of the data.
            if (type == REFRESH) {
                mSmartRefreshLayout.finishRefresh()
                mDataList.clear()
                mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
                mAdapter.notifyDataSetChanged()
            } else {
                mSmartRefreshLayout.finishLoadMore()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the ReadBookEvent subscription that registerBus tied to this fragment.
        Bus.unregister(this)
    }
}

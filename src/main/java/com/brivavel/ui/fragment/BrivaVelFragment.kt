/*
 * Shows a paged list of information items under an image banner, inside a pull-to-refresh layout.
 * Once the view exists it builds the adapter and banner header from the fragment arguments, then
 * asks the presenter for banner data and the first page. The presenter replies through
 * getBannerDataListSuccess and getInformationListSuccess, which refill lists shared with the
 * banner and adapter and then redraw them. Refresh resets the page to 1 and reloads both;
 * load-more raises the page and appends. Clicks on banner slides and list items open other screens
 * chosen by each bean's type fields.
 */
package com.brivavel.ui.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.support.v7.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.ext.onClick
import com.base.ext.setVisible
import com.base.ui.fragment.BaseMvpFragment
import com.base.utils.ClickHelper
import com.bumptech.glide.Glide
import com.brivavel.R
import com.brivavel.adapter.BrivaVelAdapter
import com.brivavel.data.protocol.BrivaVelBean
import com.brivavel.data.protocol.BrivaVelInformationBean
import com.brivavel.data.protocol.PostalLordeDorBannerBean
import com.brivavel.data.protocol.PostalLordeDorBannerDataBean
import com.brivavel.data.protocol.PostalLordeDorMessageNotificationBean
import com.brivavel.injection.component.DaggerBrivaVelComponent
import com.brivavel.injection.module.BrivaVelModule
import com.brivavel.presenter.BrivaVelPresenter
import com.brivavel.presenter.view.BrivaVelView
import com.brivavel.ui.activity.WebInformationDetailsActivity
import com.youth.banner.Banner
import com.youth.banner.loader.ImageLoader
import kotlinx.android.synthetic.main.fragment_postal_dynamic.*
import org.jetbrains.anko.support.v4.startActivity

@Route(path = "/PATH_DYNAMIC/path_dynamic_fragment")
class BrivaVelFragment : BaseMvpFragment<BrivaVelPresenter>(), BrivaVelView {

    /**
     * Type codes passed to the presenter and handed back as the refresh argument of
     * getInformationListSuccess, which uses them to decide between replacing and appending.
     */
    private var REFRESH = 0
    /**
     * True only when the isHomeTouTiao argument is 1; it adds a second header and changes how item
     * layout types are assigned.
     */
    private var isHomeToutiao = false
    private lateinit var mAdapter: BrivaVelAdapter

    private var mId: Int = 0
    /**
     * The adapter receives this same list, so items are only changed here and then followed by
     * notifyDataSetChanged.
     */
    private val mDataList: ArrayList<BrivaVelBean> = arrayListOf()

    private lateinit var mBanner: Banner
    /**
     * These three lists are filled together in one loop, so index i in each refers to the same
     * banner; the click listener relies on this to map a slide position to its bean.
     */
    private val mBannerBeanList = arrayListOf<PostalLordeDorBannerDataBean>()
    private val mBannerList = arrayListOf<String?>() //轮播图图片集合
    private val mBannerTitleList = arrayListOf<String?>() //轮播图标题集合

    /**
     * Pages start at 1; a refresh sets it back to 1 and each load-more adds one.
     */
    private var mPageNum = 1
    private val mPageSize: Int = 10
    private val LOADMORE: Int = 1

    companion object {
        /**
         * Only "id" is stored, so isHomeTouTiao is read with its default of 0 and isHomeToutiao
         * stays false.
         */
        fun newInstance(id: Int): BrivaVelFragment {
            val fragment = BrivaVelFragment()
            val bundle = Bundle()
            bundle.putInt("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun injectComponent() {
        DaggerBrivaVelComponent.builder().activityComponent(mActivityComponent).brivaVelModule(
            BrivaVelModule()
        ).build().inject(this)
        // Links the presenter back to this fragment so its success callbacks reach the methods
        // below.
        mPresenter.mView = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_postal_dynamic, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView assigns the lateinit mAdapter and mBanner, which initData's
        // callbacks and initListener then use.
        initView()
        initData()
        initListener()
    }

    private fun initView() {

        mRecyclerView.layoutManager = LinearLayoutManager(context)

        // mAdapter is only created when arguments exist, so the fragment must have arguments
        // before its view is created or later access to mAdapter throws.
        arguments?.let {
            isHomeToutiao = it.getInt("isHomeTouTiao", 0) ==1
            mAdapter = BrivaVelAdapter(mDataList, it.getInt("isHomeTouTiao", 0))
        }

        val headView =
            View.inflate(context, R.layout.item_fragment_postal_dynamic_head, null)   //头布局

        val xuexiqiangguoView =
            View.inflate(context, R.layout.xuexiqiangguo, null)   //学习强国view

        // The banner lives in the header view, not in the fragment layout, so it scrolls with the
        // list.
        mBanner = headView.findViewById<View>(R.id.mBanner) as Banner

        mBanner.setBannerStyle(5)
        mBanner.setImageLoader(object : ImageLoader() {
            // path is one of the imgUrl strings from mBannerList; FIT_XY stretches the image to
            // fill the slide.
            override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                Glide.with(context).load(path).into(imageView)
            }
        })
        mBanner.isAutoPlay(true)
        mBanner.setDelayTime(3000)

        //设置适配器
        mAdapter.addHeaderView(headView)  //添加头布局
        // With isHomeTouTiao equal to 1 the headers are the banner first, then the extra view;
        // otherwise only the banner.
        arguments?.let {
            when (it.getInt("isHomeTouTiao", 0)) {
                1 -> mAdapter.addHeaderView(xuexiqiangguoView)  //添加头布局
                else -> {}
            }
        }

        mRecyclerView.adapter = mAdapter
        mAdapter.bindToRecyclerView(mRecyclerView)

//学习强国点击事件
        xuexiqiangguoView.onClick {
            ARouter.getInstance().build("/LordeDor/web")
                .withString("title", "学习强国")
                .withString("url", "https://www.xuexi.cn/")
                .navigation()
        }

    }

    private fun initData() {
        arguments?.let {
            // getInt returns 0 when "id" is missing, and that id is sent to both presenter
            // requests.
            mId = it.getInt("id")
        }

        //获取轮播图数据
        mPresenter.getBannerDataList(mId)

        //获取资讯列表数据
        refreshData(REFRESH)
    }

    //获取资讯列表数据
    fun refreshData(type: Int) {
        // type is not used for the request itself here; it is passed through so the response
        // handler knows whether to clear or append.
        mPresenter.getInformationListData(mId, mPageNum, mPageSize, type, isHomeToutiao)
    }

    private fun initListener() {

        //刷新监听
        mSmartRefreshLayout.setOnRefreshListener {
            // Going back to page 1 makes the next response replace the list instead of extending
            // it.
            mPageNum = 1
            //获取最新轮播图数据
            mPresenter.getBannerDataList(mId)
            //获取最新列表数据
            refreshData(REFRESH)
        }

        //加载更多监听
        mSmartRefreshLayout.setOnLoadMoreListener {
            // The page is raised before the request, so the first load-more after a refresh asks
            // for page 2 with size 10.
            mPageNum++
            //获取更多列表数据
            refreshData(LOADMORE)
        }

        //轮播图点击监听
        mBanner.setOnBannerListener { position ->
            when (mBannerBeanList[position].type) {
                "3" -> {
                    // Banner types other than "3", "4", "6", "8", "9" and "10" fall through the
                    // when and the click does nothing.
                    ARouter.getInstance().build("/BookDetails/BookDetails")
                        .withString("id", mBannerBeanList[position].bookId.toString())
                        .navigation()
                }
                "4", "6" -> {
                    // Web slides pass the bean's content as the url, with id fixed to 0.
                    startActivity<WebInformationDetailsActivity>(
                        "id" to 0,
                        "url" to mBannerBeanList[position].content
                    )
                }
                "8" -> {
                    // courseId is converted to Long for this route.
                    ARouter.getInstance().build("/VideoList/VideoList")
                        .withLong("id", mBannerBeanList[position].courseId.toLong())
                        .withBoolean("shoot",false)
                        .navigation()
                }
                "9" -> {  //书籍点播
                    ARouter.getInstance().build("/BookVideoList/BookVideoList")
                        .withString("from","书籍")
                        .withInt("id", mBannerBeanList[position].bookSubjectId)
                        .withString("type","banner")
                        .navigation()
                }
                "10" -> {  //课件点播
                    ARouter.getInstance().build("/BookVideoList/BookVideoList")
                        .withString("from","课件")
                        .withInt("id", mBannerBeanList[position].courseSubjectId)
                        .withString("type","banner")
                        .navigation()
                }
            }
        }

        //条目点击监听
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickHelper.isNotFastClick()) {
                // The position indexes mDataList directly, the list the adapter was built with.
                val data = mDataList[position]
                // Items with extraType 1 open the details route with their id as a string; every
                // other value opens the web detail screen with id, title and time.
                if (data.extraType != 1) {
                    startActivity<WebInformationDetailsActivity>(
                        "id" to data.id,
                        "title" to data.title,
                        "time" to data.createTime
                    )
                } else {
                    ARouter.getInstance().build("/CydeZo/xuexixinde/details")
                        .withString("id", data.id.toString()).navigation()
                }
            }
        }
    }

    override fun getBannerDataListSuccess(t: PostalLordeDorBannerBean) {
        // Both this callback and the list callback finish the refresh, so the spinner stops as
        // soon as either reply arrives.
        Log.e("banner", t.toString())
        mSmartRefreshLayout.finishRefresh()
        // On a null or empty list the banner is still given empty lists and restarted before being
        // hidden, so it holds no slides left from an earlier response.
        if (t.list.isNullOrEmpty()) {
            mBannerList.clear()
            mBannerBeanList.clear()
            mBannerTitleList.clear()
            mBanner.setBannerTitles(mBannerTitleList)
            mBanner.setImages(mBannerList)
            mBanner.start()
            mBanner.setVisible(false)
        } else {
            t.list?.let {
                mBannerList.clear()
                mBannerTitleList.clear()
                mBannerBeanList.clear()
                // The beans are kept alongside the image and title lists so the click handler can
                // read type and ids by position.
                mBannerBeanList.addAll(it)
                for (item in it) {
                    mBannerList.add(item.imgUrl)
                    mBannerTitleList.add(item.bannerName)
                }
                mBanner.setBannerTitles(mBannerTitleList)
                mBanner.setImages(mBannerList)
                mBanner.start()
            }
            mBanner.setVisible(true)
        }
    }

    /**
     * The response counts as empty only when both list and extra.studyNotes are null or empty; for
     * example a refresh with notes but no list still takes the non-empty branch, clears mDataList
     * and adds nothing.
     */
    override fun getInformationListSuccess(t: BrivaVelInformationBean, refresh: Int) {
        Log.e("资讯列表", t.toString())
        val list = t.list
        val news = t.extra?.studyNotes
        if (list.isNullOrEmpty() && news.isNullOrEmpty()) {
            // An empty refresh clears mDataList, so items from earlier loads are not kept.
            if (refresh == REFRESH) {
                mSmartRefreshLayout.finishRefresh()
                mDataList.clear()
                // The no-data view is only set when there are no banner images, so a page with
                // just a banner shows no empty message.
                if (mBannerList.isEmpty()) {
                    mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
                }
                mAdapter.notifyDataSetChanged()
            } else {
                // An empty load-more marks the end of the data so no further pages are requested.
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

            if (!list.isNullOrEmpty()) {
                list.forEach {
                    // Video items always get type 4; otherwise templateType "1" gives 1, "2" gives
                    // 2, "3" gives 3, or 2 on the home page, and any other template becomes 2 on
                    // the home page but keeps its existing types value elsewhere.
                    when (it.type) {
                        "视频" -> {
                            it.types = 4
                        }
                        else -> {
                            when (it.templateType) {
                                "1" -> it.types = 1 //左侧图片布局
                                "2" -> it.types = 2 //右侧图片布局
                                "3" -> {  //三张小图布局
                                    if (isHomeToutiao) {
                                        //首页头条的时候三张小图变成右侧图片
                                        it.types = 2
                                    } else {
                                        //头条的时候三张小图变成原三张小图
                                        it.types = 3
                                    }
                                }
                                else -> {
                                    if (isHomeToutiao) {
                                        //首页头条的时候没有图片的布局显示成右侧图片
                                        it.types = 2
                                    }
                                }
                            }

                        }
                    }
                    // On load-more these items are added after the ones already shown; on refresh
                    // the list was cleared first.
                    mDataList.add(it)
                }
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Required by BrivaVelView; this fragment does nothing with details results.
     */
    override fun getInformationDetailsSuccess(t: BrivaVelInformationBean) {

    }

    /**
     * Required by BrivaVelView; message notifications are ignored here.
     */
    override fun getMessageNotification(t: PostalLordeDorMessageNotificationBean) {

    }

}

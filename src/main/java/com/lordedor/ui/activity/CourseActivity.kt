/*
 * Shows a two-column courseware list under two header views: an image banner and a grid of
 * selectable modules. initData asks for the module list. onResultModuleList then checks the first
 * module, fills the module grid and requests banners for the returned cid. onResultBanner starts
 * the banner and requests the first courseware page for the first module's type, and onResult
 * fills or extends the list. The fields pageNum, type and models drive every later request; module
 * clicks, pull-to-refresh and load-more reset or advance pageNum before calling getModelsforType,
 * and a short type "3" result chains a type "5" request whose rows are appended below.
 */
package com.lordedor.ui.activity

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import com.base.ext.WrapContentLinearLayoutManager
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.bumptech.glide.Glide
import com.lordedor.data.protocol.BannerInfo
import com.lordedor.data.protocol.TrainCourseWareBean
import com.lordedor.data.protocol.TrainCoursewareListBean
import com.lordedor.data.protocol.TrainIndexBean
import com.lordedor.data.protocol.TrainIndexModel
import com.lordedor.injection.component.DaggerLordeDorComponent
import com.lordedor.injection.module.LordeDorModule
import com.lordedor.presenter.CoursePresenter
import com.lordedor.presenter.view.CourseView
import com.lordedor.ui.adapter.CourseAdapter
import com.lordedor.ui.adapter.ModelListAdapter
import com.briberix.lordedor.R
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import com.youth.banner.loader.ImageLoader

import kotlinx.android.synthetic.main.activity_course.*

import org.jetbrains.anko.longToast
import org.jetbrains.anko.startActivity

/**
 * 课程
 */
class CourseActivity : BaseMvpActivity<CoursePresenter>(), CourseView {
    override fun getLayoutId(): Int = R.layout.activity_course

    override fun injectComponent() {
        DaggerLordeDorComponent.builder()
            .activityComponent(mActivityComponent)
            .lordeDorModule(LordeDorModule())
            .build()
            .inject(this)
        // The presenter reports back through mView, so this must be set before initData issues any
        // request.
        mPresenter.mView = this
    }

    override fun initView() {
        mRecyclerView.layoutManager = WrapContentLinearLayoutManager(this@CourseActivity, 2)
        mAdapter = CourseAdapter(arrayListOf())
        //广告位
        addHeaderBanner()
        addHeaderRecyclerViewTab()

        // Each position takes one of the two columns when the position after it has view type 0,
        // and the full width of 2 otherwise.
        mAdapter.setSpanSizeLookup { gridLayoutManager, i ->
            val item = mAdapter.getItem(i)
            item?.itemType
            if (mAdapter.getItemViewType(i + 1) == 0) {
                1
            } else {
                2
            }
        }
        mRecyclerView.adapter = mAdapter
        //添加适配器，没有数据、Header/Footer
        mAdapter.bindToRecyclerView(mRecyclerView)

        mHeaderBar.rightView.setOnClickListener {
            // mCid stays "0" until the module list has arrived, so an early search is opened with
            // "0".
            startActivity<SearchActivity>("cid" to mCid)
        }


    }

    private lateinit var mHeaderBanner: Banner

    /**
     * Added before the module grid, so the banner is the first header in the list.
     */
    private fun addHeaderBanner() {
        val headerView = View.inflate(this, R.layout.header_course_img, null)
        mHeaderBanner = headerView.findViewById(R.id.mHeaderBanner)
        mAdapter.addHeaderView(headerView)
    }

    private fun addHeaderRecyclerViewTab() {
        val headerView = View.inflate(this, R.layout.header_course_models, null)
        val recyclerView: RecyclerView = headerView.findViewById(R.id.mRecyclerViewHeader)


        recyclerView.layoutManager = WrapContentLinearLayoutManager(this@CourseActivity, 2)
        headerAdapter = ModelListAdapter(R.layout.item_model, arrayListOf())

        // Keeps both headers on screen while the list shows its empty view.
        mAdapter.setHeaderAndEmpty(true)

        recyclerView.adapter = headerAdapter
        headerAdapter.bindToRecyclerView(recyclerView)

        mAdapter.addHeaderView(headerView)


    }

    override fun initData() {
        showLoading()
        mPresenter.getModuleList("y")

    }


    private lateinit var headerAdapter: ModelListAdapter

    private lateinit var mAdapter: CourseAdapter


    /**
     * Set only in setModels; onResultBanner and getModelsforType read it, so they depend on the
     * module list having arrived first.
     */
    private lateinit var models: TrainIndexBean

    /**
     * The selected module; its name decides which extras a courseware click sends to WebActivity.
     */
    private var item: TrainIndexModel? = null


    override fun onResultModuleList(t: TrainIndexBean) {
        setModels(t)
    }

    /**
     * Reads moduleList[0], so an empty module list throws here; the first module starts out
     * checked and its type drives the first courseware request.
     */
    private fun setModels(bean: TrainIndexBean) {
        //默认顶级id，跳转会使用
        mCid = bean.cid
        //获取选中模块的类型
        item = bean.moduleList[0]
        bean.moduleList[0].isChecked = true
        headerAdapter.replaceData(bean.moduleList)
        models = bean

        // The banner request is chained here because onResultBanner needs models to start the
        // first courseware request.
        mPresenter.getbannerList(bean.cid)

    }

    override fun onResultBanner(t: List<BannerInfo>) {
        banners = t
        setBannerDatas(t)
        // The first courseware page is always for the first module, matching the checked entry.
        getModelsforType(models.moduleList[0].type.toString())

    }

    private var mCid: String = "0"

    private var banners: List<BannerInfo> = arrayListOf()


    private fun setBannerDatas(banners: List<BannerInfo>) {
        val imgs = banners.map { it.imgUrl }.toList()
        //设置图片集合
        mHeaderBanner.setImages(imgs)
        //设置banner样式
        mHeaderBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
        mHeaderBanner.setImageLoader(object : ImageLoader() {
            // Each banner path is loaded by Glide and stretched to fill the image view.
            override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                Glide.with(context).load(path).into(imageView)
            }

        })
        mHeaderBanner.setBannerAnimation(Transformer.Default)
//设置轮播时间
        mHeaderBanner.setDelayTime(4000)
//设置指示器位置
        mHeaderBanner.setIndicatorGravity(BannerConfig.RIGHT)
//banner设置方法全部调用完毕时最后调用
        mHeaderBanner.start()
    }

    /**
     * 1-based page index, reset to 1 whenever the list starts over.
     */
    private var pageNum = 1
    /**
     * Page size; a type "3" page shorter than this is taken as the last one and triggers the type
     * "5" request.
     */
    private var length = 10


    /**
     * The last requested type; it stays null until getModelsforType first runs, and refresh and
     * load-more repeat it.
     */
    private var type: String? = null

    private fun getModelsforType(type: String) {
        showLoading()
        this.type = type
        // Sends the page and page size as strings together with the cid of the loaded module list.
        mPresenter.getTrainList(type, pageNum.toString(), length.toString(), models.cid)
    }


    override fun onResult(type: String, t: TrainCourseWareBean) {

        // Both spinners are stopped on every result, whichever gesture started the request.
        mSmartRefreshLayout.finishLoadMore()
        mSmartRefreshLayout.finishRefresh()


        // When both lists are empty, a first page clears the rows, except for type "5", which
        // appends to the type "3" rows. A load-more that returns nothing keeps the rows in place.
        if (t.examList.isNullOrEmpty() && t.trainList.isNullOrEmpty()) {
            if (pageNum == 1 && type != "5") {
                mAdapter.replaceData(arrayListOf())
            }
            mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
            if (type == "3") {
                pageNum = 1
                getModelsforType("5")
            }
            return
        }


        // Types "3" and "5" read examList and "1", "2" and "4" read trainList; any other type
        // gives null and the !! throws.
        val list: MutableList<TrainCoursewareListBean> = when (type) {
            "3", "5" -> {
                t.examList
            }
            "1", "2", "4" -> {
                t.trainList
            }
            else -> {
                null
            }
        }!!

        // Every row is stamped with its request type and itemTypes 0; the section rows below use
        // -1.
        list.let { it ->
            it.map {
                it.type = type
            }
        }
        list.let {
            it.map {
                it.itemTypes = 0
            }
        }

        if (pageNum == 1) {
            when (type) {
                "5" -> {
                    // A type "5" first page arrives after the type "3" rows, so its "我的考试" section
                    // row and its rows are appended rather than replacing the list.
                    mAdapter.addData(
                        arrayListOf(
                            TrainCoursewareListBean().apply {
                                subTitle = "我的考试"
                                itemTypes = -1
                            }
                        ) + list
                    )
                    return
                }


                "3" -> {

                    val trainCoursewareListBean = arrayListOf(
                        TrainCoursewareListBean().apply {
                            subTitle = "在线考试"
                            itemTypes = -1
                        }
                    )

                    list.let {
                        trainCoursewareListBean.addAll(it)
                    }
                    // The section row counts toward the size test: eight exams plus the row gives
                    // 9 < 10, so the type "5" list follows; nine exams give 10 and do not trigger
                    // it.
                    mAdapter.replaceData(trainCoursewareListBean)
                    if (trainCoursewareListBean.size < length) {
                        pageNum = 1
                        getModelsforType("5")
                    }
                    return


                }
            }


            // Reached when the other list had the data, e.g. type "1" with an empty trainList but
            // a non-empty examList, which shows the empty view.
            if (list.isNullOrEmpty()) {
                mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
            } else {
                mAdapter.replaceData(list)
            }
        } else {
            mAdapter.addData(list)
            // A short type "3" page, e.g. 4 rows < 10, restarts at page 1 of type "5", and later
            // load-more pages then follow type "5".
            if (type == "3" && list.size < length) {
                pageNum = 1
                getModelsforType("5")
            }
        }

    }

    override fun initListener() {
        // Clicks that ClickHelper reports as too fast are ignored.
        headerAdapter.setOnItemClickListener { adapter, view, i ->
            if (!ClickHelper.isNotFastClick()) {
                return@setOnItemClickListener
            }
            // The selected module is updated before the request, because courseware clicks read
            // its name.
            item = adapter.getItem(i) as TrainIndexModel
            //新的课程类型列表，请求数据
            pageNum = 1

            getModelsforType(item?.type.toString())

            // Only the clicked module stays checked, and the grid is redrawn to show it.
            adapter.data.forEachIndexed { index, any ->
                (any as TrainIndexModel).isChecked = index == i
            }

            headerAdapter.notifyDataSetChanged()


        }

        mHeaderBanner.setOnBannerListener {
            // A banner without books opens its content as a web page, otherwise its bookId is
            // shown as a toast.
            if (banners[it].books.isNullOrEmpty()) {
                startActivity<WebActivity>(
                    "title" to banners[it].bannerName,
                    "url" to banners[it].content
                )
            } else {
                longToast(banners[it].bookId.toString())
            }
        }

        mAdapter.setOnItemClickListener { adapter, _, i ->
            //跳转内容详情
            val courseWareBean = adapter.data[i] as TrainCoursewareListBean
            // Section rows: "我的考试" does nothing, and any other section row opens
            // CourseMoreActivity for the current cid.
            if (courseWareBean.itemType == -1) {
                //二级目录，
                if (courseWareBean.subTitle.equals("我的考试")) {
                    return@setOnItemClickListener
                }

                startActivity<CourseMoreActivity>("cid" to mCid)
                return@setOnItemClickListener
            }

            // "微课堂" and "专业课堂" send trainId with type "0", "在线考试" sends evaluationId with type
            // "1", and every other module sends trainId with type "1".
            when (item?.name) {
                "微课堂", "专业课堂" -> {
                    startActivity<WebActivity>(
                        "from" to CourseActivity::class.java.name,
                        "trainId" to courseWareBean.trainId.toString(),
                        "trainType" to courseWareBean.trainType.toString(),
                        "type" to "0",
                        "title" to item?.name,
                        "cid" to mCid
                    )
                }
                "在线考试" -> {
                    startActivity<WebActivity>(
                        "from" to CourseActivity::class.java.name,
                        "trainId" to courseWareBean.evaluationId.toString(),
                        "trainType" to courseWareBean.trainType.toString(),
                        "type" to "1",
                        "title" to item?.name,
                        "cid" to mCid
                    )
                }
                else -> {
                    startActivity<WebActivity>(
                        "from" to CourseActivity::class.java.name,
                        "trainId" to courseWareBean.trainId.toString(),
                        "trainType" to courseWareBean.trainType.toString(),
                        "type" to "1",
                        "title" to item?.name,
                        "cid" to mCid
                    )
                }
            }


        }



        //下拉刷新
        mSmartRefreshLayout.setOnRefreshListener { it ->
            pageNum = 1

            // A list that had moved on to type "5" restarts from type "3", so the type "5" rows
            // are chained again below it.
            if (this.type == "5") {
                this.type = "3"
            }

            // `type` is set only once `getModelsforType` has run. Refreshing before the first
            // course request only ends the refresh.
            if (type == null) {
                mSmartRefreshLayout.finishRefresh()
                return@setOnRefreshListener
            }
            getModelsforType(type!!)
        }


        //上拉加载更多
        mSmartRefreshLayout.setOnLoadMoreListener { it ->
            if (type == null) {
                mSmartRefreshLayout.finishLoadMore()
                return@setOnLoadMoreListener
            }
            // The page is advanced before the request, so the next result is appended by onResult.
            pageNum += 1

            getModelsforType(type!!)
        }
    }
}

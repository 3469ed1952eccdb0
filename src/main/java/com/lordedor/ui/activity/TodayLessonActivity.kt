/*
 * Shows the "today's lesson" screen, a refreshable list of office practice documents topped by two
 * header views: an image banner and a grid of video groups. The presenter loads everything through
 * getData, and onDataSuccess fans the response out to the banner, the video adapter and the main
 * adapter in one pass. Returning from the PDF viewer with request code 1001 triggers
 * refreshOffice, which replaces only the document list and leaves both headers untouched. The
 * banner's auto-play follows the activity's resume and pause.
 */
package com.lordedor.ui.activity

import android.content.Context
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.ext.onClick
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.lordedor.data.protocol.OfficePracticeBean
import com.lordedor.data.protocol.PostalLordeDorSonFinalBean
import com.lordedor.data.protocol.TodayLessonBean
import com.lordedor.injection.component.DaggerLordeDorComponent
import com.lordedor.injection.module.LordeDorModule
import com.lordedor.presenter.TodayLessonPresenter
import com.lordedor.presenter.view.TodayLessonView
import com.lordedor.ui.adapter.PostalLordeDorSonAdapter
import com.lordedor.ui.adapter.TodayLessonAdapter
import com.briberix.lordedor.R
import com.youth.banner.Banner
import com.youth.banner.loader.ImageLoader
import kotlinx.android.synthetic.main.activity_today_lesson.*
import kotlinx.android.synthetic.main.today_lesson_header_videos.view.*

import org.jetbrains.anko.startActivity

/**
 * 今日开讲
 */
@Route(path = "/LordeDor/toady_lesson")
class TodayLessonActivity : BaseMvpActivity<TodayLessonPresenter>(),TodayLessonView {
    /**
     * Both headers are built lazily on first use, so initView's addHeaderView calls create them
     * and the video grid's adapter before any data arrives.
     */
    private val mHeaderBanner by lazy { buildBannerHeader() }
    private val mHeaderVideos by lazy { buildVideosHeader() }
    private val mVideoAdapter by lazy { PostalLordeDorSonAdapter(arrayListOf()) }
    private val mAdapter by lazy { TodayLessonAdapter() }

    override fun injectComponent() {
        DaggerLordeDorComponent.builder()
                .activityComponent(mActivityComponent)
                .lordeDorModule(LordeDorModule())
                .build()
                .inject(this)
        // The presenter reports back through mView, so this must be set before initData calls
        // getData.
        mPresenter.mView = this
    }

    override fun getLayoutId() = R.layout.activity_today_lesson

    override fun initView() {
        mRvList.layoutManager = LinearLayoutManager(mContext)
        // The two headers are added in this order, so the banner sits above the video grid at the
        // top of the list.
        mAdapter.bindToRecyclerView(mRvList)
        mAdapter.addHeaderView(mHeaderBanner)
        mAdapter.addHeaderView(mHeaderVideos)
        mRvList.adapter = mAdapter
    }

    override fun initListener() {
        mRefreshLayout.setOnRefreshListener {
            mPresenter.getData()
        }

        mHeaderBar.rightView.onClick {
            startActivity<PostalLordeDorClassifyActivity>("type" to "今日开讲")
        }

        mAdapter.setOnItemClickListener { adapter, view, i ->
            val bean = mAdapter.data[i] as OfficePracticeBean
            ARouter.getInstance().build("/TALPARTY/onLinePDF")
                    .withString("url", bean.fileUrl)
                    .withInt("page",bean.pages)
                    .navigation(mActivity,1001)

        }
    }

    override fun initData() {
        showLoading()
        mPresenter.getData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001){
            mPresenter.refreshOffice()
        }
    }

    override fun onDataSuccess(response: TodayLessonBean) {
        // Pull-to-refresh and the first load both finish here, and each success rebuilds the
        // banner, the video grid and the document list from the same response.
        mRefreshLayout.finishRefresh()
        setHeaderBanner(response)
        setHeaderVideo(response)
        mAdapter.setNewData(response.offices)
    }

    override fun refreshOffice(response: List<OfficePracticeBean>) {
        mAdapter.setNewData(response)
    }

    private fun setHeaderVideo(response: TodayLessonBean) {
        // Flattens the groups into one list: each group row (type 0), then its courses (type 2),
        // then a trailing "more" entry (type 3). Two groups with 3 and 0 courses give 1+3+1 +
        // 1+0+1 = 7 entries. A null courseList adds no course entries.
        val dataList = mutableListOf<PostalLordeDorSonFinalBean>()
        response.videos.list.forEach {
            it.type=0
            dataList.add(it)
            //放视频列表
            it.courseList?.forEach { course ->
                course.type=2
                dataList.add(course)
            }
            //放加载更多按钮
            val moreInfo = PostalLordeDorSonFinalBean()
            moreInfo.type=3
            dataList.add(moreInfo)
        }
        mVideoAdapter.setNewData(dataList)
    }

    private fun setHeaderBanner(response: TodayLessonBean) {
        //整理banner数据
        val title = mutableListOf<String>()
        val images = mutableListOf<String>()
        // Titles and image URLs are kept in two lists filled in step, so index n of each refers to
        // the same banner entry.
        response.banners.forEach {
            title.add(it.name)
            images.add(it.imgUrl)
        }
        mHeaderBanner.setBannerTitles(title)
        mHeaderBanner.setImages(images)
        // start is called only after both titles and images are set, so the banner renders from
        // this response's data.
        mHeaderBanner.start()
    }

    override fun onResume() {
        super.onResume()
        //开始轮播
        mHeaderBanner.startAutoPlay()
    }

    override fun onPause() {
        super.onPause()
        //停止轮播
        mHeaderBanner.stopAutoPlay()
    }

    /**
     * 创建banner header
     */
    private fun buildBannerHeader(): Banner {
        val banner = Banner(mContext)
        // The fixed height is given in dp and converted to pixels, so the banner looks the same
        // size across screen densities.
        banner.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(165f))
        //设置banner样式
        banner.setBannerStyle(5)
        //设置图片加载器
        banner.setImageLoader(object : ImageLoader() {
            override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                // FIT_XY stretches each image to fill the full banner area regardless of its
                // aspect ratio.
                Glide.with(context).load(path).into(imageView)
            }
        })
        //设置轮播时间
        banner.isAutoPlay(true)
        banner.setDelayTime(3000)
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6)
        return banner
    }

    /**
     * 创建视频header
     */
    private fun buildVideosHeader(): View {
        val view = View.inflate(mContext, R.layout.today_lesson_header_videos, null)
        view.mRvVideos.layoutManager = GridLayoutManager(mContext, 2)
        // The grid has two columns. Entries with itemType 0 or 3 take both columns and any other
        // entry takes one, so consecutive course entries sit two per row.
        mVideoAdapter.setSpanSizeLookup { gridLayoutManager, position ->
            if (mVideoAdapter.data[position].itemType == 0 || mVideoAdapter.data[position].itemType == 3) {
                2
            } else {
                1
            }
        }
        view.mRvVideos.adapter = mVideoAdapter
        mVideoAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickHelper.isNotFastClick()){
                val data = mVideoAdapter.data
                // Only itemType 2 and 0 navigate; taps on any other item type do nothing here.
                when(data[position].itemType){
                    2 -> ARouter.getInstance().build("/VideoList/VideoList")                  //进入视频列表页
                            .withLong("id", data[position].id.toLong())
                            .withBoolean("shoot", false)
                            .navigation()
                    0 -> startActivity<PostalLordeDorListActivity>(
                            "from" to "课程", "id" to data[position].columnId,"type" to "title")       //进入列表
                }
            }
        }
        return view
    }
}

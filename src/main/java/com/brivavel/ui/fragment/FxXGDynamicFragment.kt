/*
 * Builds the home news page as one RecyclerView: its header holds the headline banner, the notice
 * line, leader and basic-level previews, pinned chats and the unread badge, and the paged news
 * follows below. onViewCreated reads the arguments, builds the views, wires the listeners and then
 * calls refreshAll. Each answer arrives in a view callback that fills one header part or the list.
 * Pull-to-refresh repeats refreshAll, load-more fetches the next page, and onResume and a bus
 * event reload the chats.
 */
package com.brivavel.ui.fragment

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.ext.onClick
import com.base.ext.setVisible
import com.base.ui.fragment.BaseMvpFragment
import com.briberix.rxbus.bus.Bus
import com.briberix.rxbus.bus.registerInBus
import com.brivavel.R
import com.brivavel.adapter.DynamicAdapter
import com.brivavel.adapter.DynamicFooterAdapter
import com.brivavel.data.protocol.BannerBean
import com.brivavel.data.protocol.BannerHeaderLine
import com.brivavel.data.protocol.BrivaVelBean
import com.brivavel.data.protocol.BrivaVelInformationBean
import com.brivavel.data.protocol.PostalLordeDorMessageNotificationBean
import com.brivavel.injection.component.DaggerBrivaVelComponent
import com.brivavel.injection.module.BrivaVelModule
import com.brivavel.presenter.FxDynamicPresenter
import com.brivavel.presenter.view.FxDynamicView
import com.brivavel.ui.activity.BannerDetailActivity
import com.brivavel.ui.activity.BasicLevelListActivity
import com.brivavel.ui.activity.LeaderAssignDetailsActivity
import com.brivavel.ui.activity.LeaderAssignListActivity
import com.bumptech.glide.Glide
import com.evsarix.common.UserManager
import com.evsarix.event.SetStickEvent
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.youth.banner.loader.ImageLoader
import kotlinx.android.synthetic.main.fragment_fx_dynamic.*
import kotlinx.android.synthetic.main.item_fx_dynamic_head.view.*
import org.jetbrains.anko.support.v4.startActivity

/**
 * 首页头条: the headlines, the 学习先锋 and 干事先锋 entries, the notices, the first leader-assigned
 * targets and 基层巡礼 news, the pinned chats with the unread count, then the news of classify "id"
 * page by page (only the pinned ones when "isHomeTouTiao" is 1).
 */
@Route(path = "/PATH_DYNAMIC/path_dynamic_fragment_fx")
class FxXGDynamicFragment : BaseMvpFragment<FxDynamicPresenter>(), FxDynamicView {

    /**
     * Sent with each news-page request and returned unchanged to getInformationListSuccess, which
     * replaces the list on REFRESH and appends on LOADMORE.
     */
    private val REFRESH = 0
    private val LOADMORE = 1
    private var mId = 0
    private var isHomeToutiao = false
    /**
     * Page of the news list last requested; refreshAll sets it to 1 and each load-more adds 1
     * before asking.
     */
    private var mPageNum = 1
    private val mPageSize = 10
    // 首页只显示前几条领导交办、基层巡礼和公告
    private val mPreviewSize = 3

    /**
     * News rows behind mAdapter; getInformationListSuccess clears or extends this list in place,
     * then notifies the adapter.
     */
    private val mDataList = ArrayList<BrivaVelBean>()
    private val mLeaderList = ArrayList<BrivaVelBean>()
    private val mBasicList = ArrayList<BrivaVelBean>()
    /**
     * Kept in the banner's order, so a banner click position indexes the headline it shows.
     */
    private val mHeadLines = ArrayList<BannerBean>()

    private lateinit var mAdapter: DynamicAdapter
    private lateinit var mLeaderAdapter: DynamicAdapter
    private lateinit var mBasicAdapter: DynamicAdapter
    private val mChatAdapter = DynamicFooterAdapter()
    /**
     * Header of mAdapter, inflated once in initView; the banner, every preview list and the badges
     * live in it, so they scroll away with the news.
     */
    private lateinit var mHeadView: View

    /**
     * Builds the component from the activity's component and injects mPresenter; mView is set
     * afterwards because mPresenter exists only once inject returns.
     */
    override fun injectComponent() {
        DaggerBrivaVelComponent.builder().activityComponent(mActivityComponent)
            .brivaVelModule(BrivaVelModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_fx_dynamic, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments leave mId at 0 and isHomeToutiao false; isHomeTouTiao counts as true
        // only for the value 1, so 2 or no value gives false.
        arguments?.let {
            mId = it.getInt("id")
            isHomeToutiao = it.getInt("isHomeTouTiao", 0) == 1
        }
        // initView must run first: the listeners attach to mHeadView and the adapters it creates,
        // and the answers to refreshAll write into them.
        initView()
        initListener()
        refreshAll()
    }

    override fun onResume() {
        super.onResume()
        // 置顶聊天和未读数在聊天页面里会变
        mPresenter.getChatStickData()
        mPresenter.getUnRead()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the SetStickEvent subscription that initListener registered with this, so the bus
        // no longer calls the presenter after destruction.
        Bus.unregister(this)
    }

    private fun initView() {
        mHeadView = View.inflate(context, R.layout.item_fx_dynamic_head, null)
        mHeadView.mBanner.setBannerStyle(5)
        // Each path is one imgUrl set in getBannerDataListSuccess; Glide loads it, and FIT_XY
        // stretches it to fill the slide.
        mHeadView.mBanner.setImageLoader(object : ImageLoader() {
            override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                Glide.with(context).load(path).into(imageView)
            }
        })
        mHeadView.mBanner.isAutoPlay(true)
        mHeadView.mBanner.setDelayTime(3000)

        mLeaderAdapter = DynamicAdapter(mLeaderList, DynamicAdapter.TYPE_PIC_LEADER)
        mHeadView.mRvLeader.layoutManager = LinearLayoutManager(context)
        mLeaderAdapter.bindToRecyclerView(mHeadView.mRvLeader)

        mBasicAdapter = DynamicAdapter(mBasicList, DynamicAdapter.TYPE_PIC_BASIC)
        mHeadView.mRvBasic.layoutManager = LinearLayoutManager(context)
        mBasicAdapter.bindToRecyclerView(mHeadView.mRvBasic)

        mHeadView.mRvChat.layoutManager = LinearLayoutManager(context)
        mChatAdapter.bindToRecyclerView(mHeadView.mRvChat)

        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter = DynamicAdapter(mDataList)
        mAdapter.addHeaderView(mHeadView)
        mAdapter.bindToRecyclerView(mRecyclerView)
    }

    private fun initListener() {
        // Pull-to-refresh reloads every part of the page, not only the news list.
        mSmartRefreshLayout.setOnRefreshListener { refreshAll() }
        mSmartRefreshLayout.setOnLoadMoreListener {
            // The page number goes up before the request, for example from 1 to 2 on the first
            // load-more, and LOADMORE makes the answer append.
            mPageNum++
            mPresenter.getInformationListData(mId, mPageNum, mPageSize, LOADMORE, isHomeToutiao)
        }
        // 头条详情页的“更多”打开全部头条
        mHeadView.mBanner.setOnBannerListener { position ->
            BannerDetailActivity.start(mContext, mHeadLines[position].htmlUrl)
        }
        mHeadView.mTvLeaderMore.onClick { startActivity<LeaderAssignListActivity>() }
        mHeadView.mTvBasicMore.onClick { startActivity<BasicLevelListActivity>() }
        mHeadView.mTvChatMore.onClick { ARouter.getInstance().build("/CydeZo/ChatMessage").navigation() }
        mHeadView.mTvXuexiXianfeng.onClick { ARouter.getInstance().build("/CalteLix/activity").navigation() }
        // 县级领导（govDuty 为 4、5）进县级工作台，其他人进干事先锋
        mHeadView.mTvGanshiXianfeng.onClick {
            // With no logged-in user, duty is null and the else route is taken.
            val duty = UserManager.getInstance().user?.govDuty
            ARouter.getInstance().build(if (duty == "4" || duty == "5") "/FX_TASK/fx_task_gov" else "/CalteLix/activityganshixianfeng").navigation()
        }
        mLeaderAdapter.setOnItemClickListener { _, _, position ->
            val item = mLeaderList[position]
            // Only rows whose isNews is 0 open LeaderAssignDetailsActivity, which receives the
            // whole item under the key "item"; any other row ignores the tap.
            if (item.isNews == 0) {
                startActivity<LeaderAssignDetailsActivity>("item" to item)
            }
        }
        mChatAdapter.setOnItemClickListener { _, _, position ->
            val item = mChatAdapter.data[position]
            // Team chats open a team session and every other session type opens a P2P session,
            // both keyed by contactId.
            if (item.sessionType == SessionTypeEnum.Team) {
                NimUIKit.startTeamSession(mContext, item.contactId)
            } else {
                NimUIKit.startP2PSession(mContext, item.contactId)
            }
        }
        // Each SetStickEvent on the bus reloads the pinned chats; registerInBus(this) pairs this
        // subscription with the unregister call in onDestroy.
        Bus.bus.ofType(SetStickEvent::class.java).subscribe { mPresenter.getChatStickData() }.registerInBus(this)
    }

    private fun refreshAll() {
        // Reset first, so the REFRESH request asks for page 1 and the next load-more asks for page
        // 2.
        mPageNum = 1
        // Headlines fetch a full page of mPageSize, while the notice, leader and basic previews
        // fetch mPreviewSize items each.
        mPresenter.getBannerHeaderLine(1, mPageSize)
        mPresenter.getMessageNotification(mPreviewSize)
        mPresenter.queryLeadershipList(1, mPreviewSize)
        mPresenter.getInformationDetails(1, mPreviewSize)
        mPresenter.getInformationListData(mId, mPageNum, mPageSize, REFRESH, isHomeToutiao)
        mPresenter.getChatStickData()
        mPresenter.getUnRead()
    }

    // item view types of DynamicAdapter: 4 = video, 1 = template "1", 2 = other
    private fun setTypes(list: List<BrivaVelBean>) {
        list.forEach {
            // The checks run in order, so an item with type "视频" gets 4 even when its templateType
            // is "1".
            it.types = when {
                it.type == "视频" -> 4
                it.templateType == "1" -> 1
                else -> 2
            }
        }
    }

    /**
     * Titles and images come from the same list in the same order before start() runs; with no
     * headlines, the banner is hidden.
     */
    override fun getBannerDataListSuccess(t: BannerHeaderLine) {
        mHeadLines.clear()
        mHeadLines.addAll(t.list)
        mHeadView.mBanner.setBannerTitles(mHeadLines.map { it.title })
        mHeadView.mBanner.setImages(mHeadLines.map { it.imgUrl })
        mHeadView.mBanner.start()
        mHeadView.mBanner.setVisible(mHeadLines.isNotEmpty())
    }

    override fun getMessageNotification(t: PostalLordeDorMessageNotificationBean) {
        // A null list counts as empty and null titles are skipped; titles A and B show as "A
        // B", and no titles hide the line.
        val titles = t.list.orEmpty().mapNotNull { it.msgTitle }
        mHeadView.mTvNotice.text = titles.joinToString("    ")
        mHeadView.mTvNotice.setVisible(titles.isNotEmpty())
    }

    override fun queryLeaderShipList(response: BrivaVelInformationBean) {
        val list = response.list.orEmpty()
        setTypes(list)
        mLeaderAdapter.replaceData(list)
        mHeadView.mLlLeader.setVisible(list.isNotEmpty())
    }

    override fun getInformationDetailsSuccess(t: BrivaVelInformationBean) {
        val list = t.list.orEmpty()
        setTypes(list)
        list.forEach { it.isNews = 1 }
        mBasicAdapter.replaceData(list)
        mHeadView.mLlBasic.setVisible(list.isNotEmpty())
    }

    override fun getInformationListSuccess(t: BrivaVelInformationBean, refresh: Int) {
        val list = t.list.orEmpty()
        setTypes(list)
        // On REFRESH the old rows go and load-more is enabled again. On LOADMORE only an empty
        // page marks the end: a short page such as 4 of 10 does not, so one more empty request is
        // needed.
        if (refresh == REFRESH) {
            mSmartRefreshLayout.finishRefresh()
            mSmartRefreshLayout.setNoMoreData(false)
            mDataList.clear()
        } else {
            mSmartRefreshLayout.finishLoadMore()
            if (list.isEmpty()) {
                mSmartRefreshLayout.setNoMoreData(true)
            }
        }
        mDataList.addAll(list)
        // mDataList was changed directly, so the adapter must be told to redraw.
        mAdapter.notifyDataSetChanged()
    }

    override fun getChatStickDataSuccess(data: List<RecentContact>) {
        mChatAdapter.replaceData(data)
        mHeadView.mRvChat.setVisible(data.isNotEmpty())
    }

    override fun getUnReadSuccess(size: Int) {
        // Counts above 99, such as 150, show as "99+", and 0 hides the badge.
        mHeadView.mTvUnReadCount.text = if (size > 99) "99+" else size.toString()
        mHeadView.mTvUnReadCount.setVisible(size > 0)
    }
}

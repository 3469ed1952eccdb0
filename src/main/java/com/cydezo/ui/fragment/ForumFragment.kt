/*
 * Shows a paged, pull-to-refresh list of study notes that can be filtered by tag, liked per row,
 * opened in detail, or added to through a publish screen. After the view is created, the list,
 * listeners and initial load are set up in that order. The first presenter call returns tags and
 * notes together: the tags fill mTagData and the notes go through onResultStudyNote, the same path
 * used by refresh and load-more. A like tap remembers the tapped row and its views so that the
 * later presenter callback can update them in place.
 */
package com.cydezo.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.base.ext.onClick
import com.base.ui.fragment.BaseMvpFragment
import com.base.utils.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.cydezo.R
import com.cydezo.data.protocol.AboutMeCount
import com.cydezo.data.protocol.NewInteractionColumn
import com.cydezo.data.protocol.StudyNote
import com.cydezo.data.protocol.StudyNoteData
import com.cydezo.data.protocol.StudyNotes
import com.cydezo.data.protocol.Tag
import com.cydezo.injection.component.DaggerChatComponent
import com.cydezo.injection.module.ChatModule
import com.cydezo.presenter.ForumPresenter
import com.cydezo.presenter.view.ForumView
import com.cydezo.ui.activity.ForumDetailActivity
import com.cydezo.ui.activity.PublishStudyNoteActivity
import com.cydezo.ui.adapter.ForumItemAdapter
import com.cydezo.ui.window.ForumFilterPopupWindow
import kotlinx.android.synthetic.main.fragment_forum.*

class ForumFragment : BaseMvpFragment<ForumPresenter>(), ForumView {

    // Set from every note-list response's isRelease; while true, the publish button shows a toast
    // instead of opening the publish screen.
    private var isReleased: Boolean = false

    // Only the most recent like tap is remembered here, so a second tap before the first response
    // replaces the row that response will update.
    private var mItemInfo: StudyNotes? = null

    private var mIvZan: ImageView? = null

    private var mTvZanNum: TextView? = null

    // Page numbers start at 1; onResultStudyNote reads this value to decide whether to clear the
    // list and whether more pages remain.
    private var page = 1

    // An empty string means no tag filter.
    var filterTag: String = ""

    val ORDER_TYPE_DEFAULT = "0"
    val ORDER_TYPE_ZAN = "1"
    var orderType: String = ORDER_TYPE_DEFAULT

    // Lazy, so the popup is built on the first filter click, with mTagData as it stands after the
    // initial load.
    private val mForumFilterPopupWindow: ForumFilterPopupWindow by lazy {
        ForumFilterPopupWindow(activity!!, mTagData)
                .addOnItemClickListener(object : ForumFilterPopupWindow.ItemClickListener {
                    override fun onItemClick(value: String) {
                        // Picking the current value again does nothing. A new value sets the order
                        // to default when the tag is cleared and to ORDER_TYPE_ZAN otherwise, then
                        // autoRefresh triggers onRefresh, which requests page 1 with both values.
                        if (filterTag != value){
                            filterTag = value
                            orderType = if (filterTag.isEmpty()) ORDER_TYPE_DEFAULT else ORDER_TYPE_ZAN
                            LogUtils.iTag("popup", filterTag)
                            mSmartRefreshLayout.autoRefresh()
                        }
                    }
                })
    }

    private var mTagData = ArrayList<Tag>()

    // The adapter is built over mData; onResultStudyNote mutates that list and passes it back to
    // setNewData.
    private val mAdapter: ForumItemAdapter by lazy {
        ForumItemAdapter(R.layout.new_interaction_singleinfo_item,
                mData)
    }

    private var mData = ArrayList<StudyNotes>()

    // Both the detail screen and the publish screen use this code, and onActivityResult handles a
    // result from either one the same way.
    private val REQUEST_CODE_REFRESH = 666

    // The presenter must hold this view before any request is made, since every result comes back
    // through the ForumView callbacks.
    override fun injectComponent() {
        DaggerChatComponent.builder()
                .activityComponent(mActivityComponent)
                .chatModule(ChatModule())
                .build().inject(this)
        mPresenter.setMView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_forum, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initData()
    }

    private fun initView() {
        mRecyclerView.let {
            it.layoutManager = LinearLayoutManager(activity)
            mAdapter.bindToRecyclerView(mRecyclerView)
            mAdapter.setEmptyView(R.layout.layout_empty)
            it.adapter = mAdapter
        }
    }

    private fun initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // For example, after two load-mores page is 3; a refresh sets it back to 1 so the
                // response replaces the list instead of appending.
                page = 1
                mPresenter.getStudyNote(page, 0, filterTag, orderType)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is incremented before the request goes out, so the response is matched
                // against the page it asked for.
                page++
                mPresenter.getStudyNote(page, 0, filterTag, orderType)
            }

        })
        mAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                when (view.id) {
                    R.id.item_body -> {
                        val data = mAdapter.data

                        val notes = data[position] as StudyNotes
                        ForumDetailActivity.start(
                            this@ForumFragment,
                            notes.id.toString(),
                            REQUEST_CODE_REFRESH
                        )
                    }

                    R.id.mLlZan -> {
                        // The views are looked up now and kept, so the asynchronous like response
                        // can update this row without a reload.
                        mIvZan = mAdapter.getViewByPosition(position, R.id.mIvZan) as ImageView
                        mTvZanNum = mAdapter.getViewByPosition(position, R.id.mTvZanNum) as TextView
                        mItemInfo = mAdapter.data[position] as StudyNotes
                        // Sends the row's current isLike value; the boolean in the response
                        // decides whether the row ends up liked or unliked.
                        mPresenter.studyNoteZan(
                            mItemInfo!!.id.toString(),
                            mItemInfo!!.isLike.toString()
                        )
                    }
                }
            }

        })
        mIvFilter.onClick {
            mForumFilterPopupWindow.showAsDropDown(mHeaderBar)
        }
        mIvPublish.onClick {
            if (isReleased) {
                ToastUtils.showShort("当月只能发布一次学习心得")
            } else {
                PublishStudyNoteActivity.startForResult(this, REQUEST_CODE_REFRESH, mTagData)
            }
        }
    }

    private fun initData() {
        showLoading()
        // The initial load sends no orderType, unlike refresh and load-more.
        mPresenter.getStudyNoteTagsAndNoteList(page, 0, filterTag)
    }

    override fun onResultStudyNoteTagsAndList(response: StudyNoteData) {

        // Appends to the list; tags are only fetched by this combined call from initData.
        mTagData.addAll(response.studyNoteTags.tagList)
        onResultStudyNote(response.studyNote)
    }

    override fun onResultStudyNote(response: StudyNote) {

        isReleased = response.isRelease > 0
        // Closes whichever spinner started the request; on the initial load neither state matches,
        // so nothing is closed.
        when (mSmartRefreshLayout.state) {
            RefreshState.Refreshing -> mSmartRefreshLayout.finishRefresh()
            RefreshState.Loading -> mSmartRefreshLayout.finishLoadMore()
        }

        mAdapter.isUseEmpty(response.studyNotesList.isEmpty())
        // For example, page 2 of totalPage 3 keeps load-more on, and page 3 turns it off.
        mSmartRefreshLayout.setEnableLoadMore(page < response.pageObject.totalPage)

        // Page 1 replaces the whole list, while later pages append to it.
        if (page == 1) {
            mData.clear()
        }

        mData.addAll(response.studyNotesList)

        mAdapter.setNewData(mData)

        if (page == 1) {
            mRecyclerView.scrollToPosition(0)
        }
    }

    override fun onResultStudyNoteZan(isZan: Boolean) {
        if (isZan) {
            mIvZan?.setImageResource(R.drawable.ic_zaned)
            // The like count is adjusted locally by one: 4 likes becomes 5 with isLike 1, or 3
            // with isLike 0 in the branch below. The !! throws if no row was recorded.
            val i = mItemInfo?.likeCount!! + 1
            mTvZanNum?.text = i.toString()
            mItemInfo?.likeCount = i
            mItemInfo?.isLike = 1
        } else {
            mIvZan?.setImageResource(R.drawable.ic_zan)
            val i = mItemInfo?.likeCount!! - 1
            mTvZanNum?.text = i.toString()
            mItemInfo?.likeCount = i
            mItemInfo?.isLike = 0
        }
    }

    // The counts, topic-list and delete callbacks of ForumView need no action on this screen.
    override fun onResultRelatedCount(t: AboutMeCount) {

    }

    override fun onResultTopicList(t: NewInteractionColumn) {
    }

    override fun onResultDeleteTopic(t: Boolean, position: Int) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK from either screen clears the tag and ordering and reloads from page 1.
        if (requestCode == REQUEST_CODE_REFRESH && resultCode == Activity.RESULT_OK) {
            filterTag = ""
            orderType = ORDER_TYPE_DEFAULT
            mSmartRefreshLayout.autoRefresh()
        }
    }

}

/*
 * Shows one study-note post with its replies, fetched through the presenter using the "id" extra
 * that start() puts in the intent. injectComponent links the presenter back to this view. initView
 * then inflates the post as a header row inside the reply list, and initData asks for the detail,
 * which comes back in onResultStudyNoteDetail. The bottom comment view sends likes, comments and
 * replies. A successful comment reloads the whole detail, while a like only changes the counts in
 * place. Either success sets isDataChanged, so finish() returns RESULT_OK to the fragment that
 * opened this screen.
 */
package com.cydezo.ui.activity

import android.app.Activity
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.AppManager
import com.base.common.WrappingGridLayoutManager
import com.base.ext.convert2List
import com.base.ext.gone
import com.base.ext.onClick
import com.base.ext.setVisible
import com.base.ext.visible
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.base.utils.DateUtils
import com.base.utils.GlideUtils
import com.evsarix.common.UserManager
import com.cydezo.R
import com.cydezo.data.protocol.Reply
import com.cydezo.data.protocol.StudyNoteDetail
import com.cydezo.data.protocol.StudyNotes
import com.cydezo.injection.component.DaggerChatComponent
import com.cydezo.injection.module.ChatModule
import com.cydezo.presenter.ForumDetailPresenter
import com.cydezo.presenter.view.ForumDetailView
import com.cydezo.ui.adapter.ForumCommentItemAdapter
import com.cydezo.ui.adapter.ForumItemImagesAdapter
import com.cydezo.ui.weight.ForumCommentView

import com.orhanobut.logger.Logger

import kotlinx.android.synthetic.main.activity_forum_detail.*

import org.jetbrains.anko.internals.AnkoInternals

// 学习心得详情
@Route(path = "/CydeZo/xuexixinde/details")
class ForumDetailActivity : BaseMvpActivity<ForumDetailPresenter>(), ForumDetailView {
    override fun injectComponent() {
        // The presenter needs mView set here so that its result callbacks reach this activity.
        DaggerChatComponent.builder().activityComponent(mActivityComponent).chatModule(ChatModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun getLayoutId(): Int = R.layout.activity_forum_detail

    /**
     * Set when a comment succeeds and cleared the next time setComment runs, so only that one
     * reload may scroll to the first reply.
     */
    private var isAddComment = false
    private var mIvIcon: ImageView? = null
    private var mTvName: TextView? = null
    private var mTvContent: TextView? = null
    private var mFlImage: FrameLayout? = null
    private var mRvImages: RecyclerView? = null
    private var mIvSingleImage: ImageView? = null // 单个图片的时候用
    private var mTvTime: TextView? = null
    private var mIvZan: ImageView? = null
    private var mTvZanNum: TextView? = null
    private var mLlZan: LinearLayout? = null
    private var mTvCommentNotify: LinearLayout? = null
    /**
     * Holds the last loaded response and stays null until the first load, so like clicks before
     * then do nothing.
     */
    private var mDetail: StudyNoteDetail? = null
    /**
     * Set after a comment or like succeeds, and read only in finish().
     */
    private var isDataChanged = false
    override fun initView() {
        // Uses the same "id" key that start() writes, and has to be set here because initData and
        // every request read it.
        id = intent.getStringExtra("id")
        mRecyclerView.run {
            layoutManager = LinearLayoutManager(mContext)
            mAdapter.bindToRecyclerView(this)
            mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
            // Inflated without a parent because the adapter adds it as its header row, which takes
            // adapter position 0.
            val headerView = LayoutInflater.from(mContext).inflate(R.layout.forum_detail_header, null, false)
            initHeaderChildView(headerView)
            mAdapter.addHeaderView(headerView)
            // Keeps the post header on screen alongside the empty view when there are no replies.
            mAdapter.setHeaderAndEmpty(true)
            adapter = mAdapter
        }
    }

    private var id: String = ""
    /**
     * When false, submitComment sends a reply aimed at replayUserId instead of a comment on the
     * post.
     */
    private var isComment = true // true 评论博客 ， 否则回复人
    private val mData = ArrayList<Reply>()
    /**
     * The header views are cached once, and setDetail and onResultStudyNoteZan update them through
     * safe calls.
     */
    private fun initHeaderChildView(mHeaderView: View) {
        mIvIcon = mHeaderView.findViewById(R.id.mIvHead)
        mTvName = mHeaderView.findViewById(R.id.mTvName)
        mTvContent = mHeaderView.findViewById(R.id.mTvContent)
        mFlImage = mHeaderView.findViewById(R.id.mFlImages)
        mRvImages = mHeaderView.findViewById(R.id.mRvImages)
        mIvSingleImage = mHeaderView.findViewById(R.id.mIvBigImage)
        mTvTime = mHeaderView.findViewById(R.id.mTvTime)
        mIvZan = mHeaderView.findViewById(R.id.mIvZan)
        mTvZanNum = mHeaderView.findViewById(R.id.mTvZanNum)
        mLlZan = mHeaderView.findViewById(R.id.mLlZan)
        mTvCommentNotify = mHeaderView.findViewById(R.id.mTvCommentNotify)
    }

    override fun initListener() {
        mSmartRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh reloads everything, and onResultStudyNoteDetail stops the refresh
            // indicator.
            mPresenter.getStudyNoteDetail(id)
        }

        // Taps are ignored when they come too fast or when the comment view already has text, so a
        // half-written message is not retargeted.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (ClickHelper.isNotFastClick() && !mCommentView.isContentEdited()) {
                val reply = mAdapter.data[position]
                val staffId = reply.userId.toString()
                val mUser = UserManager.getInstance().getUser()
                // Tapping your own reply goes back to commenting on the post. If no user is logged
                // in, the staffId is null and never matches, so any tap enters reply mode.
                if (staffId == mUser?.staffId) {// 说明是自己的
                    isComment = true
                    mCommentView.resumeDefault()
                } else {
                    isComment = false
                    replayUserId = reply.userId.toString()
                    mCommentView.onReply(reply.name)
                }
            }
        }
        mCommentView.addOnSendListener(object : ForumCommentView.CommentListener {
            override fun onZanClick() {
                if (mDetail != null)
                    // Passes the current isLike value as a string, which is 1 after a like and 0
                    // after an unlike, as set in onResultStudyNoteZan.
                    mPresenter.studyNoteZan(id, mDetail!!.studyNotesInfo.isLike.toString())
            }

            override fun onCommentClick() {
                // 点击了评论
                if (mAdapter.data.size > 0){
                    // Position 1 is the first reply, since the header is at 0. The offset of 0
                    // pins that reply to the top of the list.
                    mRecyclerView.scrollToPosition(1)
                    mRecyclerView.run {
                        val linearLayoutManager = layoutManager as LinearLayoutManager
                        //将recyclerview滑动到指定位置，且记录位置的item显示在屏幕的起始位置
                        linearLayoutManager.scrollToPositionWithOffset(1, 0)
                    }
                }
            }

            override fun onKeyBoardHideWithEmptyEdit() {
                // Closing the keyboard with nothing typed drops reply mode and goes back to
                // commenting on the post.
                isComment = true
                mCommentView.resumeDefault()
            }

            override fun onSend(message: String) {
                // Only an empty string is rejected, so text made only of spaces is still sent.
                if (message.isEmpty()) {
                    Toast.makeText(this@ForumDetailActivity, "请输入内容", Toast.LENGTH_SHORT).show()
                } else {
                    submitComment(message)
                }
            }

        })
    }

    private fun submitComment(comment: String) {
        showLoading()
        // In reply mode, the request is sent only when an earlier item tap has set replayUserId.
        if (isComment) {// 评论
            mPresenter.addStudyNoteComment(comment, id)
        } else {
            if (replayUserId != null)
                mPresenter.addStudyNoteComment(comment, id, replayUserId!!)
        }
    }

    private var replayUserId: String? = null

    /**
     * Wraps mData itself, so setComment refills this same list.
     */
    private val mAdapter: ForumCommentItemAdapter by lazy {
        ForumCommentItemAdapter(R.layout.item_comment, mData)
    }

    override fun initData() {
        showLoading()
        // The first load. Later loads come from pull-to-refresh and from a successful comment.
        mPresenter.getStudyNoteDetail(id)
    }

    /**
     * Stops the refresh, keeps the response for like handling, then fills the header and then the
     * list.
     */
    override fun onResultStudyNoteDetail(response: StudyNoteDetail) {
        mSmartRefreshLayout.finishRefresh()
        mDetail = response
        setDetail(response.studyNotesInfo)
        setComment(response.replyList)
    }

    private fun setDetail(info: StudyNotes) {
        mCommentView.setCommentNum(info.replyCount.toString())
        // An isLike of 1 means the current user has liked the post. The bottom bar shows the same
        // counts as the header.
        mCommentView.setZanNum(info.likeCount.toString(), info.isLike == 1)
        mIvIcon?.run { GlideUtils.roundnessload(mContext, info.headImgUrl, R.drawable.new_i_head_protrait_empty_icon, this) }
        mTvName?.text = info.name
        mTvContent?.text = info.content

        // If the timestamp can't be formatted, the raw createTime text is shown instead.
        try {
            mTvTime?.text = DateUtils.convertTimeToString(info.createTimeStamp, DateUtils.FORMAT_LONG_NEW)
        } catch (e: Exception) {
            mTvTime?.text = info.createTime
        }

        mIvZan?.run { setImageResource(if (info.isLike == 1) R.drawable.ic_zaned else R.drawable.ic_zan) }
        mTvZanNum?.text = info.likeCount.toString()
        // Blank pieces are dropped, so "a.jpg,,b.jpg," gives two images. No images hides the
        // frame, one image uses the large view, and two or more use a 3-column grid.
        val images = info.photoUrls.convert2List(',').filter { it.isNotEmpty() }
        if (images.isEmpty()) {
            mFlImage?.gone()
        } else {
            mFlImage?.visible()
            if (images.size > 1) {
                mIvSingleImage?.setVisible(false)
                mRvImages?.setVisible(true)
                val remainder = images.size % 3
                mRvImages?.layoutManager = WrappingGridLayoutManager(mContext, 3)
                val adapter = ForumItemImagesAdapter(R.layout.item_forum_image, images)
                mRvImages?.run {
                    setHasFixedSize(true)
                    isNestedScrollingEnabled = false
                    this.adapter = adapter
                }
                // Opens the image viewer at the tapped index, with the full image list.
                adapter.setOnItemClickListener { _, _, position ->
                    Logger.e("图片列表")
                    GlideUtils.ImageDetail(AppManager.getInstance().currentActivity(), position, images)
                }
            } else {
                // mIvBigImage
                mIvSingleImage?.let {
                    GlideUtils.loadImage(mContext, images[0], it)
                    it.setVisible(true)
                    mRvImages?.setVisible(false)
                    it.onClick {
                        GlideUtils.ImageDetail(AppManager.getInstance().currentActivity(), 0, images)
                    }
                }
            }
        }
    }

    private fun setComment(replyList: List<Reply>) {
        // The "no comments" notice shows only when the reply list is empty.
        mTvCommentNotify?.run { setVisible(replyList.isEmpty()) }
        mData.clear()
        mData.addAll(replyList)
        mAdapter.setNewData(mData)
        if (isAddComment) {
            isAddComment = false
            // After your own comment, the list scrolls to the first reply only when there are more
            // than 8 replies, so 9 replies scroll and 8 do not.
            if (mAdapter.data.size > 8) {
                mRecyclerView.scrollToPosition(1)
            }
        }
    }

    override fun onResultStudyNoteComment() {
        // Clears the input and reloads the detail so the new comment and reply count appear. The
        // flags then return to post-comment mode and ask for the scroll.
        mCommentView.resumeDefault()
        showLoading()
        mPresenter.getStudyNoteDetail(id)
        isAddComment = true
        isComment = true
        isDataChanged = true
    }

    /**
     * Updates the counts in place instead of reloading. With likeCount 4, a like shows 5 and
     * stores isLike 1, while an unlike shows 3 and stores isLike 0.
     */
    override fun onResultStudyNoteZan(isZan: Boolean) {
        if (isZan) {
            mIvZan?.setImageResource(R.drawable.ic_zaned)
            // This step needs mDetail to be loaded.
            val i = mDetail?.studyNotesInfo?.likeCount!! + 1
            mTvZanNum?.text = i.toString()
            mDetail?.studyNotesInfo?.likeCount = i
            mDetail?.studyNotesInfo?.isLike = 1
            mCommentView.setZanNum(i.toString(), isZan)
        } else {
            mIvZan?.setImageResource(R.drawable.ic_zan)
            val i = mDetail?.studyNotesInfo?.likeCount!! - 1
            mTvZanNum?.text = i.toString()
            mDetail?.studyNotesInfo?.likeCount = i
            mDetail?.studyNotesInfo?.isLike = 0
            mCommentView.setZanNum(i.toString(), isZan)
        }
        isDataChanged = true
    }

    override fun finish() {
        // RESULT_OK is set only when a like or comment has succeeded, and otherwise no result is
        // set before closing.
        if (isDataChanged) {
            setResult(Activity.RESULT_OK)
            super.finish()
        } else {
            super.finish()
        }
    }

    companion object {
        /**
         * The caller's fragment receives requestCode back, with RESULT_OK when data changed here.
         */
        fun start(fragment: Fragment, id: String, requestCode: Int) {
            fragment.startActivityForResult(
                AnkoInternals.createIntent(fragment.requireActivity(), ForumDetailActivity::class.java, arrayOf("id" to id)),
                requestCode
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes the destroy on to the comment view after the base class cleanup.
        mCommentView.onDestroy()
    }
}

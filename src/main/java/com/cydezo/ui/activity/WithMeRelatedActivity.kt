/*
 * Shows a pull-to-refresh list of comment rows from the presenter, each with the commenter's
 * avatar, name and time, the topic it belongs to and a nested list of replies, and lets the user
 * reply inline or open the topic. initView binds the views and must run before the other hooks,
 * because every view field stays null until it does. initData and the refresh listener ask the
 * presenter for pages; the presenter answers through qryCommentRelateMeListSuccess or
 * qryCommentRelateMeListError, which fill meCommentBeans and the adapter through inData.
 * currentPublishTime is the paging cursor shared by refresh, loadMore and the success callback,
 * and the reply target fields are written by a row's reply click and read by subCommit.
 */
package com.cydezo.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.base.utils.GlideCircleTransform
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.orhanobut.logger.Logger
import com.evsarix.common.UserManager
import com.evsarix.weights.CommentView
import com.cydezo.R
import com.cydezo.data.protocol.CommentBean
import com.cydezo.data.protocol.NewInteractionInfo
import com.cydezo.injection.component.DaggerChatComponent
import com.cydezo.injection.module.ChatModule
import com.cydezo.presenter.WithMeRelatedPresenter
import com.cydezo.presenter.view.WithMeRelatedView
import com.base.utils.DateUtil
import com.cydezo.ui.weight.MeCommentBean
import com.cydezo.ui.weight.MyListView
import com.cydezo.ui.weight.PullToRefreshScrollView
import com.cydezo.ui.weight.PullToRefreshUtil

import org.jetbrains.anko.startActivity

/**
 * A screen whose views are bound by hand in initView, whose data comes from WithMeRelatedPresenter
 * through the WithMeRelatedView callbacks, and which handles its own header back button.
 */
class WithMeRelatedActivity : BaseMvpActivity<WithMeRelatedPresenter>(), View.OnClickListener, WithMeRelatedView {

    private var meRelatedList: MyListView? = null
    private var withMeScrollView: PullToRefreshScrollView? = null
    private var withMeNoThing: LinearLayout? = null
    private var backBtn: Button? = null
    private var relatedBtn: Button? = null
    private var titleTv: TextView? = null
    private var meRelatedAdapter: MeRelatedAdapter? = null
    /**
     * Backing list read directly by MeRelatedAdapter, so any change here is shown only after
     * inData runs.
     */
    private var meCommentBeans: MutableList<MeCommentBean> = ArrayList()
    /**
     * Paging cursor: 0 means the next answer is a first page that replaces the list, and any other
     * value is the createTime of the last row shown, which loadMore sends to fetch the rows after
     * it.
     */
    private var currentPublishTime: Long = 0
    private var hasMore = true

    /**
     * Container for the reply input bar; it starts hidden and is shown only when a row's reply
     * text is tapped.
     */
    private var llayAddComment: LinearLayout? = null
    private var addCommentView: CommentView? = null
    private var isShowInput = false
    internal var mInputMethodManager: InputMethodManager? = null
    internal var targetType = "6"
    private var targetValue = ""
    /**
     * Handler messages 134 and 137 both hide the reply bar, and 134 also reloads the list from its
     * first page.
     */
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                134 -> {
                    llayAddComment!!.visibility = View.GONE
                    refresh()
                }
                137 -> {
                    llayAddComment!!.visibility = View.GONE
                }
            }
        }
    }
    /**
     * The four reply target fields start empty and hold the ids of the last row whose reply text
     * was tapped; subCommit sends whatever they hold.
     */
    private var targetUserAccount = ""
    private var targetUserId = ""
    private var commentId = ""
    private var topicId = ""

    /**
     * The list reloads only when the returned activity reports RESULT_OK and its extras contain
     * the "bundle_data" key; any other result leaves the list as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            data!!.getBundleExtra("bundle_data")
            if (data.extras!!.containsKey("bundle_data")) {
                refresh()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.with_me_related
    }

    override fun injectComponent() {
        DaggerChatComponent.builder()
                .activityComponent(mActivityComponent)
                .chatModule(ChatModule())
                .build().inject(this)
        // The presenter sends its results to mView, so without this assignment none of the
        // WithMeRelatedView callbacks below would reach this activity.
        mPresenter.mView = this
    }

    override fun initListener() {
        // The empty-state view is shown until a non-empty page arrives, so a screen with no rows
        // never shows a blank scroll area.
        withMeNoThing!!.visibility = View.VISIBLE
        withMeScrollView!!.visibility = View.GONE
        backBtn!!.setOnClickListener(this)
        // The header being shown means the user pulled down, which reloads from the start; the
        // footer being shown means the user pulled up, which fetches the next page.
        withMeScrollView!!.setOnRefreshListener { refreshView ->
            if (withMeScrollView!!.isHeaderShown) {
                refresh()
            } else if (withMeScrollView!!.isFooterShown) {
                loadMore()
            }
        }

        mPresenter.uploadRed()
    }

    /**
     * Resetting the cursor to 0 before the query makes qryCommentRelateMeListSuccess treat the
     * answer as a first page and replace the rows instead of appending them.
     */
    private fun refresh() {
        currentPublishTime = 0
        meCommentBeans.clear()
        mPresenter.qryCommentRelateMeList()
    }

    /**
     * On failure the pull indicator is stopped and the empty-state view replaces the list, even
     * when rows were already shown.
     */
    override fun qryCommentRelateMeListError(e: Throwable?) {
        withMeScrollView!!.onRefreshComplete()
        withMeNoThing!!.visibility = View.VISIBLE
        withMeScrollView!!.visibility = View.GONE
    }

    override fun qryCommentRelateMeListSuccess(t: List<MeCommentBean>) {
        withMeScrollView!!.onRefreshComplete()
        // An empty page means no further rows; the empty-state view appears only when nothing was
        // shown before, so an empty load-more page keeps the existing rows.
        if (t.isEmpty()) {
            hasMore = false
            if (meCommentBeans.isEmpty()) {
                withMeNoThing!!.visibility = View.VISIBLE
                withMeScrollView!!.visibility = View.GONE
            }
            if (currentPublishTime < 0) {
            }
        } else {
            hasMore = true
            withMeNoThing!!.visibility = View.GONE
            withMeScrollView!!.visibility = View.VISIBLE
            // With the cursor at 0 the page replaces the list, otherwise it is appended; for
            // example, if a first page ends with createTime 500, the cursor becomes 500 and the
            // next loadMore asks for rows after 500.
            if (currentPublishTime == 0L) {
                meCommentBeans.clear()
                meCommentBeans.addAll(t)
            } else {
                meCommentBeans.addAll(t)
            }
            currentPublishTime = t[t.size - 1].createTime
            inData()
        }
    }

    private fun loadMore() {
        // The cursor is left as it is, so the next page is asked for and appended after the rows
        // already shown.
        mPresenter.qryCommentRelateMeList(currentPublishTime)
    }

    override fun initData() {
        titleTv!!.text = "与我相关"
        mPresenter.qryCommentRelateMeList()
    }

    /**
     * The adapter is created and attached only once; attaching it makes the list draw its rows,
     * while later pages only need notifyDataSetChanged on the same adapter.
     */
    private fun inData() {
        if (meRelatedAdapter == null) {
            meRelatedAdapter = MeRelatedAdapter()
            meRelatedList!!.adapter = meRelatedAdapter
        } else {
            meRelatedAdapter!!.notifyDataSetChanged()
            withMeScrollView!!.onRefreshComplete()
        }
    }

    override fun initView() {
        // Resizing the window for the soft keyboard keeps the reply bar at the bottom visible
        // above the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        meRelatedList = findViewById(R.id.with_me_related_list) as MyListView
        withMeScrollView = findViewById(R.id.with_me_related_list_view) as PullToRefreshScrollView
        withMeNoThing = findViewById(R.id.with_me_related_huifu_nothing) as LinearLayout
        backBtn = findViewById(R.id.common_header_back) as Button
        backBtn!!.visibility = View.VISIBLE
        titleTv = findViewById(R.id.common_header_name) as TextView

        // Must run after withMeScrollView is bound, since the scroll view is passed in here.
        PullToRefreshUtil.initLabel(mContext, withMeScrollView)

        llayAddComment = findViewById(R.id.with_me_related_huifu) as LinearLayout
        llayAddComment!!.visibility = View.GONE
        // A single CommentView is built here and reused for every reply; the row being answered is
        // chosen only by the target fields set in MeRelatedAdapter.
        addCommentView = CommentView(this)
        llayAddComment!!.addView(addCommentView)
        addCommentView?.addOnCommitListener(object : CommentView.CommitListener {
            override fun commit(msg: String) {
                Logger.e("输入内容:$msg")
                subCommit(msg)
            }
        })
    }

    /**
     * Sends the typed text with the topic, user and comment ids stored by the last reply click, so
     * a commit with no earlier click sends the initial field values.
     */
    private fun subCommit(msg: String) {
        mPresenter.addComment(
                "6",
                topicId,
                msg,
                targetUserId,
                targetUserAccount,
                commentId)
    }

    /**
     * A successful reply shows a toast and hides the keyboard but does not reload the list or hide
     * the reply bar.
     */
    override fun onResultAddComment(t: String) {
        Toast.makeText(this,"评论成功",Toast.LENGTH_SHORT).show()
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * The back key is consumed and ends the activity with result code 100, the same result the
     * header back button gives.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event)
        }
        setResult(100, Intent())
        finish()
        return true
    }

    override fun onClick(v: View) {
        // Clicks count only when ClickHelper.isNotFastClick() returns true; the back button ends
        // the screen with result code 100.
        if (ClickHelper.isNotFastClick()) {
            when (v.id) {
                R.id.common_header_back -> {
                    setResult(100, Intent())
                    finish()
                }
            }
        }
    }

    /**
     * Caches the four text views of one reply row so a recycled row view does not need
     * findViewById again.
     */
    inner class ReplyHolder()
    {
        var replyCommentUser: TextView? = null
        var commentUser: TextView? = null
        var replySay: TextView? = null
        var content: TextView? = null
    }

    /**
     * Lists the replies under one comment row; MeRelatedAdapter builds it only for lists of two or
     * more, so commentBeans[0] always exists here. For example, with three replies whose first is
     * by commentUserAcc, the count is 2 and positions 0 and 1 show indices 2 and 1.
     */
    inner class ReplyAdapter(var commentBeans: List<CommentBean>,var commentUserAcc:String): BaseAdapter() {
        /**
         * Shared across getView calls and reset on each one, either to a new holder or to the tag
         * of the recycled view.
         */
        lateinit var replyHolder: ReplyHolder

        // The first comment is left out when it was written by the commenting user
        override fun getCount(): Int {
            if(commentBeans[0].commentUserAccount == commentUserAcc){
                return commentBeans.size-1
            }
            return commentBeans.size
        }

        // Comments are listed from the end of the list backwards
        override fun getItem(position: Int): Any {
            return commentBeans[commentBeans.size-(position+1)]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, view: View?, parent: ViewGroup): View {
            var convertView = view
            // The fields are read by position from the CommentBean data class; the value from
            // component3 picks the layout below.
            val type = (getItem(position) as CommentBean).component3()
            val commentUserName = (getItem(position) as CommentBean).component7()
            val contentText = (getItem(position) as CommentBean).component8()
            val replyCommentUserName = (getItem(position) as CommentBean).component16()
            if (convertView == null) {
                replyHolder = ReplyHolder()
                convertView =
                        LayoutInflater.from(mContext).inflate(R.layout.with_me_related_list_item_huifu_list_item, null)
                replyHolder.commentUser = convertView!!.findViewById(R.id.with_me_related_list_item_huifu_name_2) as TextView
                replyHolder.replyCommentUser = convertView.findViewById(R.id.with_me_related_list_item_huifu_name_1) as TextView
                replyHolder.content = convertView.findViewById(R.id.with_me_related_list_item_huifu_content) as TextView
                replyHolder.replySay = convertView.findViewById(R.id.with_me_related_list_item_huifu_say) as TextView
                convertView.tag = replyHolder
            } else {
                replyHolder = convertView.tag as ReplyHolder
            }
            // Type 1 shows only the commenter and the text and hides the replied-to name and its
            // label; type 2 shows both names. Any other type leaves the views as they were last
            // bound.
            if(type==1){
                replyHolder.commentUser!!.text = commentUserName
                replyHolder.replyCommentUser!!.visibility = View.GONE
                replyHolder.replySay!!.visibility = View.GONE
                replyHolder.content!!.text = contentText
            }else if(type==2){
                replyHolder.commentUser!!.text = commentUserName
                replyHolder.replyCommentUser!!.text = replyCommentUserName
                replyHolder.replyCommentUser!!.visibility = View.VISIBLE
                replyHolder.replySay!!.visibility = View.VISIBLE
                replyHolder.content!!.text = contentText
            }
            return convertView

        }
    }

    /**
     * Binds each MeCommentBean in meCommentBeans to one row, reading the activity's list directly
     * instead of keeping a copy.
     */
    inner class MeRelatedAdapter : BaseAdapter() {
        /**
         * Reset on every getView call, either to a fresh holder for a new view or to the tag
         * stored on a recycled one.
         */
        private var holder: ViewHolder? = null
        /**
         * Replaced by a new ReplyAdapter each time a row with two or more replies is bound.
         */
        lateinit var replyAdapter: ReplyAdapter

        override fun getCount(): Int {
            return meCommentBeans.size
        }

        override fun getItem(position: Int): Any {
            return meCommentBeans[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, view: View?, parent: ViewGroup): View {
            var convertView = view
            val bean = getItem(position) as MeCommentBean
            if (convertView == null) {
                holder = ViewHolder()
                convertView = LayoutInflater.from(mContext).inflate(R.layout.with_me_related_item, null)
                holder!!.replyList = convertView!!.findViewById(R.id.with_me_related_list_item_huifu_list) as MyListView
                holder!!.withMePubCiv = convertView.findViewById(R.id.with_me_related_list_item_image_1) as ImageView
                holder!!.withMeIv = convertView.findViewById(R.id.with_me_related_list_item_image_2) as ImageView
                holder!!.withMeName = convertView.findViewById(R.id.with_me_related_list_item_name_1) as TextView
                holder!!.withMeTime = convertView.findViewById(R.id.with_me_related_list_item_times_1) as TextView
                holder!!.withMeTheme = convertView.findViewById(R.id.with_me_related_list_item_text_1) as TextView
                holder!!.withMeConName = convertView.findViewById(R.id.with_me_related_list_item_name_2) as TextView
                holder!!.withMeContent = convertView.findViewById(R.id.with_me_related_list_item_times_2) as TextView
                holder!!.withMeAssociated = convertView.findViewById(R.id.with_my_reply_associated) as TextView
                holder!!.withMeHudongRl = convertView.findViewById(R.id.with_me_related_list_item_hudong_rl) as RelativeLayout
                convertView.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
            }
            // The avatar is cropped to a circle, and the default head image is shown both while
            // loading and when loading fails.
            Glide.with(mContext!!)
                    .load(bean.commentUserHeadImage)
                    .apply(RequestOptions()
                            .placeholder(R.drawable.user_head_img)
                            .error(R.drawable.user_head_img)
                            .transform(GlideCircleTransform()))
                    .into(holder!!.withMePubCiv!!)

            val imgList : String?= bean.topicImgList
            // A null, empty or literal "null" image list hides the picture; otherwise the text is
            // split on commas with trailing empty parts dropped, so "a.jpg,b.jpg," gives two
            // entries and only the first, a.jpg, is loaded.
            if(imgList ==null || imgList == "" || imgList == "null"){
                holder!!.withMeIv!!.visibility = View.GONE
            }else{
                holder!!.withMeIv!!.visibility = View.VISIBLE
                val split = imgList.split(",".toRegex()).dropLastWhile({ it.isEmpty() })
                val imgs = split.toTypedArray()
                Glide.with(mContext!!)
                    .load(imgs[0])
                    .into(holder!!.withMeIv!!)
            }

            holder!!.withMeName!!.text = bean.commentUserNickName
            holder!!.withMeTime!!.text = DateUtil.getRegionTime(bean.createTime)
            holder!!.withMeTheme!!.text = bean.content
            // Rows whose author role is "3" get the fixed label; every other role shows the topic
            // author's nickname followed by a colon.
            if(bean.authorRole=="3"){
                holder!!.withMeConName!!.text = "推荐主题:"
            }else{
                holder!!.withMeConName!!.text = bean.topicNickName+":"
            }

            holder!!.withMeContent!!.text = bean.topicContent
            holder!!.withMeAssociated!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // Opening the reply bar stores this row's topic, commenter and comment ids,
                    // which subCommit sends when the user commits the text.
                    if (isShowInput) {
                        addCommentView!!.setDefaultHint()
                        addCommentView!!.hideInputMethod()
                    } else {
                        llayAddComment!!.visibility = View.VISIBLE
                        topicId = bean.topicId.toString()
                        targetUserId = bean.commentUserId.toString()
                        targetUserAccount = bean.commentUserAccount
                        commentId = bean.commentId.toString()

                        // 设置默认显示内容
                        val userInfo = UserManager.getInstance().user!!
                        // When the signed-in user's staffPhone equals the commenter's account the
                        // default hint is used; otherwise the hint shows the commenter's nickname.
                        if (userInfo.staffPhone == bean.commentUserAccount) {
                            addCommentView!!.setDefaultHint()

                        } else {
                            addCommentView!!.setHintString(bean.commentUserNickName)
                        }

                        addCommentView!!.showInputMethod()

                    }
                }
            })
            holder!!.withMeHudongRl!!.setOnClickListener(object:View.OnClickListener{
                override fun onClick(p0: View?) {
                    // Only these fields are copied into the item; ForumDetailActivity gets its id
                    // under the "id" key, the one it reads.
                    val item =NewInteractionInfo()
                    item.authorId = bean.authorId
                    item.authorHeaderImage= bean.authorHeaderImage
                    item.autorRole = bean.authorRole
                    item.commentNum= bean.commentNum
                    item.content = bean.content
                    item.publishTime =bean.publishTime.toString()
                    item.id = bean.topicId.toString()
                    item.imageList = bean.topicImgList

                    startActivity<ForumDetailActivity>("id" to item.id)
                }
            })

            // A row with at most one comment hides the nested list; two or more get a ReplyAdapter
            // built with the row's commenter account, which it uses to leave out a first comment
            // from that user.
            if(bean.commentList.size<=1){
                holder!!.replyList!!.visibility = View.GONE
            }else{
                holder!!.replyList!!.visibility = View.VISIBLE
                replyAdapter = ReplyAdapter(bean.commentList,bean.commentUserAccount)
                holder!!.replyList!!.adapter = replyAdapter
            }

            return convertView
        }
    }

    /**
     * Holds the ten views of one row, stored as the row view's tag so getView can rebind a
     * recycled view without looking them up again.
     */
    private inner class ViewHolder internal constructor() {
        internal var replyList: MyListView? = null
        internal var withMePubCiv: ImageView? = null
        internal var withMeIv: ImageView? = null
        internal var withMeName: TextView? = null
        internal var withMeTime: TextView? = null
        internal var withMeTheme: TextView? = null
        internal var withMeConName: TextView? = null
        internal var withMeContent: TextView? = null
        internal var withMeAssociated: TextView? = null
        internal var withMeHudongRl : RelativeLayout? = null
    }
}

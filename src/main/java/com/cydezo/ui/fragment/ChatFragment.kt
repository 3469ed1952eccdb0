/*
 * Shows recent chat sessions from the NIM SDK beneath a header with three shortcut entries and a
 * row shown when there are no teams. onViewCreated loads address book entries from LitePal and
 * queries the team list, and both are used to label rows. Recent contacts are requested on resume,
 * on pull-to-refresh and by the delayed notifyDataSetChanged, always with this fragment as the
 * callback. onSuccess refills mDataList in place, moves pinned sessions (tag 1) to the front and
 * redraws. A long press opens a dialog that deletes the session or toggles its pin.
 */
package com.cydezo.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.base.dao.AddressBookInfo
import com.base.ext.onClick
import com.base.ui.fragment.BaseFragment
import com.base.utils.GlideUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.demo.GuessAttachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.Team
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.cydezo.R
import com.cydezo.ui.activity.MessageActivity
import com.cydezo.ui.activity.PostAddressActivity
import com.cydezo.ui.activity.PostForumActivity
import com.cydezo.ui.weight.ChatHintDialogFragment

import org.jetbrains.anko.support.v4.startActivity
import org.litepal.crud.DataSupport

class ChatFragment : BaseFragment(), RequestCallback<List<RecentContact>> {

    /**
     * Assigned in onViewCreated. convert and the long-press dialog look up names and avatars here
     * by accId, so they must not run before that assignment.
     */
    lateinit var allAddressBookInfo: List<AddressBookInfo>
    /**
     * The adapter is built over this exact list, so it is always cleared and refilled in place,
     * never replaced. Click handlers index it directly by position.
     */
    private var mDataList = ArrayList<RecentContact>()
    /**
     * Filled by queryTeamList. convert takes a team row's name from the entry whose id equals the
     * contact id.
     */
    private var mTeamList = ArrayList<Team>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_chat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only pull-to-refresh is used; paging is turned off.
        getView()!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setEnableLoadMore(false)
        getView()!!.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(context)
        val headView = View.inflate(context, R.layout.item_fragment_chat_head, null)
        val llAddress = headView.findViewById<LinearLayout>(R.id.mLlAddress)
        val llMessage = headView.findViewById<LinearLayout>(R.id.mLlMessage)
        val llForum = headView.findViewById<LinearLayout>(R.id.mLlForum)
        val llEmpty = headView.findViewById<LinearLayout>(R.id.mLlEmpty)


        llAddress.onClick {
            startActivity<PostAddressActivity>()
        }
        llMessage.onClick {
            startActivity<MessageActivity>()
        }
        llForum.onClick { startActivity<PostForumActivity>() }
        mAdapter.addHeaderView(headView)
        getView()!!.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        mAdapter.bindToRecyclerView(getView()!!.findViewById<RecyclerView>(R.id.mRecyclerView))
        allAddressBookInfo = DataSupport.findAll(AddressBookInfo::class.java)

        // Asynchronous. A null result keeps the previous teams, and failures change nothing. The
        // no-teams row is shown only when mTeamList is empty, and the redraw lets team rows pick
        // up their names.
        NIMClient.getService(TeamService::class.java)
                .queryTeamList()
                .setCallback(object : RequestCallback<List<Team>> {
                    override fun onSuccess(list: List<Team>?) {
                        if (list != null) {
                            mTeamList.clear()
                            mTeamList.addAll(list)
                        }
                        if (mTeamList.isEmpty()) {
                            llEmpty.visibility = View.VISIBLE
                        } else llEmpty.visibility = View.GONE
                        mAdapter.notifyDataSetChanged()
                    }

                    override fun onException(exception: Throwable?) {
                    }

                    override fun onFailed(code: Int) {
                    }
                })

        getView()!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {

                // The query result arrives later in onSuccess, but finishRefresh below runs at
                // once, so the spinner stops before the data is back.
                NIMClient.getService(MsgService::class.java)
                        .queryRecentContacts()
                        .setCallback(this@ChatFragment)
                getView()!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).finishRefresh()

            }
        })
    }

    /**
     * Runs each time the fragment becomes visible, so unread counts and ordering catch up with
     * messages received while it was hidden.
     */
    override fun onResume() {
        super.onResume()
        NIMClient.getService(MsgService::class.java)
                .queryRecentContacts()
                .setCallback(this@ChatFragment)
    }

    /**
     * Failures are only logged; the list keeps its previous contents.
     */
    override fun onFailed(code: Int) {
        Log.e("失败", code.toString() + "")
    }

    /**
     * A null result is ignored. If the view has already been destroyed, getView() is null, so the
     * data is updated but nothing is redrawn.
     */
    override fun onSuccess(list: List<RecentContact>?) {
        if (list != null) {
            mDataList.clear()
            mDataList.addAll(list)
            sortList()
            getView()?.findViewById<RecyclerView>(R.id.mRecyclerView)?.adapter?.notifyDataSetChanged()
        }
    }

    override fun onException(exception: Throwable?) {
        Log.e("失败", exception.toString() + "")
    }

    /**
     * The initialiser reads mDataList, which works because property initialisers run in
     * declaration order and mDataList is declared above.
     */
    private val mAdapter = object : BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.item_fragment_chat, mDataList) {
        init {

            //item点击事件
            setOnItemClickListener { _, _, position ->
                if (mDataList[position].sessionType.value == SessionTypeEnum.Team.value) {
                    NimUIKit.startTeamSession(mContext, mDataList[position].contactId);
                } else
                //启动单聊
                    NimUIKit.startP2PSession(mContext, mDataList[position].contactId);
            }

            // The contact is captured at press time, so the dialog callbacks act on that contact
            // even if a refresh reorders mDataList meanwhile. Each matching address book entry
            // with a non-null name is added as a title. The second option reads as unpin when the
            // tag is already 1.
            setOnItemLongClickListener { adapter, _, position ->
                val contact: RecentContact = mDataList[position]
                ChatHintDialogFragment
                        .instans
                        .apply {
                            allAddressBookInfo
                                    .filter { it.accId == mDataList[position].contactId }
                                    .forEach { i ->
                                        i.contactName?.apply {
                                            addTitle(this)
                                        }
                                    }

                        }
                        .setMessage("删除该聊天")
                        .addItem(if (mDataList[position].tag == 1L) "取消置顶" else "置顶该聊天")
                        .setCanceledOnTouchOutside(true)
                        .show(mContext, childFragmentManager)
                        .addOnClickLinsener(object : ChatHintDialogFragment.OnItemClickListener {
                            override fun onMessageClickListener(message: String?, dialog: ChatHintDialogFragment) {
                                // 删除会话
                                NIMClient.getService(MsgService::class.java).deleteRecentContact2(contact.contactId, contact.sessionType);
                                // The row is removed locally right after the delete request,
                                // without waiting for its result. The contact is the one captured
                                // when the long press happened.
                                mDataList.removeAll { it.contactId == contact.contactId }
                                adapter.notifyDataSetChanged()
                                dialog.dismiss();
                            }

                            // A null message leaves the tag unchanged. The unpin text sets tag 0,
                            // and any other text sets tag 1. updateRecent then stores the tag, and
                            // sortList moves the row before the redraw.
                            override fun onAddItemClickListener(message: String?, dialog: ChatHintDialogFragment) {
                                if (message != null) {
                                    when (message) {
                                        "取消置顶" -> contact.tag = 0
                                        else -> {
                                            contact.tag = 1
                                        }
                                    }
                                }
//这里tag为自定义扩展字段
                                NIMClient.getService(MsgService::class.java).updateRecent(contact);
                                sortList()
                                adapter.notifyDataSetChanged()
                                dialog.dismiss();
                            }
                        })

                // Returning true marks the long press as handled.
                true
            }
        }

        // Rows are recycled, so the name and avatar are cleared before each lookup. Without that,
        // a contact with no match would show the previous row's data.
        override fun convert(helper: BaseViewHolder?, item: RecentContact?) {

            helper?.apply {

                val mIvHead = helper.getView<ImageView>(R.id.mIvHead)
                val mTvName = helper.getView<TextView>(R.id.mTvName)
                val mTvContent = helper.getView<TextView>(R.id.mTvContent)
                val mTvTime = helper.getView<TextView>(R.id.mTvTime)
                val mRlItem = helper.getView<RelativeLayout>(R.id.mRlItem)
                val mTvCount = helper.getView<TextView>(R.id.mTvCount)

                item?.apply {
                    if (sessionType.value == SessionTypeEnum.Team.value) {

                        mIvHead.setImageResource(R.drawable.avatar_group)
                        mTvName.text = ""
                        // With no matching team the name stays empty. If several teams matched,
                        // the last one would win.
                        mTeamList.filter { contactId == it.id }
                                .forEach { mTvName.text = it.name }

                    } else {
                        mTvName.text = ""
                        mIvHead.setImageDrawable(null)
                        // Non-team sessions take the name and rounded avatar from the last address
                        // book entry whose accId matches.
                        allAddressBookInfo.forEach {
                            if (it.accId == contactId) {
                                mTvName.text = it.contactName
                                //加载图片
                                GlideUtils.loadUrlImageRound(mContext, it.userHead, mIvHead)
                            }
                        }

                    }
                    // Custom messages are treated as GuessAttachment. Its three known values get
                    // fixed labels, and any other value falls back to the message content.
                    if (msgType == MsgTypeEnum.custom) {
                        val guessAttachment: GuessAttachment = attachment as GuessAttachment
                        when (guessAttachment.value) {
                            GuessAttachment.Guess.Shitou -> {
                                mTvContent.text = "石头"
                            }
                            GuessAttachment.Guess.Bu -> {
                                mTvContent.text = "布"
                            }
                            GuessAttachment.Guess.Jiandao -> {
                                mTvContent.text = "剪刀"
                            }
                            else -> mTvContent.text = content
                        }
                    } else
                        mTvContent.text = content
                    // The label shows time relative to now, computed from the contact's time
                    // field.
                    mTvTime.text = TimeUtils.getFriendlyTimeSpanByNow(time)
                    // Both branches set a colour because recycled rows would otherwise keep a
                    // previous row's pinned background.
                    if (tag == 1L) {
                        mRlItem.setBackgroundColor(resources.getColor(R.color.color_f4f4f4))
                    } else {
                        mRlItem.setBackgroundColor(Color.WHITE)
                    }
                    // Zero or negative counts hide the badge. A count of 99 or more shows "99+",
                    // so 150 gives "99+" and 7 gives "7".
                    if (unreadCount > 0) {
                        mTvCount.visibility = View.VISIBLE
                        if (unreadCount >= 99){
                            mTvCount.text = "99+"
                        }else mTvCount.text = unreadCount.toString()+""
                    } else mTvCount.visibility = View.GONE

                }

            }

        }

    }

    /**
     * Despite its name, this does not redraw anything directly. It schedules a recent-contact
     * query 200 ms later on the RecyclerView, and the result reaches onSuccess. If the view is
     * gone, nothing is scheduled.
     */
    fun notifyDataSetChanged() {
        //延迟获取最近联系人列表
        getView()?.findViewById<RecyclerView>(R.id.mRecyclerView)
                ?.postDelayed(object : Runnable {
                    override fun run() {
                        NIMClient.getService(MsgService::class.java).queryRecentContacts()
                                .setCallback(this@ChatFragment)
                    }
                }, 200)

    }

    /**
     * Pinned items are each inserted at index 0, so they end up in reverse of their input order,
     * while unpinned items keep theirs. For example, [A pinned, B, C pinned, D] becomes [C, A, B,
     * D]. The result is copied back into mDataList so the adapter's list stays the same object.
     */
    fun sortList() {
        var list = ArrayList<RecentContact>()
        mDataList.forEach {
            if (it.tag == 1L) {
                list.add(0, it)
            } else list.add(it)
        }

        mDataList.clear()
        mDataList.addAll(list)
    }
}

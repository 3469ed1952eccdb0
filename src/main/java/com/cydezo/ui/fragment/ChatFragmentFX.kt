/*
 * Shows the signed-in user's recent chat sessions in a pull-to-refresh list, resolving names and
 * avatars from team data and from locally stored address-book rows. On view creation the fragment
 * loads address-book rows, queries teams, and registers a deleted-contact observer and a
 * new-message listener. Recent contacts arrive through this fragment's own RequestCallback
 * methods, which replace the shared list, put pinned sessions first and rebind rows. A long press
 * opens a dialog that deletes a session or toggles its pinned tag, where tag 1 means pinned.
 * Listeners are removed in onDestroyView and again in onDestroy.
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
import android.widget.RelativeLayout
import android.widget.TextView
import com.base.dao.AddressBookInfo
import com.base.ui.fragment.BaseFragment
import com.base.utils.DateUtil
import com.base.utils.GlideUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.demo.GuessAttachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.Team
import com.evsarix.event.SetStickEvent
import com.evsarix.im.ImMessageUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.briberix.rxbus.bus.Bus
import com.cydezo.R
import com.cydezo.ui.weight.ChatHintDialogFragment
import org.litepal.crud.DataSupport

/**
 * The fragment is itself the callback for queryRecentContacts, so each query started in onResume
 * or refreshRecentContact ends in onSuccess, onFailed or onException below.
 */
class ChatFragmentFX : BaseFragment(), RequestCallback<List<RecentContact>> {
    /**
     * Must be assigned in onViewCreated before any row binds or a long press runs, since convert
     * and the long-press handler read it and reading an unassigned lateinit throws.
     */
    lateinit var allAddressBookInfo: List<AddressBookInfo>
    /**
     * Empty view supplied through changeEmptyView; when it is null, the layout-inflated default is
     * used.
     */
    private var mEmptyView: View? = null
    /**
     * Kept so the same observer instance can be passed with false to unregister it.
     */
    private var mDeletedObserver: Observer<RecentContact>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_chat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getView()!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setEnableLoadMore(false)

        getView()!!.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(context)

        val emptyView = View.inflate(context, R.layout.item_fragment_chat_empty, null)
        mAdapter.bindToRecyclerView(getView()!!.findViewById(R.id.mRecyclerView))
        // If changeEmptyView was called before the view existed, that view wins over the freshly
        // inflated default.
        mAdapter.emptyView = mEmptyView ?: emptyView

        getView()!!.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter

        // Loaded before the team and contact queries so that rows bound later can resolve
        // private-chat names from these rows.
        allAddressBookInfo = DataSupport.findAll(AddressBookInfo::class.java)

        logName()

        //查询群聊
        NIMClient.getService(TeamService::class.java).queryTeamList().setCallback(object :
            RequestCallback<List<Team>> {
            // A null result keeps the previous teams; the notify afterwards rebinds rows so team
            // sessions pick up names and icons. Failures are ignored here, leaving team rows
            // unnamed until a later refresh.
            override fun onSuccess(teams: List<Team>?) {
                if (null != teams) {
                    mTeamList.clear()
                    mTeamList.addAll(teams)
                }

                // With no teams, the empty view is set again, keeping one given through
                // changeEmptyView.
                if (mTeamList.isEmpty()) {
                    mAdapter.emptyView = mEmptyView ?: emptyView
                }
                mAdapter.notifyDataSetChanged()
            }

            override fun onFailed(p0: Int) {

            }

            override fun onException(p0: Throwable?) {

            }

        })

        // Registered with true and stored via also; onDestroyView and onDestroy pass the same
        // instance with false.
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContactDeleted(object :
            Observer<RecentContact> {
            // Hides the loading dialog shown after a delete from the long-press dialog, then
            // removes only the first row whose contactId matches.
            override fun onEvent(p0: RecentContact?) {
                mLoadingDialog.hideLoading()
                LogUtils.iTag("NIM", "删除临时会话" + p0!!.contactId)
                for ((index, recentContact) in mAdapter.data.withIndex()) {
                    if (recentContact.contactId == p0.contactId) {
                        mAdapter.remove(index)
                        break
                    }
                }
            }

        }.also { mDeletedObserver = it }, true)
        // finishRefresh(500) ends the spinner after a fixed delay, independent of when the queries
        // started by refreshRecentContact actually finish.
        getView()!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setOnRefreshListener {
            refreshRecentContact()
            getView()!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).finishRefresh(500)
        }

        mImMessageUtils.register()
        // The refresh is posted 500 ms later through the RecyclerView; the safe calls make this a
        // no-op once the view is gone.
        mImMessageUtils.setNewMessageListener {
            getView()?.findViewById<RecyclerView>(R.id.mRecyclerView)?.postDelayed({ refreshRecentContact() }, 500)
        }
    }

    /**
     * Requeries on every resume so unread counts and ordering reflect what happened while another
     * screen was shown.
     */
    override fun onResume() {
        super.onResume()
        NIMClient.getService(MsgService::class.java).queryRecentContacts().setCallback(this)
    }

    /**
     * Created on first use, which is the register call in onViewCreated.
     */
    private val mImMessageUtils: ImMessageUtils by lazy {
        ImMessageUtils()
    }
    /**
     * Must stay declared before mAdapter, because Kotlin runs property initializers in order and
     * the adapter is constructed with this list.
     */
    internal var mDataList: ArrayList<RecentContact> = arrayListOf()
    internal var mTeamList: ArrayList<Team> = arrayListOf()
    /**
     * Click handlers index mDataList with the adapter position, so mDataList and the adapter's
     * rows must stay in the same order.
     */
    private val mAdapter = object : BaseQuickAdapter<RecentContact, BaseViewHolder>(
        R.layout.item_fragment_chat,
        mDataList
    ) {
        init {
            // Team sessions open a team chat; every other session type opens a person-to-person
            // chat.
            setOnItemClickListener { adapter, _, position ->
                val item: RecentContact = mDataList[position]
                if (item.sessionType.getValue() == SessionTypeEnum.Team.getValue()) {
                    NimUIKit.startTeamSession(mContext, item.contactId)
                } else {
                    NimUIKit.startP2PSession(mContext, item.contactId)
                }
            }
            // Adds a title for each address-book row whose accId matches and whose contactName is
            // non-null. The extra item reads as unpin when the session is pinned and as pin
            // otherwise.
            setOnItemLongClickListener { adapter, _, position ->
                val contact: RecentContact = mDataList[position]
                val instans = ChatHintDialogFragment.instans
                allAddressBookInfo.filter {
                    it.accId == mDataList[position].contactId
                }.forEach { info ->
                    info.contactName?.let { instans.addTitle(it) }
                }
                val fragment = instans
                    .setMessage("删除该聊天")
                    .addItem(if (mDataList[position].tag == 1L) "取消置顶" else "置顶该聊天")
                    .setCanceledOnTouchOutside(true)
                fragment.show(mContext, childFragmentManager).addOnClickLinsener(object : ChatHintDialogFragment.OnItemClickListener {
                        // After deleteRecentContact2 the row stays until the deleted observer
                        // removes it and hides the loading dialog shown here. A SetStickEvent is
                        // sent only if the deleted session was pinned.
                        override fun onMessageClickListener(message: String?, dialog: ChatHintDialogFragment) {
                            NIMClient.getService(MsgService::class.java).deleteRecentContact2(
                                contact.contactId,
                                contact.sessionType
                            )
                            if (contact.tag == 1L) {
                                Bus.send(SetStickEvent())
                            }
                            dialog.dismiss()
                            mLoadingDialog.showLoading()
                        }

                        // The unpin label sets tag 0 and any other non-null label sets tag 1. A
                        // null message leaves the tag alone but still saves it, sends the event
                        // and re-sorts.
                        override fun onAddItemClickListener(message: String?, dialog: ChatHintDialogFragment) {
                            when (message) {
                                null -> {
                                }
                                "取消置顶" -> {
                                    contact.tag = 0L
                                }
                                else -> {
                                    contact.tag = 1L
                                }
                            }
                            NIMClient.getService(MsgService::class.java).updateRecent(contact)
                            Bus.send(SetStickEvent())
                            sortList()
                            notifyDataSetChanged()
                            dialog.dismiss()
                        }

                    })
                true
            }
        }

        // Team sessions take name and icon from mTeamList. Other sessions take them from the first
        // address-book row with the same accId.
        override fun convert(helper: BaseViewHolder?, item: RecentContact?) {
            helper?.let {
                val ivHead: ImageView = it.getView(R.id.mIvHead)
                val tvName: TextView = it.getView(R.id.mTvName)
                val tvContent: TextView = it.getView(R.id.mTvContent)
                val tvTime: TextView = it.getView(R.id.mTvTime)
                val rlItem: RelativeLayout = it.getView(R.id.mRlItem)
                val tvCount: TextView = it.getView(R.id.mTvCount)
                item?.let {
                    // Name and avatar are cleared first because holders are reused; without this,
                    // a row with no match would keep the previous contact's name.
                    tvName.text = ""
                    ivHead.setImageDrawable(null)
                    if (it.sessionType == SessionTypeEnum.Team) {
                        for (team in mTeamList) {
                            if (item.contactId == team.id) {
                                tvName.text = team.name
                                GlideUtils.loadUrlImageRound(mContext, team.icon, ivHead, R.drawable.avatar_group)
                                break
                            }
                        }
                    } else {
                        for (bean in allAddressBookInfo) {
                            if (bean.accId == item.contactId) {
                                tvName.text = bean.contactName
                                GlideUtils.loadUrlImageRound(mContext, bean.userHead, ivHead)
                                break
                            }
                        }
                    }
                    // Custom messages are read as a guess attachment and shown as rock, paper or
                    // scissors text. Any other guess value falls back to the message content.
                    if (item.msgType === MsgTypeEnum.custom) {
                        val attachment: GuessAttachment = item.attachment as GuessAttachment
                        when (attachment.getValue()) {
                            GuessAttachment.Guess.Shitou -> {
                                tvContent.text = "石头"
                            }
                            GuessAttachment.Guess.Bu -> {
                                tvContent.text = "布"
                            }
                            GuessAttachment.Guess.Jiandao -> {
                                tvContent.text = "剪刀"
                            }
                            else -> {
                                tvContent.text = item.content
                            }
                        }
                    } else {
                        tvContent.text = item.content
                    }
                    tvTime.text = DateUtil.getRegionTime(item.time)

                    // Both branches set a colour so a reused holder never keeps the pinned grey.
                    if (item.tag == 1L) {
                        rlItem.setBackgroundColor(resources.getColor(R.color.color_f4f4f4))
                    } else {
                        rlItem.setBackgroundColor(Color.WHITE)
                    }
                    // Zero unread hides the badge. For example, 5 shows "5", while 99 or 150 show
                    // "99+".
                    if (item.unreadCount > 0) {
                        tvCount.visibility = View.VISIBLE
                        if (item.unreadCount >= 99) {
                            tvCount.text = "99+"
                        } else {
                            tvCount.text = "" + item.unreadCount
                        }
                    } else {
                        tvCount.visibility = View.GONE
                    }
                }

            }
        }
    }

    /**
     * A null result leaves the current list untouched; otherwise the list is replaced, re-sorted
     * and fully rebound.
     */
    override fun onSuccess(param: List<RecentContact>?) {
        if (param == null) {
            return
        }
        mDataList.clear()
        mDataList.addAll(param)
        sortList()
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Pinned items are inserted at index 0 and others appended. For example, A0, B1, C0, D1
     * becomes D, B, A, C: pinned first in reverse input order, unpinned in input order.
     */
    internal fun sortList() {
        var tempDataList: ArrayList<RecentContact> = arrayListOf()
        mDataList.forEach {
            if (it.tag == 1L) {
                tempDataList.add(0, it)
            } else {
                tempDataList.add(it)
            }
        }
        mDataList.clear()
        mDataList.addAll(tempDataList)
    }

    /**
     * Recent-contact query errors are only logged, and the list keeps its last contents.
     */
    override fun onException(exception: Throwable?) {
        Log.e("Nim", "" + exception)
    }

    override fun onFailed(code: Int) {
        Log.e("Nim", "" + code)
    }

    /**
     * Unregisters here and again in onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mImMessageUtils.unRegist()
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContactDeleted(mDeletedObserver, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        mImMessageUtils.unRegist()
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContactDeleted(mDeletedObserver, false)
    }

    /**
     * Reloads address-book rows, then teams, and only then recent contacts, so rows bind with
     * fresh names.
     */
    internal fun refreshRecentContact() {
        allAddressBookInfo = DataSupport.findAll(AddressBookInfo::class.java)
        NIMClient.getService(TeamService::class.java).queryTeamList().setCallback(object :
            RequestCallback<List<Team>> {
            override fun onSuccess(teams: List<Team>?) {
                if (null != teams) {
                    mTeamList.clear()
                    mTeamList.addAll(teams)
                }
                // Contacts are queried on success, failure and exception alike, so the list
                // refreshes even when the team query fails.
                NIMClient.getService(MsgService::class.java).queryRecentContacts().setCallback(this@ChatFragmentFX)
            }

            override fun onFailed(p0: Int) {
                Log.e("Nim", "" + p0)
                NIMClient.getService(MsgService::class.java).queryRecentContacts().setCallback(this@ChatFragmentFX)
            }

            override fun onException(p0: Throwable?) {
                Log.e("Nim", "" + p0)
                NIMClient.getService(MsgService::class.java).queryRecentContacts().setCallback(this@ChatFragmentFX)
            }

        })
    }

    /**
     * Logs every contact name followed by a comma. For example, names A and B give "A,B,".
     */
    private fun logName() {
        val strBuilder = StringBuilder()
        allAddressBookInfo.forEach {
            strBuilder.append(it.contactName)
            strBuilder.append(",")
        }
        LogUtils.iTag("name", strBuilder.toString())
    }

    /**
     * Stored as well as applied, so the team callback keeps this view when it resets the empty
     * view.
     */
    fun changeEmptyView(emptyView: View) {
        mEmptyView = emptyView
        mAdapter.emptyView = emptyView
    }
}

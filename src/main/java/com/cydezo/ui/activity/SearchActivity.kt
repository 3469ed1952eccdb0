/*
 * Searches local contacts and the signed-in account's teams by keyword, and lists the matches in a
 * RecyclerView. A tap on the search button runs search(), which rebuilds mDataList from the
 * LitePal contact table synchronously. It then asks the NIM TeamService for the team list and
 * calls showResult() from whichever callback fires, so the list only refreshes after the team
 * query ends. Each row's type field (0 contact, 1 team) decides both how convert() draws it and
 * where a row tap leads. The search button doubles as a cancel button: the TextWatcher relabels
 * it, and onClick reads that label back.
 */
package com.cydezo.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.base.dao.AddressBookInfo
import com.base.ui.activity.BaseActivity
import com.base.utils.ClickHelper
import com.base.utils.GlideUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.Team
import com.evsarix.common.UserManager
import com.cydezo.R

import kotlinx.android.synthetic.main.activity_search_chat.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast
import org.litepal.crud.DataSupport

/**
 *
 * 搜索
 */

class SearchActivity : BaseActivity(), View.OnClickListener {
    /**
     * Handles the clear icon and the search/cancel button; a click that
     * ClickHelper.isNotFastClick() rejects is dropped before the view id is even checked.
     */
    override fun onClick(v: View?) {
        if (v == null) {
            return
        }

        if (!ClickHelper.isNotFastClick()) {
            return
        }
        when (v.id) {

            R.id.mIvClear -> {
                //清空搜索内容
                mTvSearch.text.clear()
                mRecyclerView.visibility = View.GONE
                mTvEmpty.visibility = View.GONE
                // The adapter is not told of the cleared list here; the RecyclerView stays hidden
                // until the next showResult() refreshes it.
                mDataList.clear()
            }

            R.id.mBtnSearch -> {
                //判断当前是否执行的是取消
                if (mBtnSearch.text.toString() == "取消") {
                    // The label is set by the TextWatcher in onCreate, which shows 取消 whenever the
                    // field is empty, so an empty field closes the screen instead of searching;
                    // the string here and the one set there must stay identical.
                    finish()
                    return
                }

                if (mTvSearch.text.isNullOrEmpty()) {
                    toast("搜索内容不能为空哦")
                    return
                }

                // The raw text is passed unchanged, so spaces typed around the keyword become part
                // of the substring match.
                search(mTvSearch.text.toString())
                KeyboardUtils.hideSoftInput(this)
            }
        }
    }

    /**
     * Reassigned from the database on every search(); reading it before the first search throws
     * UninitializedPropertyAccessException.
     */
    lateinit var allAddressBookInfo: List<AddressBookInfo>

    /**
     * Rows shown by mAdapter; search() clears and refills it in place, and item clicks index it by
     * adapter position. It must stay declared above mAdapter, because properties initialize in
     * declaration order and mAdapter's constructor receives it.
     */
    var mDataList = arrayListOf<Search>()

    private val mAdapter = object : BaseQuickAdapter<Search, BaseViewHolder>(R.layout.item_activity_search_chat, mDataList) {
        init {
            // The tap is routed by the row's type; any type other than 0 or 1 ignores the tap.
            setOnItemClickListener { _, _, position ->
                when (mDataList[position].type) {
                    0 -> {
                        //个人详情
                        val info = AddressBookInfo()
                        val search = mDataList[position]
                        info.accId = search.id
                        info.groupId = search.groupId
                        info.mobileNumber = search.mobileNumber
                        info.phoneNumber = search.phoneNum
                        info.email = search.email
                        info.sex = search.sex
                        info.contactName = search.name
                        info.organization = search.organization
                        info.address = search.address
                        info.postCode = search.postCode
                        info.userHead = search.imgUrl
                        info.groupPosition = search.grouPosition
                        startActivity<PersonalDetailsActivity>("contactInfo" to info)
                    }
                    // For a team row the id is the Team id stored by search(), so it opens that
                    // team's session.
                    1 -> {
                        //群组聊天
                        NimUIKit.startTeamSession(mContext, mDataList[position].id)
                    }
                }
            }
        }

        // Draws one row: the type picks the avatar and which action icons show, then the mobile
        // number and click listeners are applied.
        override fun convert(helper: BaseViewHolder?, item: Search?) {
            if (helper == null) {
                return
            }
            val mIvHeadImg = helper.getView<ImageView>(R.id.mIvHeadImg) //头像
            val mVip = helper.getView<ImageView>(R.id.mIvHead) //角标
            val mName = helper.getView<TextView>(R.id.mTvName) //名字
            val mChat = helper.getView<ImageView>(R.id.mIvChat) //聊天
            val mMsg = helper.getView<ImageView>(R.id.mIvChatContactIconMsg) //短信图标
            val mCall = helper.getView<ImageView>(R.id.mIvChatContactIconCall) //联系人电话图标

            //电话号码
            val mPhone = helper.getView<TextView>(R.id.mTvPhone)

            // The views are looked up first, but nothing is set on them for a null item.
            if (item == null) {
                return
            }

            when (item.type) {
                0 -> {
                    mChat.visibility = View.VISIBLE
                    mMsg.visibility = View.VISIBLE
                    mCall.visibility = View.VISIBLE
                    // A contact without an imgUrl falls back to the bundled default head image
                    // instead of a Glide load.
                    if (item.imgUrl.isNullOrEmpty()) {
                        mIvHeadImg.setImageResource(R.drawable.chat_head_img)
                    } else {
                        GlideUtils.loadUrlImage(mContext, item.imgUrl, mIvHeadImg)
                    }
                }
                1 -> {
                    //群组
                    mChat.visibility = View.GONE
                    mMsg.visibility = View.GONE
                    mCall.visibility = View.GONE
                    // Team rows always get the group avatar; the team icon stored in imgUrl is not
                    // used here.
                    mIvHeadImg.setImageResource(R.drawable.avatar_group)
                }
            }
            mName.text = item.name
            mPhone.text = item.mobileNumber
            // This check runs after the type branch and overrides it. A contact with no
            // mobileNumber loses its call and SMS icons. A team row, built in search() with
            // mobileNumber null, keeps them hidden.
            if (item.mobileNumber.isNullOrEmpty()) {
                mCall.visibility = View.GONE
                mMsg.visibility = View.GONE
            } else {
                mCall.visibility = View.VISIBLE
                mMsg.visibility = View.VISIBLE
            }

            // Listeners are set again on every bind, so each one captures the item currently in a
            // recycled view. A tap on the row whose id equals the current user's accId only shows
            // a toast.
            mChat.setOnClickListener {
                if (item.id == UserManager.getInstance().user?.accId!!) {
                    val toast = Toast.makeText(this@SearchActivity, "您不能与自己进行聊天", Toast.LENGTH_SHORT)
                    toast.show()
                    return@setOnClickListener
                }
                NimUIKit.startP2PSession(mContext, item.id)
            }

            mMsg.setOnClickListener {
                //消息
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + item.mobileNumber))
                intent.putExtra("sms_body", "") // 短信内容
                startActivity(intent)
            }

            mPhone.setOnClickListener {
                //电话
                val intent = Intent()
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call; tapping the number text acts like the call icon.
                intent.action = Intent.ACTION_DIAL
                intent.data = Uri.parse("tel:" + item.mobileNumber)
                startActivity(intent)
            }

            mCall.setOnClickListener {
                //电话
                val intent = Intent()
                intent.action = Intent.ACTION_DIAL
                intent.data = Uri.parse("tel:" + item.mobileNumber)
                startActivity(intent)
            }
        }
    }

    /**
     * One result row. Type 0 is a contact copied field by field from AddressBookInfo; type 1 is a
     * team whose name, icon and id fill the first three constructor parameters.
     */
    data class Search(
            var name: String? = null,
            var imgUrl: String? = null,
            var id: String? = null,
            var groupId: Int = 0,
            var phoneNum: String? = null,
            var type: Int = 0,
            var grouPosition: Int = 0,
            var phoneNumber: String? = null,
            var mobileNumber: String? = null,
            var email: String? = null,
            var sex: Int = 0,
            var organization: String? = null,
            var address: String? = null,
            var postCode: String? = null
    )

    /**
     * Wires the list, the two click targets and the text watcher; no search runs until the button
     * is pressed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_chat)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mAdapter
        mIvClear.setOnClickListener(this)
        mBtnSearch.setOnClickListener(this)

        mTvSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //取消或者搜索
                if (TextUtils.isEmpty(s)) {
                    // An empty field hides the clear icon and turns the button into cancel; any
                    // text restores the clear icon and the search label.
                    mIvClear.visibility = View.GONE
                    mBtnSearch.text = "取消"
                } else {
                    mIvClear.visibility = View.VISIBLE
                    mBtnSearch.text = "搜索"
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    //数据搜索
    private fun search(keyword: String) {
        // Each search starts from an empty list, so results never pile up across searches.
        mDataList.clear()
        // Loads every stored contact on each search and filters them in memory.
        allAddressBookInfo = DataSupport.findAll(AddressBookInfo::class.java)
        //个人信息
        allAddressBookInfo.forEach {
            // A contact with a null or empty contactName is added whatever the keyword is. Others
            // are added only when contactName contains the keyword as a case-sensitive substring;
            // for example, keyword 三 matches 张三 but not 李四.
            if (it.contactName.isNullOrEmpty()) {
                val search = Search()
                search.id = it.accId
                search.groupId = it.groupId
                search.imgUrl = it.userHead
                search.mobileNumber = it.mobileNumber
                search.name = it.contactName
                search.grouPosition = it.groupPosition
                search.phoneNum = it.phoneNumber
                search.email = it.email
                search.sex = it.sex
                search.organization = it.organization
                search.address = it.address
                search.postCode = it.postCode
                search.type = 0
                mDataList.add(search)
            } else {
                if (it.contactName!!.contains(keyword)) {
                    val search = Search()
                    search.id = it.accId
                    search.groupId = it.groupId
                    search.imgUrl = it.userHead
                    search.mobileNumber = it.mobileNumber
                    search.name = it.contactName
                    search.grouPosition = it.groupPosition
                    search.phoneNum = it.phoneNumber
                    search.email = it.email
                    search.sex = it.sex
                    search.organization = it.organization
                    search.address = it.address
                    search.postCode = it.postCode
                    search.type = 0
                    mDataList.add(search)
                }
            }
        }
        //群聊信息
        NIMClient.getService(TeamService::class.java)
                .queryTeamList()
                .setCallback(object : RequestCallback<List<Team>> {
                    // Runs after the contacts are already in mDataList, so matching teams are
                    // appended after them; a team name is matched by the same substring test.
                    override fun onSuccess(p0: List<Team>?) {
                        if (p0 != null) {
                            p0.forEach {
                                val name = it.name
                                if (name.contains(keyword)) {
                                    mDataList.add(Search(it.name, it.icon, it.id, type = 1))
                                }
                            }
                        }
                        showResult()
                    }

                    // A failed team query still shows the contact matches gathered above.
                    override fun onFailed(p0: Int) {
                        showResult()
                    }

                    override fun onException(p0: Throwable?) {
                        showResult()
                    }

                })
    }

    /**
     * notifyDataSetChanged redraws every row, since search() rebuilds the whole list rather than
     * changing single rows.
     */
    private fun showResult() {
        // This is decided from the rows in mDataList once the team query has finished: either the
        // list is shown or the empty-result text is.
        mAdapter.notifyDataSetChanged()
        if (mDataList.isEmpty()) {
            mRecyclerView.visibility = View.GONE
            mTvEmpty.visibility = View.VISIBLE
        } else {
            mRecyclerView.visibility = View.VISIBLE
            mTvEmpty.visibility = View.GONE
        }
    }
}

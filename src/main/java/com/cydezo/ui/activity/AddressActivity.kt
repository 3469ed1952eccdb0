/*
 * Shows the stored address-book contacts of one group, given by the launching intent's "groupId"
 * extra, as a vertical list with SMS, dial, chat and detail actions on each row. onCreate attaches
 * the adapter, shows the loading dialog and hands the task to ThreadUtils' single-thread pool. The
 * task reads every AddressBookInfo row from LitePal, then filters and de-duplicates them off the
 * UI thread. onSuccess copies the result into mDataList, which the adapter holds by reference,
 * then sorts it and refreshes the list, and onDestroy cancels the task.
 */
package com.cydezo.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.base.dao.AddressBookInfo
import com.base.ui.activity.BaseActivity
import com.base.utils.GlideUtils
import com.base.widgets.ProgressLoading
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ThreadUtils.SimpleTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nim.uikit.api.NimUIKit
import com.evsarix.common.UserManager
import com.cydezo.R
import kotlinx.android.synthetic.main.activity_address.*
import org.jetbrains.anko.startActivity
import org.litepal.crud.DataSupport

class AddressActivity : BaseActivity() {

    /**
     * Backing list shared with mAdapter; it is only cleared and refilled in place, never replaced,
     * because the adapter keeps this same instance.
     */
    val mDataList: ArrayList<AddressBookInfo> = arrayListOf()
    /**
     * Lazy, so the dialog is first created in onCreate, once the activity context exists.
     */
    private val mLoadingDialog: ProgressLoading by lazy { ProgressLoading.create(mContext) }

    /**
     * Declared after mDataList so that list is already initialised when it is passed to the
     * adapter constructor.
     */
    val mAdapter: BaseQuickAdapter<AddressBookInfo, BaseViewHolder> = object : BaseQuickAdapter<AddressBookInfo, BaseViewHolder>(R.layout.item_activity_address, mDataList) {
        // Binds one row; both helper and item are nullable, so binding happens only when both are
        // present.
        override fun convert(helper: BaseViewHolder?, item: AddressBookInfo?) {
            helper?.run {
                val ivHead = getView<ImageView>(R.id.mIvChatHeadImg)
                val ivHeader = getView<ImageView>(R.id.mIvChatContactIconHeader)
                val tvName = getView<TextView>(R.id.mTvChatContactName)
                val tvPhoneNum = getView<TextView>(R.id.mTvPhoneNum)
                val ivChat = getView<ImageView>(R.id.mIvChatContactIconChat)
                val ivMessage = getView<ImageView>(R.id.mIvChatContactIconMsg)
                val ivCall = getView<ImageView>(R.id.mIvChatContactIconCall)
                val rl = getView<RelativeLayout>(R.id.mRlContactItem)

                item?.run {
                    // A missing or empty avatar URL falls back to the bundled head image instead
                    // of being passed to Glide.
                    if (userHead.isNullOrEmpty()) ivHead.setImageResource(R.drawable.chat_head_img)
                    else GlideUtils.loadUrlImage(mContext, item.userHead, ivHead)
                    when (item.groupPosition) {
                        1 -> {
                            ivHeader.setImageResource(R.drawable.chat_contract_icon_header)
                            ivHeader.visibility = View.GONE
                        }
                        2 -> {
                            ivHeader.setImageResource(R.drawable.chat_contract_icon_deputy_header)
                            ivHeader.visibility = View.GONE
                        }
                        else -> ivHeader.visibility = View.GONE
                    }
                    tvName.text = item.contactName
                    // Without a mobile number the SMS icon, chat icon and number text are hidden;
                    // the call icon stays visible either way.
                    if (mobileNumber.isNullOrEmpty()) {
                        ivMessage.visibility = View.GONE
                        ivChat.visibility = View.GONE
                        tvPhoneNum.visibility = View.GONE
                    } else {
                        ivMessage.visibility = View.VISIBLE
                        ivChat.visibility = View.VISIBLE
                        tvPhoneNum.visibility = View.VISIBLE
                        tvPhoneNum.text = item.mobileNumber
                    }

                    //发短信
                    ivMessage.setOnClickListener {
                        // ACTION_SENDTO with an smsto: URI opens an SMS composer addressed to the
                        // number, with an empty body preset.
                        val uri = Uri.parse("smsto:" + item.mobileNumber)
                        val intent = Intent(Intent.ACTION_SENDTO, uri)
                        intent.putExtra("sms_body", "")
                        startActivity(intent)
                    }
                    //打电话
                    ivCall.setOnClickListener {
                        // ACTION_DIAL only fills in the dialer, and the user still places the
                        // call.
                        val intent1 = Intent(Intent.ACTION_DIAL)
                        intent1.data = Uri.parse("tel:" + item.mobileNumber)
                        startActivity(intent1)
                    }
                    tvPhoneNum.setOnClickListener {
                        val intent1 = Intent(Intent.ACTION_DIAL)
                        intent1.data = Uri.parse("tel:" + item.mobileNumber)
                        startActivity(intent1)
                    }
                    //跳转到单聊页面 聊天
                    ivChat.setOnClickListener {
                        // Without an account id a chat cannot start, so a toast is shown and the
                        // click handling stops here.
                        if (accId.isNullOrEmpty()) {
                            val toast = Toast.makeText(this@AddressActivity, "当前网络不好,请稍后再试", Toast.LENGTH_SHORT)
                            toast.show()
                            return@setOnClickListener
                        }
                        val user = UserManager.getInstance().user
                        // Compares against the logged-in user's account id; if there is no user,
                        // the comparison is false and the chat opens.
                        if (accId == user?.accId) {
                            val toast = Toast.makeText(this@AddressActivity, "您不能与自己进行聊天", Toast.LENGTH_SHORT)
                            toast.show()
                            return@setOnClickListener
                        }
                        NimUIKit.startP2PSession(mContext, item.accId);
                    }
                    //个人详情
                    rl.setOnClickListener { startActivity<PersonalDetailsActivity>("contactInfo" to item) }
                }
            }

        }
    }

    /**
     * setContentView must come before any use of the synthetic mRecyclerView. The adapter is
     * attached before the background load starts, so the later notifyDataSetChanged has a target.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address)

        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mAdapter

        mLoadingDialog.showLoading()
        ThreadUtils.executeBySingle(task)
    }

    /**
     * Runs on ThreadUtils' single-thread pool. doInBackground fills a new list and returns it;
     * onSuccess copies result into mDataList on the UI thread.
     */
    private val task: SimpleTask<ArrayList<AddressBookInfo>> = object : SimpleTask<ArrayList<AddressBookInfo>>() {
        override fun doInBackground(): ArrayList<AddressBookInfo>? {
            // When no groupId extra was passed, the default is -1, and only rows whose groupId
            // equals -1 match.
            val intExtra = intent.getIntExtra("groupId", -1)
            // Loads the whole table and filters by group in memory.
            val findAll = DataSupport.findAll(AddressBookInfo::class.java)

            LogUtils.iTag("address", intExtra, findAll.size)

            // A fresh list each run, so a rerun never stacks rows on top of old ones.
            val list = arrayListOf<AddressBookInfo>()

            // count1 counts the rows in the group and count2 those also marked "n" for isDelete;
            // both only feed the log line below.
            var count1 = 0
            var count2 = 0
            findAll.forEach {
                if (it.groupId == intExtra) {
                    count1++
                    if (it.isDelete == "n") {
                        count2++

                        if (!list.any { addressBookInfo -> addressBookInfo.contactId == it.contactId }) {
                            list.add(it)
                        }
                    }
                }
            }

            LogUtils.iTag("address", list.size, count1, count2)

            return list
        }

        // ThreadUtils delivers this callback on the UI thread, so views and the adapter list are
        // changed directly.
        override fun onSuccess(result: ArrayList<AddressBookInfo>?) {
            LogUtils.iTag("address", "onSuccess")
            mLoadingDialog.hideLoading()
            // Clearing first makes each delivery replace the list rather than append to it.
            mDataList.clear()
            result?.let { mDataList.addAll(it) }
            // An empty result hides the list and shows the empty-state layout, with no adapter
            // notification.
            if (mDataList.isEmpty()) {
                mRecyclerView.visibility = View.GONE
                mRlEmptyView.visibility = View.VISIBLE
            } else {
                mRecyclerView.visibility = View.VISIBLE
                mRlEmptyView.visibility = View.GONE
                // Sorts ascending by sortNum; for example, sortNum 3 and 1 give 3 - 1 = 2 > 0, so
                // the row with 1 comes first. Sorting runs after de-duplication, so the row kept
                // for a contactId is the first one stored, not the one with the lowest sortNum.
                mDataList.sortWith(Comparator { o1, o2 ->
                    o1.sortNum - o2.sortNum
                })
                mAdapter.notifyDataSetChanged()
            }
        }

        // On failure only the loading dialog is dismissed; the list and the empty view are left
        // unchanged.
        override fun onFail(t: Throwable?) {
            super.onFail(t)
            runOnUiThread {
                mLoadingDialog.hideLoading()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the task started in onCreate so its callbacks do not touch views after the
        // activity is gone.
        ThreadUtils.cancel(task)
    }
}

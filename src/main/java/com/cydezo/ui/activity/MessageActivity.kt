/*
 * Shows the message list fetched by MessagePresenter. initData requests the list.
 * getMessageListSuccess then either copies a non-empty result into mDataList, which the adapter
 * renders, or hides the list and shows mIvEmpty when the result is empty. Each row's icon, unread
 * flag and background come from the message's writeSource and isRead fields.
 */
package com.cydezo.ui.activity

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.base.ui.activity.BaseMvpActivity
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydezo.R
import com.cydezo.data.protocol.MessageBean
import com.cydezo.data.protocol.MessageInfo
import com.cydezo.injection.component.DaggerChatComponent
import com.cydezo.injection.module.ChatModule
import com.cydezo.presenter.MessagePresenter
import com.cydezo.presenter.view.MessageView
import kotlinx.android.synthetic.main.activity_message.*

class MessageActivity : BaseMvpActivity<MessagePresenter>(), MessageView {

    // Dagger sets mPresenter during inject, so inject must come before setMView.
    override fun injectComponent() {
        DaggerChatComponent.builder().activityComponent(mActivityComponent)
            .chatModule(ChatModule()).build().inject(this)
        mPresenter.setMView(this)
    }

    override fun initData() {
        mPresenter.getMessageList()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message
    }


    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mAdapter
        // setEmptyView with a layout id inflates against the bound RecyclerView, so
        // bindToRecyclerView has to run first.
        mAdapter.bindToRecyclerView(mRecyclerView)
        mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
    }

    override fun initListener() {
    }

    // Declared above mAdapter so the adapter is built with this list rather than an unset field.
    val mDataList = arrayListOf<MessageInfo>()
    private val mAdapter =
        object : BaseQuickAdapter<MessageInfo, BaseViewHolder>(R.layout.item_activity_message, mDataList) {
            override fun convert(helper: BaseViewHolder?, item: MessageInfo?) {
                if (helper == null) return
                val mRlItem = helper.getView<RelativeLayout>(R.id.mRlItem)
                val mIvMessageImg = helper.getView<ImageView>(R.id.mIvMessageImg)
                val mIvMessageImgFlag = helper.getView<ImageView>(R.id.mIvMessageImgFlag)
                val mTvTime = helper.getView<TextView>(R.id.mTvTime)
                val mTvTitle = helper.getView<TextView>(R.id.mTvTitle)
                val mTvContent = helper.getView<TextView>(R.id.mTvContent)
                item?.let {
                    // Only a writeSource equal to "1" selects message_ent; any other value gets
                    // message_sys.
                    if (it.writeSource.equals("1")) {
                        mIvMessageImg.setImageResource(R.drawable.message_ent)
                    } else {
                        mIvMessageImg.setImageResource(R.drawable.message_sys)
                    }
                    // isRead is compared in lower case, so "N" and "n" both mark a message unread,
                    // giving a visible flag and a white background. Any other value hides the flag
                    // and uses color_f8f8f8. The !! means a null isRead throws.
                    mIvMessageImgFlag.visibility = if (it.isRead!!.toLowerCase() == "n") View.VISIBLE else View.GONE
                    if(it.isRead!!.toLowerCase() == "n"){
                        mRlItem.setBackgroundColor(Color.WHITE)
                    }else{
                        mRlItem.setBackgroundColor(mContext.resources.getColor(R.color.color_f8f8f8))
                    }
                    mTvTitle.text = it.title
                    // sendStartTime is treated as epoch milliseconds and formatted by TimeUtils.
                    mTvTime.text = TimeUtils.millis2String(it.sendStartTime)
                    mTvContent.text = it.shortMsg
                }
            }
        }

    override fun getMessageListSuccess(t: MessageBean) {
        val msgsViewsList = t.msgsViewsList as Collection<MessageInfo>
        // On an empty result mDataList is left untouched and only visibility changes, so the old
        // rows stay in the adapter while hidden.
        if (!msgsViewsList.isEmpty()) {
            mDataList.clear()
            mDataList.addAll(msgsViewsList)
            mAdapter.notifyDataSetChanged()
            mRecyclerView.visibility = android.view.View.VISIBLE
            mIvEmpty.visibility = android.view.View.GONE
        } else {
            mRecyclerView.visibility = android.view.View.GONE
            mIvEmpty.visibility = android.view.View.VISIBLE
        }
    }


}

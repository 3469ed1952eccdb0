/*
 * Shows a settings menu built from parallel title and icon lists, and handles logout. onCreate
 * must run initView first, because initData and initListener both use the lateinit mAdapter that
 * initView creates. Item clicks are dispatched by matching each row's title text. Logout signs out
 * of the IM and push services, clears the user, opens LoginActivity and posts a finish event.
 */
package com.veldatia.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.base.ui.activity.BaseActivity
import com.base.utils.ClickHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.evsarix.common.UserManager
import com.calnotra.push.manager.PushManager
import com.briberix.rxbus.bus.Bus
import com.veldatia.R
import com.veldatia.data.protocol.SettingBean
import com.veldatia.event.FinishActivityBus
import com.veldatia.ui.adapter.SettingAdapter

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_setting.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * @描述 设置界面
 *
 */

class SettingActivity : BaseActivity(), View.OnClickListener {

    private lateinit var mAdapter: SettingAdapter
    private val mDataList: ArrayList<SettingBean> = ArrayList()

    /**
     * mTitleList and mIconList pair by index, so both must keep the same length and order.
     */
    private val mTitleList: ArrayList<String> = arrayListOf("个人资料", "修改密码", "推送设置", "清除缓存", "关于我们")
    private val mIconList: ArrayList<Int> = arrayListOf(R.mipmap.ic_setting_info, R.mipmap.ic_setting_pwd,
            R.mipmap.ic_setting_push, R.mipmap.ic_setting_cache, R.mipmap.ic_setting_us)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        initView()
        initData()
        initListener()
    }

    private fun initListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mDataList[position].title == "个人资料"){
                startActivity<PersonalInfoActivity>(
                )
                return@setOnItemClickListener
            }

            if (mDataList[position].title == "修改密码"){
                startActivity<ChangePwdActivity>(
                )
                return@setOnItemClickListener
            }

            if (mDataList[position].title == "关于我们"){
                startActivity<AboutUsActivity>(
                )
                return@setOnItemClickListener
            }

            if (mDataList[position].title == "推送设置"){
                startActivity<PushSettingActivity>(
                )
                return@setOnItemClickListener
            }

            if (mDataList[position].title == "清除缓存"){
                // Clearing the cache resets this row's count from 1 to 0 and redraws the list.
                mDataList[position].count = 0
                mAdapter.notifyDataSetChanged()
                toast("清除成功")
                return@setOnItemClickListener
            }

            // Titles with no branch above just show their text as a toast.
            toast(mDataList[position].title)
        }

        mTvLogout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Null views and rapid repeat taps, as judged by ClickHelper.isNotFastClick, are ignored;
        // only mTvLogout is handled.
        if (v != null && ClickHelper.isNotFastClick()) {
            when (v.id) {
                R.id.mTvLogout -> changeAccount()
            }
        }
    }

    //点击注销登录
    private fun changeAccount() {
        NIMClient.getService(AuthService::class.java).logout()
        unRegisterJPush()

        UserManager.getInstance().outLogin()
        startActivity<LoginActivity>()
        finish()
        // The finish event goes out on Bus only after LoginActivity is started and this screen is
        // finished.
        Bus.send(FinishActivityBus(true))

    }

    /**
     * 取消注册推送
     */
    private fun unRegisterJPush(){
        PushManager.get().unRegisterPush()
    }


    private fun initData() {

        for (i in 0 until mTitleList.size) {
            // Only the cache row starts with count 1: index 3, "清除缓存", gets 1, and every other row
            // gets 0.
            var count = if (mTitleList[i] == "清除缓存") 1 else 0
            mDataList.add(SettingBean(mTitleList[i], mIconList[i], count))
        }

        mAdapter.notifyDataSetChanged()
    }

    private fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // mDataList is still empty at this point; initData fills it and then calls
        // notifyDataSetChanged.
        mAdapter = SettingAdapter(R.layout.item_activity_setting, mDataList)
        mRecyclerView.adapter = mAdapter
    }

}

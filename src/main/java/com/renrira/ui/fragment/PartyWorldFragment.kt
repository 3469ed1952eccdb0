/*
 * Shows a two-part grid: eight fixed function tiles (title plus icon) followed by schedule rows
 * from the presenter. Rows are kept in mDataList, which the adapter displays directly. The
 * fragment rebuilds the list in place and then calls notifyDataSetChanged. Tapping a tile routes
 * by its title to an ARouter path or to OnlineTestActivity. Tapping a schedule row opens a details
 * page chosen by scheduleType. Pull-to-refresh and the first load both call getPartyWorldData. The
 * result comes back through getPartyWorldDataSuccess, which rebuilds the list.
 */
package com.renrira.ui.fragment

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.ui.fragment.BaseMvpFragment
import com.base.utils.ClickHelper
import com.renrira.R
import com.renrira.adapter.PartyWorldAdapter
import com.renrira.data.protocol.PartyWorld
import com.renrira.data.protocol.PartyWorldBean
import com.renrira.injection.component.DaggerPartyWorldComponent
import com.renrira.injection.module.PartyWorldModule
import com.renrira.presenter.PartyWorldPresenter
import com.renrira.presenter.view.PartyWorldView
import com.renrira.ui.activity.OnlineTestActivity

import kotlinx.android.synthetic.main.fragment_party_world_postal.*

import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.support.v4.toast

@Route(path = "/RenriRa/PartyWorld")
class PartyWorldFragment : BaseMvpFragment<PartyWorldPresenter>(), PartyWorldView {

    private lateinit var mAdapter: PartyWorldAdapter
    // 将要包含标题
    private val mTabTitle = arrayListOf(
            "任务管理",
            "任务申报",
            "三会一课",
            "活动记录",
            "在线考试",
            "在线投票",
            "问卷调查",
            "党费缴纳"
    )
    /**
     * Paired by index with mTabTitle, so it must have at least as many entries as mTabTitle or
     * building the tile rows goes out of bounds.
     */
    private val mTabIcon = arrayListOf(
            R.drawable.task_management,
            R.drawable.personal_declaration,
            R.drawable.three_lessons,
            R.drawable.meeting_summary,
            R.drawable.online_test,
            R.drawable.online_voting,
            R.drawable.questionnaire_survey,
            R.drawable.dues_pay
    )

    /**
     * The adapter holds this same list instance, so it is only cleared and refilled, never
     * replaced.
     */
    private val mDataList: ArrayList<PartyWorld> = ArrayList()

    override fun injectComponent() {
        DaggerPartyWorldComponent.builder()
                .activityComponent(mActivityComponent)
                .partyWorldModule(PartyWorldModule())
                .build()
                .inject(this)
        // Set after inject so the injected presenter reports results back to this fragment.
        mPresenter.mView = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_party_world_postal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initData and initListener use mAdapter, a lateinit field that only
        // initView assigns; calling them first would throw UninitializedPropertyAccessException.
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        mRecyclerView.layoutManager = GridLayoutManager(context, 4)
        mAdapter = PartyWorldAdapter(mDataList)
        // With 4 columns, view type 0 takes one cell, so the 8 tiles fill two rows of four; any
        // other view type spans all 4 cells and gets a full row.
        mAdapter.setSpanSizeLookup { gridLayoutManager, position ->
            // type属于第一种的只占一个格子，属于后两种的占一行，即4个格子
            if (mAdapter.getItemViewType(position) == 0) 1 else gridLayoutManager!!.spanCount
        }
        mRecyclerView.adapter = mAdapter
        // Only pull-down refresh is enabled; its spinner is stopped in getPartyWorldDataSuccess.
        mSmartRefreshLayout.setEnableLoadMore(false)
        mSmartRefreshLayout.setOnRefreshListener {
            // 刷新请求
            mPresenter.getPartyWorldData()
        }
    }

    private fun initData() {
        // Shows the tiles immediately, before the network result arrives.
        mDataList.clear()
        repeat(mTabTitle.size) { index ->
            mDataList.add(PartyWorld(mTabTitle[index], mTabIcon[index], "", "", "", 0, "", 0, "", 0))
        }
        mAdapter.notifyDataSetChanged()
        // 获取到接口中的内容
        mPresenter.getPartyWorldData()
    }

    private fun initListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            // 点击事件
            if (ClickHelper.isNotFastClick()) {
                // Server rows get type 1 or 2 in getPartyWorldDataSuccess, and type 2 rows (no
                // address) have no branch, so tapping them does nothing.
                when (mDataList[position].type) {
                    0 -> {
                        // The titles below must match the strings in mTabTitle exactly; an
                        // unmatched title falls through to the toast.
                        when (mDataList[position].title) {
                            "党费缴纳" ->
                                // 跳转到其他模块党费缴费
                                ARouter.getInstance().build("/TLVPartyMoneyPay/PartyMoneyPay")
                                        .navigation()
                            "在线投票" ->
                                // 在线投票界面
                                startActivity<OnlineTestActivity>("type" to 0)
                            "在线考试" ->
                                // 在线考试
                                startActivity<OnlineTestActivity>("type" to 1)
                            "问卷调查" ->
                                // 跳转到问题调查模块
                                ARouter.getInstance().build("/EvriVex/Questionnaire")
                                        .navigation()
                            "活动记录" ->
                                // 跳转到会议模块的记录界面
                                ARouter.getInstance().build("/meeting_minutes/manage")
                                        .navigation()
                            "三会一课" ->
                                // 三会一课
                                ARouter.getInstance().build("/three_lesson/manage")
                                        .navigation()
                            "任务申报" ->
                                // 个人申报
                                ARouter.getInstance().build("/personal_declaration/manage")
                                        .navigation()

                            "任务管理" ->
                                // 会议管理
                                ARouter.getInstance().build("/meeting_manage/manage")
                                        .navigation()

                            else -> {
                                toast(mDataList[position].title)
                            }
                        }
                    }
                    1 -> {
                        // Both handled schedule types open the same route with type 0 and differ
                        // only in the title passed; any other scheduleType is ignored.
                        when (mDataList[position].scheduleType) {
                            0 ->
                                // 任务详情
                                ARouter.getInstance()
                                        .build("/meeting_details/details")
                                        .withInt("id", mDataList[position].id)
                                        .withInt("type", 0)
                                        .withString("from", PartyWorldFragment::class.java.name)
                                        .withString("title", "任务详情")
                                        .navigation()
                            1 ->
                                // 会议详情
                                ARouter.getInstance()
                                        .build("/meeting_details/details")
                                        .withInt("id", mDataList[position].id)
                                        .withInt("type", 0)
                                        .withString("from", PartyWorldFragment::class.java.name)
                                        .withString("title", "会议详情")
                                        .navigation()
                            else -> {
                            }
                        }

                    }
                }
            }
        }
    }

    override fun getPartyWorldDataSuccess(t: PartyWorldBean) {
        // Stops the refresh spinner on every success, including an empty result.
        mSmartRefreshLayout.finishRefresh()
        // An empty list leaves the current rows untouched. The previous schedule rows stay on
        // screen rather than being cleared.
        if (t.list.isNotEmpty()) {
            // Rebuilds from scratch so tiles are not duplicated. For example, 8 tiles plus 3
            // server items gives 11 rows.
            mDataList.clear()
            // 再次刷新数据，添加表头
            repeat(mTabTitle.size) { index ->
                mDataList.add(PartyWorld(mTabTitle[index], mTabIcon[index], "", "", "", 0, "", 0, "", 0))
            }
            t.list.forEach {
                // A null or empty address marks the row type 2, and any other value marks it type
                // 1. The type is written onto the server object itself before it is stored.
                if (it.address.isNullOrEmpty()) {
                    it.type = 2
                } else {
                    it.type = 1
                }
                mDataList.add(it)
            }
        }
        mAdapter.notifyDataSetChanged()
    }

}

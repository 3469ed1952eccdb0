/*
 * Lists the teams returned by the NIM TeamService and opens a team chat session when a row is
 * tapped. initView binds the adapter and queries the team list with this activity as the callback.
 * onSuccess, onFailed and onException then choose between the empty layout and the list, based on
 * the shared mDataList, which only onSuccess replaces. A header button starts team creation for a
 * result, and a RESULT_OK reply runs the same query again. Separately, each onResume asks the
 * presenter for group data, and its success is only logged.
 */
package com.cydezo.ui.activity

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.base.ext.onClick
import com.base.ext.setVisible
import com.base.ui.activity.BaseMvpActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.Team
import com.evsarix.common.UserManager
import com.cydezo.R
import com.cydezo.injection.component.DaggerChatComponent
import com.cydezo.injection.module.ChatModule
import com.cydezo.presenter.GroupPresenter
import com.cydezo.presenter.view.GroupView
import kotlinx.android.synthetic.main.activity_group.*

class GroupActivity : BaseMvpActivity<GroupPresenter>(), GroupView,RequestCallback<List<Team>> {
    // Dagger injects mPresenter here, so setMView can only be called after inject has run.
    override fun injectComponent() {
        DaggerChatComponent.builder().activityComponent(mActivityComponent)
            .chatModule(ChatModule()).build().inject(this)
        mPresenter.setMView(this)
    }

    override fun onResume() {
        super.onResume()
        // The !! requires a logged-in user with an accId; without one, this throws before the
        // presenter is called.
        mPresenter.getGroupDataList(UserManager.getInstance().user?.accId!!)
    }

    // Must stay declared above mAdapter, because property initializers run in order and the
    // adapter keeps this list instance as its data.
    val mDataList = mutableListOf<Team>()
    override fun getGroupDataListSuccess(t: String) {
        Log.e("获取Success", t)
    }

    override fun onSuccess(p0: List<Team>?) {
        // Clearing first means a null result leaves the list empty, so the empty layout is shown.
        mDataList.clear()
        p0?.let {
            mDataList.addAll(it)
            mAdapter.notifyDataSetChanged()
        }
        if (mDataList.isEmpty()) {
            mLlEmpty.setVisible(true)
            mRecyclerView.setVisible(false)
        } else {
            mLlEmpty.setVisible(false)
            mRecyclerView.setVisible(true)
        }
    }

    override fun onFailed(p0: Int) {
        Log.e("群组获取失败", "" + p0)
        // A failed query keeps whatever list was last loaded, so earlier teams stay visible.
        if (mDataList.isEmpty()) {
            mLlEmpty.setVisible(true)
            mRecyclerView.setVisible(false)
        } else {
            mLlEmpty.setVisible(false)
            mRecyclerView.setVisible(true)
        }
    }

    override fun onException(p0: Throwable?) {
        Log.e("群组获取异常", "" + p0)
        if (mDataList.isEmpty()) {
            mLlEmpty.setVisible(true)
            mRecyclerView.setVisible(false)
        } else {
            mLlEmpty.setVisible(false)
            mRecyclerView.setVisible(true)
        }
    }

    override fun initData() {

    }

    val NI_CONTACT_INTENT = "toDo"
    val NI_CONTACT_CREATE_TEAM = "createTeam"
    val CREATE_TEAM = 7
    private val mAdapter =
        object : BaseQuickAdapter<Team, BaseViewHolder>(R.layout.item_activity_group, mDataList) {
            init {
                // position indexes mDataList directly, which works because the adapter's data is
                // that same list.
                setOnItemClickListener { adapter, view, position ->
                    com.netease.nim.uikit.api.NimUIKit.startTeamSession(mContext, mDataList.get(position).id);
                }
            }

            // Every row uses the same group avatar; only the name comes from the Team.
            override fun convert(helper: BaseViewHolder?, item: Team?) {
                if (helper == null) return
                val mIvHead = helper.getView<ImageView>(R.id.mIvHead)
                val mTvName = helper.getView<TextView>(R.id.mTvName)
                item?.let {
                    mIvHead.setImageResource(R.drawable.avatar_group)
                    mTvName.text = it.name
                }
            }
        }

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mAdapter
        NIMClient.getService(TeamService::class.java).queryTeamList().setCallback(this)

        mHeaderBar.rightView.onClick {
            // The incoming hasShow extra, or 0 if it is absent, is passed on to the create-team
            // screen.
            startActivityForResult(Intent(this,NewInteractionCreateTeamChMActivity::class.java).apply {
                putExtra(NI_CONTACT_INTENT, NI_CONTACT_CREATE_TEAM)
                putExtra("hasShow",getIntent().getIntExtra("hasShow",0))
            },CREATE_TEAM)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_group
    }

    override fun initListener() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK reply re-runs the team query, so a newly created team appears through
        // onSuccess.
        if(resultCode == Activity.RESULT_OK){
            NIMClient.getService(TeamService::class.java).queryTeamList().setCallback(this)
        }
    }


}

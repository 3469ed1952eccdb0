/*
 * Shows a pull-to-refresh list of learning-experience entries and opens a detail page for a tapped
 * one. The Dagger component injects the presenter, and injectComponent points the presenter back
 * at this view. initData shows the loading state and asks the presenter for the list, and a pull
 * on mRefreshLayout repeats that request. Results come back through getLearnExperienceListSuccess,
 * which ends the refresh animation and replaces the adapter's rows.
 */
package com.renrira.ui.activity

import android.support.v7.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renrira.R
import com.renrira.adapter.InformationBulletinAdapter
import com.renrira.data.protocol.InformationBulletinBean
import com.renrira.data.protocol.InformationBulletinItemBean
import com.renrira.injection.component.DaggerPartyWorldComponent
import com.renrira.injection.module.PartyWorldModule
import com.renrira.presenter.FxStudyNotePresenter
import com.renrira.presenter.view.FxStudyNoteView

import kotlinx.android.synthetic.main.activity_fx_study_note.*

import org.jetbrains.anko.internals.AnkoInternals

@Route(path = "/PartyWorld/studyNote")
class FxStudyNoteActivity:BaseMvpActivity<FxStudyNotePresenter>(),FxStudyNoteView {
    override fun injectComponent() {
        DaggerPartyWorldComponent.builder()
                .activityComponent(mActivityComponent)
                .partyWorldModule(PartyWorldModule())
                .build()
                .inject(this)
        // Links the presenter back to this activity so its callbacks reach this view; it must
        // follow inject, which is the call that fills mPresenter.
        mPresenter.mView=this
    }

    override fun getLayoutId(): Int =R.layout.activity_fx_study_note

    /**
     * Starts with an empty list; rows arrive only through setNewData in the success callback.
     */
    var adapter: InformationBulletinAdapter = InformationBulletinAdapter(R.layout.item_information_bulletin, ArrayList())


    override fun initView() {
        mRvList.layoutManager=LinearLayoutManager(mContext)
        adapter.bindToRecyclerView(mRvList)
        mRvList.adapter=adapter
    }

    override fun initData() {
        showLoading()
        mPresenter.getLearnExperienceList()
    }

    override fun initListener() {
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            if (ClickHelper.isNotFastClick()){
                // Casts the tapped row to InformationBulletinItemBean and passes its htmlUrl, with
                // a fixed title, as extras to the detail activity.
                var url=(adapter.data[position] as InformationBulletinItemBean).htmlUrl
                AnkoInternals.internalStartActivity(this, InformationBulletinDetailActivity::class.java, arrayOf( "htmlUrl" to url,"title" to "详情"))
            }
        }
        mRefreshLayout.setOnRefreshListener {
            mPresenter.getLearnExperienceList()
        }

    }

    override fun getLearnExperienceListSuccess(response: InformationBulletinBean) {
        mRefreshLayout.finishRefresh()
        //添加 空 视图
        if (response.list.isEmpty() && adapter.emptyViewCount == 0) {
            // The emptyViewCount check sets the empty view only once, so repeated empty refreshes
            // don't add it again.
            adapter.setEmptyView(R.layout.layout_empty, mRvList)
        }
        // setNewData replaces the whole list on each refresh rather than appending to it.
        adapter.setNewData(response.list)
    }
}

/*
 * Lists notice-of-verification bulletins with pull-to-refresh, load-more and an empty-state view.
 * Dagger injection hands the presenter this view. Each fetch asks the presenter for pageNum, and
 * onResultList replaces or appends rows depending on whether that page is the first. Tapping a row
 * routes to a detail page with the item's htmlUrl.
 */
package com.valmevia.ui.activity

import android.support.v7.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.valmevia.R
import com.valmevia.data.protocol.InformationBulletinBean
import com.valmevia.data.protocol.InformationBulletinItemBean
import com.valmevia.injection.component.DaggerFXPartyComponent
import com.valmevia.injection.module.FXPartyModule
import com.valmevia.presenter.NoticeOfVerificationPresenter
import com.valmevia.presenter.view.NoticeOfVerificationView
import com.valmevia.ui.adapter.FXNoticeOfVerificationAdapter

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_noticeofverification.*

@Route(path = "/FX_PARTY/fx_party_notice_of_verification")
class NoticeOfVerificationActivity: BaseMvpActivity<NoticeOfVerificationPresenter>(), NoticeOfVerificationView {

    private var pageNum = 1
    private var datas = ArrayList<InformationBulletinItemBean>()
    // The adapter is built over datas, so replaceData and addData change this same list.
    private val adapter = FXNoticeOfVerificationAdapter(R.layout.item_notice_of_verification, datas)

    override fun onResultList(response: InformationBulletinBean) {
        // A request for page 1 comes from the first load or a refresh. It ends the refresh and
        // replaces the rows, while later pages end load-more and append.
        if (pageNum == 1){
            mRefreshLayout.finishRefresh()
            adapter.replaceData(response.list)
        }else{
            mRefreshLayout.finishLoadMore()
            adapter.addData(response.list)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_noticeofverification

    override fun injectComponent() {
        DaggerFXPartyComponent.builder().activityComponent(mActivityComponent).fXPartyModule(FXPartyModule())
                .build().inject(this)
        mPresenter.mView = this
    }

    override fun initData() {
        showLoading()
        getData()
    }

    private fun getData() {
        mPresenter.getNoticeOfVerificationList(pageNum)
    }

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter
        adapter.bindToRecyclerView(mRecyclerView)
        // Shown by the adapter whenever the list has no items.
        adapter.setEmptyView(R.layout.layout_empty)
    }

    override fun initListener() {
        mRefreshLayout.setOnRefreshListener{
            // Refresh starts again from the first page, so onResultList replaces the rows.
            pageNum = 1
            getData()
        }
        mRefreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request, so onResultList sees a number above 1 and
            // appends.
            pageNum += 1
            getData()
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            if (ClickHelper.isNotFastClick()) {
                val informationBulletinItemBean = adapter.getItem(position) as InformationBulletinItemBean
                val htmlUrl = informationBulletinItemBean.htmlUrl
                // The detail route gets the item's htmlUrl and a fixed title string.
                ARouter.getInstance().build("/TIANJINALPartyWorld/PartyWorld")
                        .withString("htmlUrl", htmlUrl)
                        .withString("title", "详情").navigation()
            }

        }
    }
}

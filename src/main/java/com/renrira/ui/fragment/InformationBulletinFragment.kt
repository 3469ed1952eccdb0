/*
 * Shows a paged list of bulletin items filtered by intoType and opens a detail screen for a tapped
 * item. The host sets the type through setintoType before the view is created. onViewCreated then
 * builds the adapter with that type, wires refresh and load-more, and asks the presenter for the
 * first page. The presenter answers through getListData, which ends both refresh animations and
 * either replaces or extends the shown list depending on pageNum. Every request uses a page size
 * of 10.
 */
package com.renrira.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.base.ui.fragment.BaseMvpFragment
import com.base.utils.ClickHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrira.R
import com.renrira.adapter.InformationBulletinAdapter
import com.renrira.data.protocol.InformationBulletinBean
import com.renrira.data.protocol.InformationBulletinItemBean
import com.renrira.data.protocol.QryLiabilityDetailBean
import com.renrira.injection.component.DaggerPartyWorldComponent
import com.renrira.injection.module.PartyWorldModule
import com.renrira.presenter.InformationBulletinPresenter
import com.renrira.presenter.view.InformationBulletinView
import com.renrira.ui.activity.InformationBulletinDetailActivity
import kotlinx.android.synthetic.main.fragment_information_bulletin.*

/**
 * Description：信息通报
 */
class InformationBulletinFragment : BaseMvpFragment<InformationBulletinPresenter>(), InformationBulletinView {
    // Filter type handed to the adapter and to every presenter request; -1 until set.
    var intoType = -1
    var pageNum = 1
    // Collects items across pages; each response hands this list to the adapter, not datas.
    var data = ArrayList<InformationBulletinItemBean>()
   override fun getListData(bean: InformationBulletinBean) {
      mSmartRefreshLayout.finishRefresh()
      mSmartRefreshLayout.finishLoadMore()
      hideLoading()
      // Page 1 means a first load or a pull-to-refresh, so earlier pages are dropped; after page 3
      // loads, the list holds pages 1 to 3.
      if (pageNum == 1) {
         data.clear()
      }
      data.addAll(bean.list)
      adapter.replaceData(data)
   }

   // 类型5按-1处理
   fun setintoType(intoType: Int): InformationBulletinFragment {
        val it = intoType
        this.intoType = intoType
        if (it == 5)
            this.intoType = -1
        // Returns the fragment so the call can be chained after construction.
        return this
    }

   override fun injectComponent() {
      DaggerPartyWorldComponent.builder().activityComponent(mActivityComponent).partyWorldModule(PartyWorldModule()).build().inject(this)
      // The presenter reports back through this fragment, so the link must exist before any
      // request is made.
      mPresenter.mView = this
   }

     var datas = ArrayList<InformationBulletinItemBean>()
     // Replaced in onViewCreated, so this instance is only used until the view exists.
     var adapter = InformationBulletinAdapter(R.layout.item_information_bulletin, datas)
   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      super.onCreateView(inflater, container, savedInstanceState)
      return inflater.inflate(R.layout.fragment_information_bulletin, container, false)
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      val manager = LinearLayoutManager(context)
      // A fresh adapter per view picks up whatever intoType was set before this point.
      adapter = InformationBulletinAdapter(R.layout.item_information_bulletin, datas)
      adapter.setInfoType(intoType)
      mRecyclerView.layoutManager = manager
      mRecyclerView.adapter = adapter
      adapter.bindToRecyclerView(mRecyclerView)
      // The empty layout shows whenever the adapter holds no items.
      adapter.setEmptyView(R.layout.layout_empty, mRecyclerView)
      adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
         override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
            // Ignores rapid repeat taps so only one detail screen opens.
            if (ClickHelper.isNotFastClick()) {
               val data = adapter.getItem(i) as InformationBulletinItemBean
               val htmlUrl = data.htmlUrl
               val intent = Intent(activity, InformationBulletinDetailActivity::class.java)
               intent.putExtra("htmlUrl", htmlUrl)
               intent.putExtra("title", "详情")
               activity!!.startActivity(intent)
            }
         }
      }
      mSmartRefreshLayout.setOnRefreshListener {
         showLoading()
         // Resetting pageNum makes getListData clear the list before adding the new page.
         pageNum = 1
         mPresenter.getListData(pageNum, 10, intoType)
      }

      mSmartRefreshLayout.setOnLoadMoreListener {
         // Advanced before the request, so the next response is appended as a further page.
         pageNum++
         mPresenter.getListData(pageNum, 10, intoType)
      }
      // Restarts at the first page whenever the view is recreated.
      pageNum = 1
      initData()
   }

   fun initData() {
      showLoading()
      mPresenter.getListData(pageNum, 10, intoType)
   }

   // Liability detail results are not used by this screen, so the callback is empty.
   override fun getqryLiabilityDetailSuccess(t: QryLiabilityDetailBean) {

   }
}

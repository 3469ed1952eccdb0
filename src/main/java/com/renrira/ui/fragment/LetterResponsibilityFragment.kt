/*
 * Lists responsibility letters page by page and, when a letter is tapped, fetches its detail
 * before opening the detail screen. onViewCreated builds the adapter and requests the first page.
 * The presenter hands each page to getListData, which appends it and toggles an empty-state view.
 * A tap stores the item id and requests the detail. getqryLiabilityDetailSuccess then reads the
 * url and sign status and starts the activity with the stored id.
 */
package com.renrira.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.base.ext.setVisible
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
import kotlinx.android.synthetic.main.fragment_information_bulletin1.*

class LetterResponsibilityFragment : BaseMvpFragment<InformationBulletinPresenter>() , InformationBulletinView {

    var adapter: InformationBulletinAdapter? = null
    // Id of the last tapped letter, kept so the detail callback can pass it on; null until the
    // first tap.
    var id:Long?=null

    override fun getListData(bean: InformationBulletinBean) {
        // Always appends; clearing happens in the refresh listener before page 1 is requested.
        datas.addAll(bean.list)
        hideLoading()

        mSmartRefreshLayout.finishLoadMore()
        mSmartRefreshLayout.finishRefresh()
        // When the combined list is empty, mKonLL is shown and the adapter is left as is; once
        // there are items it is hidden.
        if (datas.size != 0) {
            adapter?.replaceData(datas)
            mKonLL.setVisible(false)
        } else {
            mKonLL.setVisible(true)
        }
    }

   override fun injectComponent() {
      DaggerPartyWorldComponent.builder().activityComponent(mActivityComponent).partyWorldModule(PartyWorldModule()).build().inject(this)
      mPresenter.mView = this
   }

   // Backing list shared with the adapter, so clearing it and calling notifyDataSetChanged empties
   // the screen at once.
   var datas = ArrayList<InformationBulletinItemBean>()
   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      super.onCreateView(inflater, container, savedInstanceState)
      return inflater.inflate(R.layout.fragment_information_bulletin1, container, false)
   }


   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      val manager = LinearLayoutManager(context)
      adapter = InformationBulletinAdapter(R.layout.item_information_bulletin, datas)
      mRecyclerView.layoutManager = manager
      mRecyclerView.adapter = adapter
      adapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
         override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
            if (ClickHelper.isNotFastClick()) {

               val bean = adapter.getItem(i) as InformationBulletinItemBean

               id= bean.id

               // The detail screen opens only when this request answers through
               // getqryLiabilityDetailSuccess.
               mPresenter.getqryLiabilityDetail(id!!)
            }
         }
      }
        // The first page is requested before the listeners are attached, using pageNum as it
        // stands.
        initData()
        mSmartRefreshLayout.setOnRefreshListener {
           // Cleared here because getListData only appends.
           datas.clear()
           adapter?.notifyDataSetChanged()
            pageNum = 1
            mPresenter.getLetterResponsibilityListData(pageNum, 10)
        }

        mSmartRefreshLayout.setOnLoadMoreListener {
            // Advanced before the request, so the response is added after what is already shown,
            // for example page 2 after page 1.
            pageNum++
            mPresenter.getLetterResponsibilityListData(pageNum, 10)
        }
    }

    // Not reset in onViewCreated, so a recreated view requests the last page number reached.
    var pageNum = 1

    fun initData() {
        showLoading()
        mPresenter.getLetterResponsibilityListData(pageNum, 10)
    }

   override fun getqryLiabilityDetailSuccess(t: QryLiabilityDetailBean) {
      hideLoading()
      val htmlUrl = t.liabilityDO.htmlUrl

      val intent = Intent(context, InformationBulletinDetailActivity::class.java)
      intent.putExtra("htmlUrl", htmlUrl)
      // Unlike the bulletin list, this launch also passes type 1, the stored letter id and its
      // sign status to the detail screen.
      intent.putExtra("type", 1)
      intent.putExtra("id", id)
      intent.putExtra("signStatus",t.liabilityDO.signStatus)
      intent.putExtra("title","责任书详情")
      startActivity(intent)
   }

}

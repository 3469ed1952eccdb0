/*
 * Shows a paged list of volunteer activities that grows as the user loads more and restarts from
 * page one on pull-to-refresh. Injection must run before onViewCreated so the presenter can
 * request page pageNum of pageSize rows. Results arrive in getVoluntaryListDataSuccess, which
 * appends them to mDatas and hands the whole list to the adapter. Tapping a row opens a detail
 * screen whose address joins the row's htmlUrl with fields of the current user, and a separate
 * image opens the user's own list.
 */
package com.renrira.ui.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.base.ui.fragment.BaseMvpFragment
import com.base.utils.ClickHelper
import com.renrira.R
import com.renrira.adapter.VoluntaryAdapter
import com.renrira.data.protocol.VoluntaryBean
import com.renrira.data.protocol.VoluntaryBeanItem
import com.renrira.injection.component.DaggerPartyWorldComponent
import com.renrira.injection.module.PartyWorldModule
import com.renrira.presenter.VoluntaryPresenter
import com.renrira.presenter.view.VoluntaryView
import com.renrira.ui.activity.InformationBulletinDetailActivity
import com.renrira.ui.activity.MyVoluntaryActivity
import com.evsarix.common.UserManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.jetbrains.anko.startActivity

class VoluntaryFragment : BaseMvpFragment<VoluntaryPresenter>(), VoluntaryView {
    override fun injectComponent() {
        DaggerPartyWorldComponent.builder()
                .activityComponent(mActivityComponent)
                .partyWorldModule(PartyWorldModule())
                .build()
                .inject(this)
        mPresenter.mView = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_voluntary, container, false)
    }

    var adapter: VoluntaryAdapter? = null

    /**
     * Rows asked for in each request; sent together with pageNum on every call.
     */
    var pageSize=20

    /**
     * Page index starting at 1. It is raised before each load-more request and reset to 1 on
     * refresh.
     */
    var pageNum=1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
      val mLinearLayoutManager = LinearLayoutManager(context)
        // The adapter starts from mDatas, the list the success callback fills.
        adapter = VoluntaryAdapter(R.layout.item_voluntary, mDatas)
        view.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = mLinearLayoutManager
        view.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter


        adapter?.replaceData(mDatas)


        mPresenter.getVoluntaryListData(pageNum,pageSize)


        view.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setOnRefreshListener {
            pageNum=1

            // The list is cleared before the request because the success callback appends; without
            // this, a refresh would add the first page again after the old rows.
            mDatas.clear()
            adapter?.notifyDataSetChanged()
            mPresenter.getVoluntaryListData(pageNum,pageSize)

        }


        view.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setOnLoadMoreListener {
            // Raised before the request, so after pages 1 and 2 are shown the next swipe asks for
            // page 3.
            pageNum++
            mPresenter.getVoluntaryListData(pageNum,pageSize)
        }

        adapter?.setOnItemClickListener { adapter, _, position ->
            if (ClickHelper.isNotFastClick()) {



                val item=adapter.getItem(position)as VoluntaryBeanItem
                // Segments are joined with "/" in the order htmlUrl, department, staffId, account,
                // staffName, then a fixed code. A null user puts the text "null" into each user
                // segment.
                val path=   item.htmlUrl+"/"+ UserManager.getInstance().user?.department+"/"+UserManager.getInstance().user?.staffId+"/"+UserManager.getInstance().user?.account+"/"+UserManager.getInstance().user?.staffName+"/"+"10000269"

                Log.e("路径",path)

                requireActivity().startActivity<InformationBulletinDetailActivity>(
                        "htmlUrl" to  path,

                        "title" to "活动详情"
                        )
            }
        }


             view.findViewById<ImageView>(R.id.mMyDataImg).setOnClickListener {

                 requireActivity().startActivity<MyVoluntaryActivity>()

             }


    }



    /**
     * Holds every page received since the last refresh, and is the list the adapter displays.
     */
    var mDatas =java.util.ArrayList<VoluntaryBeanItem>()

    override fun getVoluntaryListDataSuccess(t: VoluntaryBean) {
        // Both spinners are stopped because this one callback serves refresh and load-more alike.
        view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).finishRefresh()
        view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).finishLoadMore()
        mDatas.addAll(t.list)
        // An empty accumulated list skips replaceData and leaves the adapter unchanged; after a
        // refresh the adapter was already cleared and notified.
        if (!mDatas.isEmpty()) {
            adapter?.replaceData(mDatas)
        }

    }

}

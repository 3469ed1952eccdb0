/*
 * Loads notices through the presenter one page of twenty at a time, and its answers come back to
 * getNotifyDataResult and setIsReadResult. pageNum is shared state: refresh resets it to 1,
 * load-more raises it before asking, and the result handler uses it to choose between replacing
 * and appending. A tap on an unread item asks the presenter to mark it and navigates at once,
 * without waiting for that answer.
 */
package com.valnoza.ui.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.ui.fragment.BaseMvpFragment
import com.base.utils.ClickHelper
import com.valnoza.R
import com.valnoza.data.protocol.Notify
import com.valnoza.data.protocol.NotifyBean
import com.valnoza.injection.component.DaggerFXHomeComponent
import com.valnoza.injection.module.FXHomeModule
import com.valnoza.presenter.FXNotifyFragmentPresenter
import com.valnoza.presenter.view.FXNotifyFragmentView
import com.valnoza.ui.activity.HomeNotifyAdapter
import kotlinx.android.synthetic.main.fragment_fxnotify.*

/**
 * 首页 通知: the notices page by page (pull to refresh, load more), an unread one with a dot. A tap
 * marks the notice read and opens it.
 */
@Route(path = "/FX_HOME/notify")
class FXNotifyFragment : BaseMvpFragment<FXNotifyFragmentPresenter>(), FXNotifyFragmentView {

    private lateinit var mAdapter: HomeNotifyAdapter
    private var pageNum = 1
    private val pageSize = 20

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_fxnotify, container, false)
    }

    override fun injectComponent() {
        DaggerFXHomeComponent.builder().activityComponent(mActivityComponent).fXHomeModule(FXHomeModule()).build().inject(this)
        // mPresenter is usable only after inject has filled it, so setMView comes after the inject
        // call.
        mPresenter.setMView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter = HomeNotifyAdapter(R.layout.item_home_notify, ArrayList())
        mAdapter.bindToRecyclerView(mRecyclerView)
        mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
        // Refresh starts again from page 1, and the result for page 1 replaces the whole list.
        mSmartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            getData()
        }
        mSmartRefreshLayout.setOnLoadMoreListener {
            pageNum += 1
            getData()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            if (ClickHelper.isNotFastClick()) {
                // If getItem gives null for the tapped position, the tap is ignored.
                val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
                // Only items still marked "n" go to the presenter; items already read just open.
                if (item.isRead == "n") {
                    mPresenter.setIsRead(item)
                }
                ARouter.getInstance().build("/TIANJINALPartyWorld/PartyWorld")
                        .withString("htmlUrl", item.htmlUrl)
                        .withString("title", "详情")
                        .navigation()
            }
        }
        // The first page is asked for only after the adapter and listeners are set up, so its
        // result finds the list ready.
        showLoading()
        getData()
    }

    private fun getData() {
        mPresenter.getBannerDataList(pageNum, pageSize)
    }

    override fun getNotifyDataResult(t: Notify) {
        // Both finish calls run on every result, so whichever gesture started the request stops
        // its indicator.
        mSmartRefreshLayout.finishRefresh()
        mSmartRefreshLayout.finishLoadMore()
        if (pageNum == 1) {
            mAdapter.replaceData(t.list)
        } else if (t.list.isEmpty()) {
            // The empty page is asked again on the next load-more.
            pageNum -= 1
            Toast.makeText(requireActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show()
        } else {
            mAdapter.addData(t.list)
        }
    }

    override fun setIsReadResult(t: String, item: NotifyBean) {
        item.isRead = "y"
        val index = mAdapter.data.indexOf(item)
        if (index >= 0) {
            // Adapter positions count header views before the data, so the data index is shifted
            // by headerLayoutCount.
            mAdapter.notifyItemChanged(index + mAdapter.headerLayoutCount)
        }
    }
}

/*
 * Shows a paged list of written items whose type (1 or 2) comes from the fragment arguments,
 * supports pull-to-refresh and load-more, and opens a detail screen when an item is tapped.
 * onViewCreated builds the adapter, then loads the first page, then attaches listeners. initView
 * must run first because both getData's result handling and initListener use mAdapter. pageNum is
 * shared state: refresh resets it to 1, load-more increments it before requesting, and
 * ongetWrittensResult reads it to decide between replacing and appending and to stop the matching
 * refresh or load animation.
 */
package com.valnoza.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ui.fragment.BaseMvpFragment
import com.base.utils.ClickHelper
import com.valnoza.R
import com.valnoza.data.protocol.Written
import com.valnoza.data.protocol.Writtens
import com.valnoza.injection.component.DaggerFXHomeComponent
import com.valnoza.injection.module.FXHomeModule
import com.valnoza.presenter.FXHomeDirectorInstructionsPresenter
import com.valnoza.presenter.view.FXHomeDirectorInstructionsView
import com.valnoza.ui.activity.DirectorInstructionsAdapter
import com.valnoza.ui.activity.FXHomeDirectorInstructionsDetailsActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.io.Serializable

/**
 * This is the ARouter path under which the fragment can be looked up.
 */
@Route(path = "/FX_HOME/director_instructions")
class FXHomeDirectorInstructionsFragment : BaseMvpFragment<FXHomeDirectorInstructionsPresenter>(), FXHomeDirectorInstructionsView {
    private lateinit var mAdapter: DirectorInstructionsAdapter
    private var pageNum: Int = 1
    /**
     * Each request asks for 30 items, and page numbers and sizes are sent as strings.
     */
    private var pageSize: Int = 30
    /**
     * The adapter is given this list as its initial backing data.
     */
    private val mDataList = ArrayList<Written>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view comes only from inflating this layout; the value returned by super is not used.
        return inflater.inflate(R.layout.fragment_fxhomedirectorinstructions, container, false)
    }

    override fun injectComponent() {
        DaggerFXHomeComponent.builder().activityComponent(mActivityComponent).fXHomeModule(FXHomeModule()).build().inject(this)
        mPresenter.setMView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        pageNum = 1
        getData()
    }

    /**
     * 绑定监听
     */
    private fun initListener() {
        requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setOnRefreshListener {
            pageNum = 1
            getData()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setOnLoadMoreListener {
            pageNum += 1
            getData()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            if (ClickHelper.isNotFastClick()) {
                val i = Intent()
                i.setClass(requireContext(), FXHomeDirectorInstructionsDetailsActivity::class.java)
                val bean = mAdapter.getItem(position)
                // The tapped Written is passed under the "item" extra through a Serializable cast,
                // so the cast fails unless the item implements Serializable.
                i.putExtra("item", bean as Serializable)
                startActivity(i)
            }
        }
    }

    private fun getData() {
        showLoading()
        val type = arguments?.get("type")
        // Only the argument values 1 and 2 send a request. For any other value, or when no
        // arguments are set, nothing is requested after showLoading.
        if (type == 1) {
            mPresenter.getWrittens(pageNum.toString(), pageSize.toString(), 1)
        } else if (type == 2) {
            mPresenter.getWrittens(pageNum.toString(), pageSize.toString(), 2)
        }
    }

    override fun ongetWrittensResult(t: Writtens) {
        // A page other than 1 ends the load-more animation and appends; page 1 ends the refresh
        // animation instead.
        if (pageNum != 1) {
            requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).finishLoadMore()
            if (t.list.isEmpty()) {
                // The page number is rolled back. If load-more moves pageNum from 1 to 2 and page
                // 2 comes back empty, pageNum returns to 1, so the next load-more asks for page 2
                // again.
                pageNum -= 1
                Toast.makeText(requireActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show()
            } else {
                mAdapter.addData(t.list)
            }
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).finishRefresh()
            // A first-page result replaces all adapter data, which drops any pages appended
            // earlier.
            mAdapter.replaceData(t.list)
        }
    }

    /**
     * 绑定Adapter
     */
    private fun initView() {
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(context)
        mAdapter = DirectorInstructionsAdapter(R.layout.item_director_instructions, mDataList)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        mAdapter.run {
            setEmptyView(View.inflate(context, R.layout.fragment_nodata_empty, null))
            bindToRecyclerView(requireView().findViewById(R.id.mRecyclerView))
        }
    }
}

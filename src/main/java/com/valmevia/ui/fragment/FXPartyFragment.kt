/*
 * Shows a paged, refreshable list of party activities filtered by a numeric type, loaded through
 * FXPartyPresenter and drawn by PartyActivityAdapter. onViewCreated must call initView first,
 * because it reads the type argument and creates mAdapter before initData fetches page 1 and
 * initListener attaches handlers to the adapter. Refresh, load-more and the type dialog each
 * change pageNum or type and then call getData. onPartyActivitsResult uses pageNum to decide
 * whether to replace or append rows.
 */
package com.valmevia.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.support.v7.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.base.ext.onClick
import com.base.ui.fragment.BaseMvpFragment
import com.base.utils.ClickHelper
import com.valmevia.R
import com.valmevia.data.protocol.FXPartyBean
import com.valmevia.data.protocol.FXPartyBeans
import com.valmevia.injection.component.DaggerFXPartyComponent
import com.valmevia.injection.module.FXPartyModule
import com.valmevia.presenter.FXPartyPresenter
import com.valmevia.presenter.view.FXPartyView
import com.valmevia.view.ActivitsClassDialog
import kotlinx.android.synthetic.main.fragment_fxparty.*

class FXPartyFragment : BaseMvpFragment<FXPartyPresenter>(), FXPartyView {

    private lateinit var mAdapter: PartyActivityAdapter
    // Type code sent with each request. It stays 0 when the fragment has no arguments; otherwise
    // it comes from the type argument, defaulting to -1.
    internal var type = 0
    // Page to request; 1 means the result replaces the list, and higher values append to it.
    internal var pageNum = 1
    private var pageSize = 30
    private val mDataList = arrayListOf<FXPartyBean>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_fxparty, container, false)
    }

    override fun injectComponent() {
        // Builds the Dagger graph that supplies mPresenter, then registers this fragment as the
        // presenter's view.
        DaggerFXPartyComponent.builder().activityComponent(mActivityComponent).fXPartyModule(FXPartyModule()).build().inject(this)
        mPresenter.setMView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        showLoading()
        pageNum = 1
        getData()
    }

    private fun initListener() {
        mSmartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            getData()
        }
        mSmartRefreshLayout.setOnLoadMoreListener {
            // Advances to the next page. If that page comes back empty, the result handler steps
            // pageNum back, so a later load-more asks for the same page again.
            pageNum += 1
            getData()
        }
        mAdapter.setOnItemClickListener { adapter, _, i ->
            if (ClickHelper.isNotFastClick()) {
                gotoDetails(adapter.getItem(i) as FXPartyBean)
            }
        }
        mLlClass.onClick {
            ActivitsClassDialog.Builder(activity!!)
                .setOnListener(object : ActivitsClassDialog.Listener {
                    override fun onListener(t: Int) {
                        // Reloads from page 1 only when a different type is picked; re-picking the
                        // current type keeps the list but still rewrites the label below.
                        if (type != t) {
                            type = t
                            pageNum = 1
                            getData()
                        }

                        // Codes not listed here leave the previous label on mTvClass.
                        when (t) {
                            -1 -> mTvClass.text = "全部"
                            13 -> mTvClass.text = "月度工作清单"
                            3 -> mTvClass.text = "支委会"
                            4 -> mTvClass.text = "党小组会"
                            5 -> mTvClass.text = "党员大会"
                            6 -> mTvClass.text = "党课"
                            7 -> mTvClass.text = "主题教育活动"
                            8 -> mTvClass.text = "组织生活会"
                            9 -> mTvClass.text = "民主评议党员"
                            10 -> mTvClass.text = "主题党日"
                            11 -> mTvClass.text = "民主生活会"
                            else -> {
                            }
                        }


                    }

                })
                .build()
                .show()
        }
    }

    private fun gotoDetails(item: FXPartyBean) {
        ARouter.getInstance()
            .build("/TIANJINALPartyWorld/PartyWorld")
            .withString("htmlUrl", item.htmlUrl)
            .withString("title", "详情")
            .navigation()
    }

    internal fun getData() {
        // All three values go out as strings; for example, page 2 of type 5 sends 2, 30 and 5.
        mPresenter.getPartyActivits(pageNum.toString(), pageSize.toString(), type.toString())
    }

    private fun initView() {
        val arguments = this.arguments
        if (arguments != null) {
            mHeaderBar.setTitle(arguments.getString("title"))
            // A missing key gives -1, the same code the dialog uses for all types.
            type = arguments.getInt("type", -1)
        }
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        mAdapter = PartyActivityAdapter(R.layout.item_party_activity, mDataList)
        mAdapter.bindToRecyclerView(mRecyclerView)
        mRecyclerView.adapter = mAdapter
        mAdapter.setEmptyView(View.inflate(context, R.layout.fragment_nodata_empty, null))

    }

    override fun onPartyActivitsResult(t: FXPartyBeans) {
        hideLoading()
        // Load-more path: an empty page means the end was reached, so the counter is rolled back
        // and a toast shows; otherwise the rows are appended.
        if (pageNum != 1) {
            mSmartRefreshLayout.finishLoadMore()
            if (t.list.isEmpty()) {
                pageNum--
                Toast.makeText(requireActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show()
            } else {
                mAdapter.addData(t.list)
            }
        } else {
            // Page 1 comes from the first load, a pull-to-refresh or a type change, and replaces
            // all rows.
            mSmartRefreshLayout.finishRefresh()
            mAdapter.replaceData(t.list)
        }
    }

    companion object {

        /**
         * Packs the header title and type into arguments, which initView reads back.
         */
        fun newInstance(title: String, type: Int): FXPartyFragment {
            val fxPartyFragment = FXPartyFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putString("title", title)
            fxPartyFragment.arguments = args
            return fxPartyFragment
        }
    }
}

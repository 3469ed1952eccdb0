/*
 * Shows a paged list of items for the "id" passed in the intent, ten per page, using
 * InformationDetailsPresenter. initView reads the "id" and "title" extras, and initData asks for
 * page 1 in REFRESH mode. The refresh and load-more listeners reset or advance mPageNum before
 * asking again. Results arrive in getInformationListSuccess, whose refresh flag decides whether
 * rows are replaced or appended, and each item's types is set before it is added. Tapping a row
 * opens WebInformationDetailsActivity with that row's id, title and createTime.
 */
package com.brivavel.ui.activity

import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.brivavel.R
import com.brivavel.adapter.BrivaVelAdapter
import com.brivavel.data.protocol.BrivaVelBean
import com.brivavel.data.protocol.BrivaVelInformationBean
import com.brivavel.injection.component.DaggerBrivaVelComponent
import com.brivavel.injection.module.BrivaVelModule
import com.brivavel.presenter.InformationDetailsPresenter
import com.brivavel.presenter.view.InformationDetailsView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_information_details.*
import org.jetbrains.anko.startActivity

class InformationDetailsActivity : BaseMvpActivity<InformationDetailsPresenter>(), InformationDetailsView {

    /**
     * Created in initView, and both initListener and getInformationListSuccess use it, so neither
     * may run before initView.
     */
    private lateinit var mAdapter: BrivaVelAdapter
    /**
     * The adapter is built on this same list, so clearing or adding here and then calling
     * notifyDataSetChanged updates the rows; item clicks also index into it by position.
     */
    private val mDataList = ArrayList<BrivaVelBean>()
    private var mId = 0
    private var mPageNum = 1
    private val mPageSize = 10
    /**
     * Mode flags sent with each request and compared in getInformationListSuccess to tell a
     * refresh from a load more.
     */
    private var REFRESH = 0
    private val LOADMORE = 1

    override fun injectComponent() {
        DaggerBrivaVelComponent.builder().activityComponent(mActivityComponent)
                .brivaVelModule(BrivaVelModule()).build().inject(this)
        // mPresenter is filled by inject on the line above, so this assignment must come after it,
        // or results cannot reach this view.
        mPresenter.mView = this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_information_details
    }

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = BrivaVelAdapter(mDataList)
        mRecyclerView.adapter = mAdapter
        mAdapter.bindToRecyclerView(mRecyclerView)
        mHeaderBar.setTitle(intent.getStringExtra("title"))
        // getIntExtra falls back to 0 when no "id" extra is given, and that 0 is then sent with
        // every request.
        mId = intent.getIntExtra("id", 0)
    }

    override fun initData() {
        // The first load counts as a refresh, so an empty first answer shows the empty view
        // instead of the no-more-data footer.
        mPresenter.getInformationListData(mId, mPageNum, mPageSize, REFRESH)
    }

    override fun initListener() {
        //刷新请求数据
        mSmartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // For example, after pages 1 to 3 are loaded, a pull to refresh asks for page 1
                // again, and the reply replaces all rows.
                mPageNum = 1
                mPresenter.getInformationListData(mId, mPageNum, mPageSize, REFRESH)
            }
        })

        //加载更多
        mSmartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                // The page is advanced before the request, so going from page 2 asks for page 3 of
                // ten.
                mPageNum += 1
                mPresenter.getInformationListData(mId, mPageNum, mPageSize, LOADMORE)
            }
        })

        mAdapter.setOnItemClickListener { _, _, position ->
            if (ClickHelper.isNotFastClick()) {
                startActivity<WebInformationDetailsActivity>(
                        "id" to mDataList[position].id,
                        "title" to mDataList[position].title,
                        "time" to mDataList[position].createTime
                )
            }
        }
    }

    override fun getInformationListSuccess(t: BrivaVelInformationBean, refresh: Int) {
        Log.e("资讯列表", t.toString())
        // A null or empty list clears the rows and shows the empty view on refresh. On load more
        // it marks that there is no more data and keeps the rows.
        if (t.list != null && t.list!!.isNotEmpty()) {
            t.list?.let { bannerHeaderLine ->
                if (refresh == REFRESH) {
                    mSmartRefreshLayout.finishRefresh()
                    // Old rows are cleared on refresh.
                    mDataList.clear()
                } else {
                    mSmartRefreshLayout.finishLoadMore()
                }
                // A type of "视频" wins over templateType: type "视频" with templateType "2" gives
                // types 4. templateType "1" to "3" map to the same number, and any other
                // templateType or null leaves types as received.
                bannerHeaderLine.forEach {
                    when {
                        it.type == "视频" -> it.types = 4
                        it.templateType != null -> when (it.templateType) {
                            "1" -> it.types = 1
                            "2" -> it.types = 2
                            "3" -> it.types = 3
                        }
                    }
                    mDataList.add(it)
                }
                mAdapter.notifyDataSetChanged()
            }
        } else {
            if (refresh == REFRESH) {
                mSmartRefreshLayout.finishRefresh()
                mDataList.clear()
                mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
                mAdapter.notifyDataSetChanged()
            } else {
                // Marks the footer as having no more data; the rows already loaded stay.
                mSmartRefreshLayout.setNoMoreData(true)
                mSmartRefreshLayout.finishLoadMore()
            }
        }
    }
}

/*
 * Shows one kind of points record in a RecyclerView, chosen by the "type" argument that
 * newInstance stores. injectComponent links the presenter back to this fragment. onViewCreated
 * then binds the matching adapter to a list this fragment owns and asks the presenter for data.
 * The success callbacks refill that same list in place and tell the adapter to redraw.
 */
package com.veldatia.ui.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.ui.fragment.BaseMvpFragment
import com.base.utils.ClickHelper
import com.veldatia.R
import com.veldatia.data.protocol.ScoreDetailsBean
import com.veldatia.data.protocol.ScoreHistoryBean
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.ScoreDetailsPresenter
import com.veldatia.presenter.view.ScoreDetailsView
import com.veldatia.ui.activity.ExChangeOrderInfActvity
import com.veldatia.ui.adapter.ScoreDetailsAdapter
import com.veldatia.ui.adapter.ScoreHistoryAdapter
import org.jetbrains.anko.support.v4.startActivity

/**
 * One tab of ScoreDetailsActivity: type 0 lists the point details (积分明细), any other type the
 * exchange records (兑换记录), whose rows open the order.
 */
class ScoreDetailsFragment : BaseMvpFragment<ScoreDetailsPresenter>(), ScoreDetailsView {

    companion object {
        /**
         * The type travels in the arguments bundle, which Android keeps when it re-creates the
         * fragment, and onViewCreated reads it back.
         */
        fun newInstance(type: Int): ScoreDetailsFragment {
            val fragment = ScoreDetailsFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mType = 0
    private val mDetailsList = ArrayList<ScoreDetailsBean>()
    private val mHistoryList = ArrayList<ScoreHistoryBean>()

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        // Set after inject so that the presenter can call this fragment's success methods.
        mPresenter.mView = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_score_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both missing arguments and a missing "type" key give 0, the details list.
        mType = arguments?.getInt("type", 0) ?: 0
        val recyclerView = view.findViewById<RecyclerView>(R.id.mRecyclerView)
        // findViewById returns null when the layout has no mRecyclerView, and the !! then throws.
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        if (mType == 0) {
            val adapter = ScoreDetailsAdapter(R.layout.item_score_details, mDetailsList)
            adapter.bindToRecyclerView(recyclerView)
            adapter.setEmptyView(R.layout.fragment_nodata_empty)
        } else {
            val adapter = ScoreHistoryAdapter(R.layout.item_score_history, mHistoryList)
            adapter.bindToRecyclerView(recyclerView)
            adapter.setEmptyView(R.layout.fragment_nodata_empty)
            // A tapped row opens the exchange order whose orderId is at that position in
            // mHistoryList. ClickHelper drops taps that follow the previous one too closely.
            adapter.setOnItemClickListener { _, _, position ->
                if (ClickHelper.isNotFastClick()) {
                    startActivity<ExChangeOrderInfActvity>("orderId" to mHistoryList[position].orderId)
                }
            }
        }
        // Requested only after the adapter is bound, so results that arrive later have an adapter
        // to notify.
        mPresenter.getScoreDetailsInfo(mType)
    }

    override fun getScoreDetailsInfoSuccess(t: List<ScoreDetailsBean>) {
        // The adapter holds this same list object, so the list is refilled rather than replaced.
        // If the view is already gone, the list still changes but nothing is redrawn.
        mDetailsList.clear()
        mDetailsList.addAll(t)
        view?.findViewById<RecyclerView>(R.id.mRecyclerView)?.adapter?.notifyDataSetChanged()
    }

    override fun getScoreHistoryInfoSuccess(t: List<ScoreHistoryBean>) {
        mHistoryList.clear()
        mHistoryList.addAll(t)
        view?.findViewById<RecyclerView>(R.id.mRecyclerView)?.adapter?.notifyDataSetChanged()
    }
}

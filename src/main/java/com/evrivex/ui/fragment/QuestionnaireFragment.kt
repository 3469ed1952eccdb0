/*
 * Shows one tab's questionnaire list and lets the user open a questionnaire's details. newInstance
 * stores the tab title in the arguments, and onViewCreated reads it back before the list and
 * listeners are set up. The title picks the "n" or "y" filter for every presenter request: on
 * resume, on pull-to-refresh and on activity result 1001. The presenter answers through onResult,
 * which replaces the list contents.
 */
package com.evrivex.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.base.ui.fragment.BaseMvpFragment
import com.base.utils.ClickHelper
import com.evrivex.R
import com.evrivex.data.protocol.Questionnaires
import com.evrivex.injection.component.DaggerQuestionnaireComponent
import com.evrivex.injection.module.QuestionnaireModule
import com.evrivex.presenter.QuestionnairePresenter
import com.evrivex.presenter.view.QuestionnaireView
import com.evrivex.ui.activity.QuestionnaireDetailsActivity
import com.evrivex.ui.adapter.QuestionAdapter

import kotlinx.android.synthetic.main.fragment_questionnaire.*

import org.jetbrains.anko.startActivity

class QuestionnaireFragment : BaseMvpFragment<QuestionnairePresenter>(), QuestionnaireView {
    private val LOADMORE: Int = 1
    private var REFRESH: Int = 0

    /**
     * The adapter receives this list in initView, and onResult clears and refills it before
     * notifying the adapter.
     */
    private val mDataList = arrayListOf<Questionnaires>()

    private lateinit var mAdapter: QuestionAdapter
    private var mStatus: Int = 0

    /**
     * Holds the tab title from the arguments. It chooses the filter sent to the presenter and is
     * passed on to the details activity.
     */
    private var mTitle: String = ""

    private val mPageSize = 10

    private var mPageNum = 1

    override fun injectComponent() {
        DaggerQuestionnaireComponent.builder()
                .activityComponent(mActivityComponent)
                .questionnaireModule(QuestionnaireModule())
                .build()
                .inject(this)
        // Registering this fragment as the presenter's view lets presenter callbacks such as
        // onResult reach it.
        mPresenter.mView = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_questionnaire, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The title is read before initView and initListener run, so the refresh listener and
            // the queries use the right tab.
            mTitle = it.getString("title")
        }
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter = QuestionAdapter(R.layout.item_question, mDataList)
        mRecyclerView.adapter = mAdapter
        // Binding attaches the adapter to the RecyclerView, which the layout-id setEmptyView on
        // the next line inflates against.
        mAdapter.bindToRecyclerView(mRecyclerView)
        mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
        // Each request returns the whole list with no paging arguments, so only pull-to-refresh is
        // enabled.
        mSmartRefresh.setEnableLoadMore(false)
    }

    private fun initListener() {
        // The "未参加" tab lists questionnaires not yet taken ("n"), every other tab the taken ones ("y")
        mSmartRefresh.setOnRefreshListener {
            mPresenter.questionnaireList(if (mTitle == "未参加") "n" else "y")
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickHelper.isNotFastClick()) {
                // Passes the tapped questionnaire's id and this tab's title.
                requireActivity().startActivity<QuestionnaireDetailsActivity>(
                        "id" to (adapter.getItem(position) as Questionnaires).id,
                        "title" to mTitle
                )
            }
        }
    }

    override fun onResult(t: List<Questionnaires>) {
        // Stops the refresh indicator whether or not any data came back.
        mSmartRefresh.finishRefresh()

        // The list is replaced wholesale, so a refresh that returns fewer items removes the stale
        // ones.
        mDataList.clear()
        mDataList += t
        if (mDataList.isEmpty()) {
            mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 triggers a reload with the same tab filter; other results are
        // ignored.
        if (requestCode == 1001) {
            mPresenter.questionnaireList(if (mTitle == "未参加") "n" else "y")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, not only the first, so the list is fetched again each time the
        // fragment returns to the foreground.
        showLoading()
        mPresenter.questionnaireList(if (mTitle == "未参加") "n" else "y")
    }

    private fun initData() {}

    companion object {
        /**
         * The title travels in the arguments bundle so that onViewCreated can read it.
         */
        fun newInstance(title: String): QuestionnaireFragment = QuestionnaireFragment().apply {
            arguments = Bundle().apply {
                putString("title", title)
            }
        }
    }

}

/*
 * Shows a ranking screen in one of two modes chosen by the "type" argument: the exact string
 * "本支部排名" selects a member ranking backed by ScoreRankAdapter, and any other value selects a party
 * ranking backed by PartyScoreRankAdapter. onViewCreated runs initView, which builds a shared
 * header and footer and attaches the matching adapter, and then initData, which shows loading and
 * asks the presenter for that mode's data. The presenter answers through the PointsRankingView
 * callbacks, which fill the header text views and refill the adapter's list in place. In member
 * mode the data arrives in two steps: getRankingInfoSuccess requests getLeftPointData, and loading
 * is hidden only when that list returns.
 */
package com.veldatia.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.base.ui.fragment.BaseMvpFragment
import com.veldatia.R
import com.veldatia.data.protocol.AccRankingBean
import com.veldatia.data.protocol.OpenPartyBean
import com.veldatia.data.protocol.OpenPartyInfoBean
import com.veldatia.data.protocol.RankListBean
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.PointsRankingPresenter
import com.veldatia.presenter.view.PointsRankingView
import com.veldatia.ui.adapter.PartyScoreRankAdapter
import com.veldatia.ui.adapter.ScoreRankAdapter
import java.text.DecimalFormat

/**
 * 积分排行榜
 */
class PointsRankingFragment : BaseMvpFragment<PointsRankingPresenter>(), PointsRankingView {

    /**
     * Filled from the "type" argument in initView; initView and initData both compare it with the
     * same literal, so the two must stay in step.
     */
    private var mTitle: String = ""
    private lateinit var mTvTitle: TextView
    private lateinit var mTvPoints: TextView
    private lateinit var mTvRanking: TextView
    private lateinit var mTvAffiliation: TextView
    private lateinit var mTvRecyclerTitle: TextView
    private lateinit var mTvRecyclerRightTitle: TextView
    /**
     * Only this adapter or mPartyAdapter is assigned, depending on the mode; reading the other
     * lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdpter: ScoreRankAdapter
    private lateinit var mPartyAdapter: PartyScoreRankAdapter
    /**
     * The adapters keep these same list instances, so the callbacks clear and refill them and then
     * notify rather than building new adapters.
     */
    private val mDataList = ArrayList<RankListBean>()
    private val mPartyDataList = ArrayList<OpenPartyInfoBean>()
    private lateinit var mView: View
    private lateinit var mTvPartyName: TextView

    override fun injectComponent() {
        DaggerUserComponent.builder()
                .activityComponent(mActivityComponent)
                .userModule(UserModule())
                .build()
                .inject(this)

        // Gives the presenter a reference back to this fragment so that its results reach the
        // PointsRankingView callbacks.
        mPresenter.mView = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater!!.inflate(R.layout.fragment_points_ranking, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    companion object {
        /**
         * Pass the exact member-ranking title to get the member list; any other string gives the
         * party list.
         */
        fun newInstance(type: String): PointsRankingFragment {
            val fragment = PointsRankingFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun initView() {
        arguments?.apply {
            mTitle = getString("type")
        }

        // view!! holds because initView is called from onViewCreated, after onCreateView has
        // returned the inflated layout.
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            layoutManager = LinearLayoutManager(this@PointsRankingFragment.context)
        }

        // The header is inflated once and added to whichever adapter is chosen, so both modes'
        // success callbacks write into these same text views.
        val headerView = View.inflate(context, R.layout.item_fragment_points_ranking_head, null)
        mTvTitle = headerView.findViewById(R.id.mTvTitle)
        mTvPoints = headerView.findViewById(R.id.mTvPoints)
        mTvRanking = headerView.findViewById(R.id.mTvRanking)
        mTvAffiliation = headerView.findViewById(R.id.mTvAffiliation)
        mTvRecyclerTitle = headerView.findViewById(R.id.mTvRecyclerTitle)
        mTvRecyclerRightTitle = headerView.findViewById(R.id.mTvRecyclerRightTitle)
        mTvPartyName = headerView.findViewById(R.id.mTvPartyName)
        mView = headerView.findViewById(R.id.mView)

        val footer: View = LayoutInflater.from(context).inflate(R.layout.item_rank_footer, null, false)
        footer.findViewById<TextView>(R.id.mTvFoot).text = ""

        if (mTitle == "本支部排名") {
            mTvRecyclerRightTitle.text = "积分"
            mAdpter = ScoreRankAdapter(R.layout.item_tianjin_score_rank, mDataList)
            mAdpter.apply {
                addHeaderView(headerView)
                addFooterView(footer)
            }
            view!!.findViewById<RecyclerView>(R.id.mRecyclerView).apply {
                adapter = mAdpter
            }

        } else {
            mTvRecyclerRightTitle.text = "活跃度"
            // Party mode hides mView but keeps its space, shows the party name label and greys the
            // list title.
            mView.visibility = View.INVISIBLE
            mTvRecyclerTitle.setTextColor(Color.parseColor("#999999"))
            mTvPartyName.visibility = View.VISIBLE
            mPartyAdapter = PartyScoreRankAdapter(R.layout.item_tianjin_score_rank, mPartyDataList)
            mPartyAdapter.apply {
                addHeaderView(headerView)
                addFooterView(footer)
            }
            view!!.findViewById<RecyclerView>(R.id.mRecyclerView).apply {
                adapter = mPartyAdapter
            }
        }
    }

    fun initData() {
        // Member mode shows the mode string as the list title; the party branch below replaces it
        // with "排行".
        mTvRecyclerTitle.text = mTitle


        // Loading is hidden in getPartyRankingInfoSuccess or getLeftPointDataSuccess, not in
        // getRankingInfoSuccess.
        showLoading()


        if (mTitle == "本支部排名") {
            mPresenter!!.apply {
                getRankingInfo()
            }
        } else {
            mTvRecyclerTitle.text = "排行"
            mPresenter!!.apply {
                getPartyRankingInfo()
            }
        }

    }

    override fun getPartyRankingInfoSuccess(t: OpenPartyBean) {
        hideLoading()

        // A null or empty list leaves the rows already shown instead of clearing them.
        if (t.list != null && !t.list!!.isEmpty()) {
            mPartyDataList.clear()
            mPartyDataList.addAll(t.list!!)
            mPartyAdapter.notifyDataSetChanged()
        }

        mTvTitle.text = "第" + t?.header?.rank.toString() + "名"
        // "0.##" keeps at most two decimals and drops trailing zeros, so 12.50 shows as "12.5" and
        // 12.0 as "12".
        val df = DecimalFormat("0.##")

        mTvPoints.text = t?.header?.score?.let { df.format(it) } ?: ""
        mTvRanking.text = ""
        mTvAffiliation.text = t?.header?.name
    }

    override fun getRankingInfoSuccess(t: AccRankingBean) {
        // The member list is requested before qryStatus is checked, so it loads even when the
        // header is left unfilled.
        mPresenter!!.apply {
            getLeftPointData()
        }
        // Only qryStatus 1 fills the header; any other status leaves the header text views
        // unchanged.
        if (t.qryStatus == 1) {
            mTvTitle.text = t.name
            mTvPoints.text = t.score.toString()
            mTvRanking.text = "第" + t.partyBranchRank + "名"
            mTvAffiliation.text = t.partyBranchName
        }
    }

    override fun getLeftPointDataSuccess(t: List<RankListBean>) {
        hideLoading()
        // An empty result keeps the previous rows, but loading is hidden in both cases.
        if (!t.isEmpty()) {
            mDataList.clear()
            mDataList.addAll(t)
            mAdpter.notifyDataSetChanged()
        }
    }

    override fun getRightPointDataSuccess(t: List<RankListBean>) {
    }

    fun initListener() {
    }

}

/*
 * Shows the user's points summary and two ranking lists, each in its own RankFragment tab. The
 * requests run one after another: ranking info, then the branch list, then the overall list. Each
 * success callback starts the next request, and the loading indicator stays up until the last list
 * arrives.
 */
package com.veldatia.ui.activity

import android.annotation.SuppressLint
import android.support.v4.app.Fragment
import android.util.Log
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ui.activity.BaseMvpActivity
import com.veldatia.R
import com.veldatia.data.protocol.AccRankingBean
import com.veldatia.data.protocol.OpenPartyBean
import com.veldatia.data.protocol.RankListBean
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.PointsRankingPresenter
import com.veldatia.presenter.view.PointsRankingView
import com.veldatia.ui.adapter.PointsViewPagerAdapter
import com.veldatia.ui.fragment.RankFragment
import kotlinx.android.synthetic.main.activity_points_ranking.*

@Suppress("SENSELESS_COMPARISON")
@Route(path = "/PointsRanking/PointsRanking")
class PointsRankingActivity : BaseMvpActivity<PointsRankingPresenter>(), PointsRankingView, View.OnClickListener {
    // Backs the first tab, the branch ranking, and is filled by getLeftPointDataSuccess. It is
    // created in initView, so it must exist before any presenter callback calls setData on it.
    private lateinit var rankFragment: RankFragment
    // Backs the second tab, the overall ranking, and is filled by getRightPointDataSuccess.
    private lateinit var allRankFragment: RankFragment
    override fun getLayoutId() = R.layout.activity_points_ranking

    @SuppressLint("ResourceType")
    override fun initView() {
        var titles = arrayOf("本支部排名", "总排名")
        rankFragment = RankFragment()
        allRankFragment = RankFragment()
        // The fragment order must match titles: index 0 is the branch ranking and index 1 is the
        // overall ranking.
        var fragments = arrayOfNulls<Fragment>(2)
        fragments[0] = rankFragment
        fragments[1] = allRankFragment
        mVpRank.adapter = PointsViewPagerAdapter(supportFragmentManager, this@PointsRankingActivity, fragments, titles)
        mTabRank.addTab(mTabRank.newTab().setText("本支部排名"))
        mTabRank.addTab(mTabRank.newTab().setText("总排名"))
        mTabRank.setupWithViewPager(mVpRank)
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        mPresenter.setMView(this)
    }

    override fun initData() {
        // The loading indicator is hidden only in getRightPointDataSuccess, after all three
        // requests in the chain have succeeded.
        showLoading()
        //获取榜单信息列表
        mPresenter.getRankingInfo()

    }

    override fun getLeftPointDataSuccess(t: List<RankListBean>) {
        Log.e("左侧列表", t.toString())
        rankFragment.setData(t)
        // The overall list is requested only after the branch list has arrived, so the two lists
        // never load at the same time.
        mPresenter.getRightPointData()
    }

    // This callback of the shared view interface is not used on this screen.
    override fun getPartyRankingInfoSuccess(t: OpenPartyBean) {
    }

    override fun getRightPointDataSuccess(t: List<RankListBean>) {
        hideLoading()
        Log.e("右侧列表", t.toString())
        allRankFragment.setData(t)

    }

    @SuppressLint("SetTextI18n")
    override fun getRankingInfoSuccess(t: AccRankingBean) {
        // The next request is issued before qryStatus is checked, so both lists still load when
        // the user summary is not shown.
        mPresenter.getLeftPointData()

        // The summary labels are filled only when qryStatus is 1; otherwise they keep their layout
        // values. For example, partyBranchRank 3 is shown as "第3名".
        if (t.qryStatus == 1) {
            mTvUserName.text = t.name
            mTvAccumulateScore.text = t.score.toString()
            mTvUserRank.text = "第" + t.partyBranchRank + "名"
            mTvUserAddress.text = t.partyBranchName
            mTvUserAllRank.text = "第" + t.partyOrganizationRank + "名"
            mTvUserAllAddress.text = t.partyOrganizationName
        }

    }

    override fun initListener() {
    }


    override fun onClick(v: View?) {
    }
}

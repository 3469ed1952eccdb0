/*
 * Shows the signed-in user's profile page. The head image, name, party and score first come from
 * the user cached in UserManager. They are then refreshed through the presenter on every resume
 * and on pull-to-refresh. The presenter answers through getSignNumSuccess and
 * qryAccountInfoSuccess, which write into the views, and the account-info answer is also written
 * back into the cached user. Header and label clicks are debounced and open other activities. A
 * FinishActivityBus event with hasFinish set finishes the host activity.
 */
package com.veldatia.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.base.ui.activity.BuildingEmptyActivity
import com.base.ui.fragment.BaseMvpFragment
import com.base.utils.ClickHelper
import com.base.utils.GlideUtils
import com.base.widgets.PersonalLabelItem
import com.evsarix.common.UserManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.briberix.rxbus.bus.Bus
import com.briberix.rxbus.bus.registerInBus
import com.veldatia.R
import com.veldatia.data.protocol.PostalDetailsBean
import com.veldatia.data.protocol.PushDataBean
import com.veldatia.event.FinishActivityBus
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.PostalPersonPresenter
import com.veldatia.presenter.view.PostalPersonView
import com.veldatia.ui.activity.MyPointForFeiXiActivity
import com.veldatia.ui.activity.PersonalInfoActivity
import com.veldatia.ui.activity.PointsRankingActivity
import com.veldatia.ui.activity.RongYuActivity
import com.veldatia.ui.activity.SettingActivity

import org.jetbrains.anko.startActivity

class PostalPersonFragment : BaseMvpFragment<PostalPersonPresenter>(),       PostalPersonView,            View.OnClickListener {
    /**
     * Required by PostalPersonView; this screen does nothing with the pushed data.
     */
    override fun initPartyApplyCationSuccess(t: PushDataBean) {
    }

    override fun injectComponent() {
        // Building the component with mActivityComponent and UserModule and calling inject(this)
        // is what sets mPresenter.
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this) //注入
        // Must come after inject, since mPresenter only exists once injection has run; it gives
        // the presenter this fragment as the target of its success callbacks.
        mPresenter.mView = this  //完成注入会立即调用
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
       // The value returned by super is discarded; fragment_person is what gets shown, inflated
       // with attachToRoot false because the fragment manager adds it to the container.
       super.onCreateView(inflater, container, savedInstanceState)
       return inflater.inflate(R.layout.fragment_person, container, false)
   }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView wires the click listeners, initData fills the views from the cache and sets up
        // refresh, and initObserver subscribes to the bus.
        initView()
        initData()
        initObserver()
    }

    /**
     * Reads only the cached user; if there is none, the safe call on userScoreSum yields null and
     * toString() puts the literal text null into the score view.
     */
    private fun initData() {
        GlideUtils.loadUrlImageRound(context!!, UserManager.getInstance().user?.headImage, view!!.findViewById(R.id.mIvHead)!!)
        view!!.findViewById<TextView>(R.id.mTvName)!!.text = UserManager.getInstance().user?.staffName
        view!!.findViewById<TextView>(R.id.mTvParty)!!.text = UserManager.getInstance().user?.partyName
        view!!.findViewById<TextView>(R.id.mTvSign)!!.text = UserManager.getInstance().user?.userScoreSum.toString()
        // On pull-to-refresh the score is not read from the cache but left to getSignNumSuccess,
        // and finishRefresh(1000) closes the indicator after 1000 ms whether or not the two
        // requests have returned.
        view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setOnRefreshListener {
            GlideUtils.loadUrlImageRound(context!!, UserManager.getInstance().user?.headImage, view!!.findViewById(R.id.mIvHead)!!)
            view!!.findViewById<TextView>(R.id.mTvName)!!.text = UserManager.getInstance().user?.staffName
            view!!.findViewById<TextView>(R.id.mTvParty)!!.text = UserManager.getInstance().user?.partyName
            mPresenter.getSignNum()
            mPresenter.qryAccountInfo()
            view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).finishRefresh(1000)
        }
    }

    /**
     * Writing deptName into the cached user keeps later cache reads in initData and refresh
     * consistent with the server; the position fields are only stored, not shown here.
     */
    override fun qryAccountInfoSuccess(t: PostalDetailsBean) {
        view!!.findViewById<TextView>(R.id.mTvParty)!!.text = t.deptName
        UserManager.getInstance().user?.partyName = t.deptName
        UserManager.getInstance().user?.staffPosition = t.staffPosition
        UserManager.getInstance().user?.staffPositionName = t.staffPositionName

    }

    /**
     * Runs on every return to this screen, including the first after onViewCreated, so edits made
     * to the cached user elsewhere show up.
     */
    override fun onResume() {
        super.onResume()
        GlideUtils.loadUrlImageRound(context!!, UserManager.getInstance().user?.headImage, view!!.findViewById(R.id.mIvHead)!!)
        mPresenter.getSignNum()
        mPresenter.qryAccountInfo()
    }

    /**
     * The server string replaces whatever score the cache put there.
     */
    override fun getSignNumSuccess(t: String) {
        view!!.findViewById<TextView>(R.id.mTvSign)!!.text = t
    }

    /**
     * Header views and seven label items share this fragment as listener; onClick tells them apart
     * by id.
     */
    private fun initView() {
        view!!.findViewById<ImageView>(R.id.mIvSetting)!!.setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.mIvHead)!!.setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.mTvName)!!.setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.mTvParty)!!.setOnClickListener(this)
        view!!.findViewById<PersonalLabelItem>(R.id.mLove)!!.setOnClickListener(this)
        view!!.findViewById<PersonalLabelItem>(R.id.mIntegralScore)!!.setOnClickListener(this)
        view!!.findViewById<PersonalLabelItem>(R.id.mRongYu)!!.setOnClickListener(this)
        view!!.findViewById<PersonalLabelItem>(R.id.mIntegralRanking)!!.setOnClickListener(this)
        view!!.findViewById<PersonalLabelItem>(R.id.mIntegralGift)!!.setOnClickListener(this)
        view!!.findViewById<PersonalLabelItem>(R.id.mIntegralPlugin)!!.setOnClickListener(this)
        view!!.findViewById<PersonalLabelItem>(R.id.mIntegralFollow)!!.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        v?.let {
            //防抖
            if (ClickHelper.isNotFastClick()){
                // Only reached when ClickHelper does not treat the click as too fast; otherwise
                // the click is dropped.
                when (it.id) {
                    R.id.mIvSetting -> {
                        requireActivity().startActivity<SettingActivity>()
                    }
                    // Tapping the image, name or party opens the same screen.
                    R.id.mIvHead  , R.id.mTvName ,R.id.mTvParty-> {
                        requireActivity().startActivity<PersonalInfoActivity>()
                    }
                    R.id.mIntegralScore -> {
                        // Passes the score text currently on screen as the num extra, so the next
                        // screen gets either the cached sum or the last getSignNum result.
                        requireActivity().startActivity<MyPointForFeiXiActivity>("num" to view!!.findViewById<TextView>(R.id.mTvSign)!!.text.toString())
                    }
                    R.id.mIntegralRanking -> {
                        requireActivity().startActivity<PointsRankingActivity>()
                    }
                    R.id.mIntegralGift -> {
                        // BuildingEmptyActivity serves four items, told apart only by the title
                        // extra.
                        requireActivity().startActivity<BuildingEmptyActivity>("title" to "我的福利")
                    }
                    R.id.mIntegralPlugin -> {
                        requireActivity().startActivity<BuildingEmptyActivity>("title" to "工具包")
                    }
                    R.id.mIntegralFollow -> {
                        requireActivity().startActivity<BuildingEmptyActivity>("title" to "我的关注")
                    }
                    R.id.mLove -> {
                        requireActivity().startActivity<BuildingEmptyActivity>("title" to "我的收藏")
                    }
                    R.id.mRongYu -> {
                        requireActivity().startActivity<RongYuActivity>()
                    }
                }
            }
        }
    }

    /**
     * registerInBus(this) ties the subscription to this fragment so that Bus.unregister(this) in
     * onDestroy disposes it.
     */
    private fun initObserver() {
        Bus.bus.ofType(FinishActivityBus::class.java).subscribe {
            if (it.hasFinish){
                // Safe call because the fragment may no longer be attached to an activity when the
                // event arrives.
                activity?.finish()
            }
         }.registerInBus(this)

    }

    override fun onDestroy() {
        Bus.unregister(this)
        super.onDestroy()
    }



}

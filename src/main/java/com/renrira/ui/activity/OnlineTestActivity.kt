/*
 * Shows a screen of online tests as swipeable tabs. The "type" and "name" intent extras decide
 * which tabs appear and what the header title is. initView builds one OnlineTestFragment per title
 * in mTitleList and hands the same list to the pager adapter and to the tab strip, so pages and
 * tabs stay lined up by index. Dagger injection supplies the presenter before the view is attached
 * to it.
 */
package com.renrira.ui.activity

import android.content.Context
import android.graphics.Color
import android.support.v4.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ui.activity.BaseMvpActivity
import com.renrira.R
import com.renrira.adapter.OnlineTestViewPagerAdapter
import com.renrira.data.protocol.OnlineExamBean
import com.renrira.data.protocol.OnlineTestInfoBean
import com.renrira.injection.component.DaggerPartyWorldComponent
import com.renrira.injection.module.PartyWorldModule
import com.renrira.presenter.OnlineTestPresenter
import com.renrira.presenter.view.OnlineTestView
import com.renrira.ui.fragment.OnlineTestFragment

import kotlinx.android.synthetic.main.activity_online_test.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

@Route(path = "/TALPARTY/onLineTest")
class OnlineTestActivity : BaseMvpActivity<OnlineTestPresenter>(), OnlineTestView {
    private var mType = 0
    /**
     * Mutable list shared by the fragments, the pager adapter and the tab navigator. It must reach
     * its final contents before the fragments are built. For example, type 0 leaves two entries,
     * so index 0 becomes "执行中".
     */
    val mTitleList=arrayListOf("未开始","执行中","已结束")
    private val mFragments = ArrayList<Fragment>()

    override fun getLayoutId(): Int {
        return R.layout.activity_online_test;
    }

    override fun injectComponent() {
        DaggerPartyWorldComponent.builder()
            .activityComponent(mActivityComponent)
            .partyWorldModule(PartyWorldModule())
            .build()
            .inject(this)
        // The presenter is only assigned by the inject call above, so it can be linked to this
        // view only after that call.
        mPresenter.setMView(this)
    }

    override fun initView() {
        mType = intent.getIntExtra("type", 0)
        val name=intent.getStringExtra("name");

        // Type 0 has no "not started" tab
        if(mType==0){
            mHeaderBar.setTitle(name)
            // The tab is removed before the loop below so that no fragment is created for it and
            // the fragment indices still match the title indices.
            mTitleList.remove("未开始")
        }else{
            mHeaderBar.setTitle(name)
        }

        for (title in mTitleList) {
            // Each page gets its own tab title together with the shared type.
            mFragments.add(OnlineTestFragment.newInstance(title, mType))
        }
        mViewPager.adapter = OnlineTestViewPagerAdapter(supportFragmentManager, this, mFragments, mTitleList)
        mMagicIndicator.setBackgroundColor(Color.WHITE)

        val commonNavigator=CommonNavigator(this)
        // Adjust mode is on so the tab titles fill the width of the bar.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter=object :CommonNavigatorAdapter(){
            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator= LinePagerIndicator(context)
                indicator.mode=LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.setColors(resources.getColor(R.color.colorPrimary))
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView=SimplePagerTitleView(this@OnlineTestActivity)
                colorTransitionPagerTitleView.text=mTitleList[index]
                colorTransitionPagerTitleView.textSize=15f
                colorTransitionPagerTitleView.normalColor= resources.getColor(R.color.text_normal)
                colorTransitionPagerTitleView.selectedColor= resources.getColor(R.color.colorPrimary)
                colorTransitionPagerTitleView.setOnClickListener {
                    // Tapping a tab jumps the pager to the same index, which depends on the pager
                    // and titles sharing one order.
                    mViewPager.currentItem = index
                }
                return colorTransitionPagerTitleView
            }

            override fun getCount(): Int {
                // The tab count follows the same list as the pages, so it is two or three tabs.
                return mTitleList.size
            }

        }

        mMagicIndicator.navigator=commonNavigator
        // Binding makes the indicator follow pager swipes and scrolling, while the click listener
        // above covers the opposite direction.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager)

    }

    override fun initListener() {

    }

    override fun getOnlineTestListSuccess(t: OnlineTestInfoBean) {

    }

    override fun initData() {

    }

    override fun getOnlineExamSuccess(t: OnlineExamBean) {

    }

}

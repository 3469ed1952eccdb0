/*
 * Builds a two-tab questionnaire screen. One QuestionnaireFragment is created per title and placed
 * in a ViewPager through QuestionnairetViewPagerAdapter. A MagicIndicator tab strip, drawn by a
 * CommonNavigator, is then bound to that pager so swipes and tab taps stay in step. Dagger
 * injection supplies the presenter, which is then given this activity as its view. The data,
 * listener and result hooks are left empty.
 */
package com.evrivex.ui.activity

import android.content.Context
import android.graphics.Color
import android.support.v4.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ui.activity.BaseMvpActivity
import com.evrivex.R
import com.evrivex.data.protocol.Questionnaires
import com.evrivex.injection.component.DaggerQuestionnaireComponent
import com.evrivex.injection.module.QuestionnaireModule
import com.evrivex.presenter.QuestionnairePresenter
import com.evrivex.presenter.view.QuestionnaireView
import com.evrivex.ui.adapter.QuestionnairetViewPagerAdapter
import com.evrivex.ui.fragment.QuestionnaireFragment
import kotlinx.android.synthetic.main.activity_questionnaire_list.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 描述：问卷管理列表
 */
@Route(path = "/EvriVex/Questionnaire")
class QuestionnaireListActivity : BaseMvpActivity<QuestionnairePresenter>(), QuestionnaireView {

    /**
     * Filled in initView in the same order as mTitleList. Both the pager adapter and the navigator
     * read positions from these two lists, so they must stay the same length.
     */
    private val mFragments = ArrayList<Fragment>()
    private val mTitleList = arrayListOf<String>("未参加", "已参加")


    override fun getLayoutId(): Int {
        return R.layout.activity_questionnaire_list
    }

    override fun initView() {
        // Each title yields one fragment, so page i holds the fragment built from mTitleList[i].
        // For example, index 1 gets the second title.
        mTitleList.forEach { mFragments.add(QuestionnaireFragment.newInstance(it)) }
        mViewPager.adapter = QuestionnairetViewPagerAdapter(supportFragmentManager, this, mFragments, mTitleList)
        mMagicIndicator.setBackgroundColor(Color.WHITE)
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles evenly across the strip's width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount():Int {
                // The tab count comes from mTitleList, while the pager's page count comes from
                // mFragments. With two titles, both counts are 2.
                return mTitleList.size
            }

            override fun getTitleView(context: Context?, index:Int):IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(this@QuestionnaireListActivity)
                simplePagerTitleView.text = mTitleList[index]
                simplePagerTitleView.textSize = 15f
                simplePagerTitleView.setNormalColor(resources.getColor(R.color.text_normal))
                simplePagerTitleView.setSelectedColor(resources.getColor(R.color.colorPrimary))
                // A tap only moves the pager. The tab highlight follows through the binding set up
                // below.
                simplePagerTitleView.setOnClickListener{ mViewPager.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?):IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_WRAP_CONTENT sizes the underline to the title text rather than to the whole
                // tab.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.setColors(resources.getColor(R.color.colorPrimary))
                return indicator
            }
        }
        mMagicIndicator!!.navigator = commonNavigator
        // Forwards the pager's scroll and selection callbacks to the indicator, so the colours and
        // underline track swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager)
    }

    override fun injectComponent() {
        DaggerQuestionnaireComponent.builder().activityComponent(mActivityComponent)
                .questionnaireModule(QuestionnaireModule()).build().inject(this)
        // The presenter must already be injected by the line above, or this !! would throw. This
        // assignment lets the presenter call back into this activity.
        mPresenter!!.mView = this
    }

    override fun initData() {

    }

    override fun initListener() {
    }

    /**
     * The delivered list is ignored here; the pages do not come from this result.
     */
    override fun onResult(t: List<Questionnaires>) {

    }
}

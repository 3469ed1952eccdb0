/*
 * Shows two switchable panels: an embedded web page loaded through AgentWeb and a tabbed news area
 * whose tabs come from the presenter. On view creation the web panel is built and given a
 * JavaScript bridge, then the panel buttons get click handlers and the news categories are
 * requested. When the presenter answers, the fragment fills mDataList and mFragments, then wires a
 * ViewPager adapter and a MagicIndicator navigator that both read those lists. Links tapped in the
 * web page come back through the bridge and open a detail screen by route.
 */
package com.brivavel.ui.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface

import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.BaseConstant
import com.base.ext.onClick
import com.base.ext.setVisible
import com.base.ui.fragment.BaseMvpFragment
import com.base.utils.WebViewUtil
import com.just.agentweb.AgentWeb
import com.brivavel.R
import com.brivavel.adapter.TianJinViewPagerAdapter
import com.brivavel.data.protocol.BrivaVelBean
import com.brivavel.data.protocol.BrivaVelInformationBean
import com.brivavel.data.protocol.PostalLordeDorBannerBean
import com.brivavel.data.protocol.PostalLordeDorMessageNotificationBean
import com.brivavel.injection.component.DaggerBrivaVelComponent
import com.brivavel.injection.module.BrivaVelModule
import com.brivavel.presenter.BrivaVelPresenter
import com.brivavel.presenter.view.BrivaVelView

import kotlinx.android.synthetic.main.fragment_tianjin_dynamic.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * des:天津地区首页
 */

class TianJinDynamicFragment : BaseMvpFragment<BrivaVelPresenter>(), BrivaVelView {
    /**
     * Set in initView and released in onDestroyView, so teardown relies on initView having run.
     */
    private lateinit var web: AgentWeb
    override fun injectComponent() {
        DaggerBrivaVelComponent.builder()
                .activityComponent(mActivityComponent)
                .brivaVelModule(BrivaVelModule())
                .build().inject(this)
        // Lets presenter callbacks such as getInformationDetailsSuccess reach this fragment; it
        // must come after inject, which is what sets mPresenter.
        mPresenter.mView = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_tianjin_dynamic, container, false)
    }

    /**
     * Order matters: initView creates web first, and initListener fires the network request last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    override fun onDestroyView() {
        web.webLifeCycle.onDestroy()
        super.onDestroyView()
    }

    private fun initView() {
        // Builds the web view inside mLlContent; the page path and its enterprise_id query are
        // fixed.
        web = WebViewUtil.initWebView(
                activity as Activity,
                mLlContent,
                BaseConstant.ROOT_URL + "lqsw_website/index.html?enterprise_id=10000268"
        )
        web.agentWebSettings?.webSettings?.javaScriptEnabled = true
        // Exposes JsFinish to page scripts under the name zqreader, so the page can call
        // zqreader.openNewsDetail(path).
        web.jsInterfaceHolder
                ?.addJavaObject("zqreader", JsFinish(web, activity, mLlContent))
    }

    private fun initListener() {
        // The two buttons swap the visible panel and the active style: the chosen button gets 17sp
        // and #ffffff, the other 15sp and #F3DFDF.
        mTvWeb.onClick({
            mLlContent.setVisible(true)
            mLlInformation.setVisible(false)
            mTvWeb.setTextSize(17f)
            mTvOriginal.setTextSize(15f)
            mTvWeb.setTextColor(Color.parseColor("#ffffff"))
            mTvOriginal.setTextColor(Color.parseColor("#F3DFDF"))
        })
        mTvOriginal.onClick({
            mLlContent.setVisible(false)
            mLlInformation.setVisible(true)
            mTvWeb.setTextColor(Color.parseColor("#F3DFDF"))
            mTvWeb.setTextSize(15f)
            mTvOriginal.setTextSize(17f)
            mTvOriginal.setTextColor(Color.parseColor("#ffffff"))
        })
        // The result arrives asynchronously in getInformationDetailsSuccess.
        mPresenter.getInformationDetails()
    }

    private fun initData() {
    }

    //返回新闻页面Tab栏
    override fun getInformationDetailsSuccess(t: BrivaVelInformationBean) {
        Log.e("information", t.toString())
        // A null or empty list leaves existing tabs untouched; only a non-empty response clears
        // and rebuilds them.
        if (t.list != null && t.list!!.isNotEmpty()) {
            mDataList.clear()
            mFragments.clear()
            t.list?.let {
                for (newsBean in it) {
                    // Categories with no news items are skipped, so a response of three categories
                    // with one empty yields two tabs; title and id are copied from newsClassifyDO
                    // for the adapter and tab titles.
                    if (newsBean.list.isEmpty()) continue
                    newsBean.title = newsBean.newsClassifyDO.classifyName
                    newsBean.id = newsBean.newsClassifyDO.id
                    mDataList.add(newsBean)
                }
                //添加fragment
                for (data in mDataList) {
                    // One child fragment per kept category, in the same order, so page i matches
                    // mDataList[i].
                    mFragments.add(BrivaVelFragment.newInstance(data.id))
                }

                // childFragmentManager is used because the pages are nested inside this fragment.
                mViewPager.adapter = TianJinViewPagerAdapter(childFragmentManager, mTvOriginal.context, mFragments, mDataList)
                mMagicIndicator.setBackgroundColor(Color.WHITE)
                val commonNavigator = CommonNavigator(context)
                // With adjust mode off, titles keep their own width and the bar scrolls instead of
                // splitting evenly.
                commonNavigator.isAdjustMode = false
                commonNavigator.adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        return mDataList.size
                    }

                    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                        val simplePagerTitleView = SimplePagerTitleView(activity)
                        simplePagerTitleView.text = this@TianJinDynamicFragment.mDataList[index].title
                        simplePagerTitleView.textSize = 15f
                        simplePagerTitleView.normalColor = resources.getColor(R.color.text_normal)
                        simplePagerTitleView.selectedColor = resources.getColor(R.color.colorPrimary)
                        simplePagerTitleView.setOnClickListener {
                            // Tapping a title moves the pager; swipes move the indicator through
                            // ViewPagerHelper.bind below.
                            mViewPager.currentItem = index
                        }
                        return simplePagerTitleView
                    }

                    override fun getIndicator(context: Context?): IPagerIndicator {
                        val indicator = LinePagerIndicator(context)
                        // The underline is as wide as the title text.
                        indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                        indicator.setColors(resources.getColor(R.color.colorPrimary))
                        return indicator
                    }
                }
                mMagicIndicator.navigator = commonNavigator
                ViewPagerHelper.bind(mMagicIndicator, mViewPager)
            }
        }
    }

    override fun getBannerDataListSuccess(t: PostalLordeDorBannerBean) {
    }

    override fun getInformationListSuccess(t: BrivaVelInformationBean, refresh: Int) {
    }

    override fun getMessageNotification(t: PostalLordeDorMessageNotificationBean) {
    }

    /**
     * Bridge object called from page JavaScript; JavascriptInterface methods run off the main
     * thread.
     */
    class JsFinish(var web: AgentWeb?, var activity: FragmentActivity?, var viewGroup: ViewGroup) {
        @JavascriptInterface
        fun openNewsDetail(string: String) {
            Log.e("url", string)
            // Navigation is posted to the UI thread because the call arrives off it; a null
            // activity means nothing happens.
            activity?.runOnUiThread(
                    Runnable {
                        // The page's string is appended to the site base path and passed as
                        // htmlUrl, with a fixed title, to the routed screen.
                        ARouter.getInstance()
                                .build("/TIANJINALPartyWorld/PartyWorld")
                                .withString("htmlUrl", BaseConstant.ROOT_URL + "lqsw_website/$string")
                                .withString("title", "资讯详情").navigation()
                    }
            )
        }
    }

    /**
     * Filled in getInformationDetailsSuccess and read by both the pager adapter and the
     * navigator's getCount and getTitleView.
     */
    val mDataList = ArrayList<BrivaVelBean>()
    private val mFragments = ArrayList<Fragment>()
}

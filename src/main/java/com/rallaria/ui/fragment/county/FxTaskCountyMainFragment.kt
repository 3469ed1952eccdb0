/*
 * Shows a three-tab task-progress dashboard. Picking a tab in the category bar asks the presenter
 * for that type's data. The result callback fills that tab's four horizontal lists and shows only
 * that tab's content block. Twelve adapters are built once, four per tab, and bound to twelve
 * recycler views in initView; after that they are only refilled with replaceData. Twelve image
 * buttons open either a detail screen or a department list, each carrying the tab's type and a
 * second 0/1 flag, and twelve title views get a styled suffix once at view creation.
 */
package com.rallaria.ui.fragment.county

import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.base.common.HtmlTagHandler
import com.base.ext.gone
import com.base.ext.onClick
import com.base.ext.visible
import com.base.ui.fragment.BaseMvpFragment
import com.rallaria.R
import com.rallaria.data.protocol.PartyBeanList
import com.rallaria.injection.component.DaggerFxTaskComponent
import com.rallaria.injection.module.FxTaskModule
import com.rallaria.presenter.FxTaskCountyMainPresenter
import com.rallaria.presenter.view.FxTaskCountyMainView
import com.rallaria.ui.activity.county.FxTaskMainDepartmentListActivity
import com.rallaria.ui.activity.county.FxTaskMainThreeTargetDetailActivity
import com.rallaria.ui.adapter.FxTaskCireProgressAdapter
import com.rallaria.ui.adapter.FxTaskProgressAdapter
import com.rallaria.ui.adapter.FxTaskRedProgressAdapter
import com.rallaria.ui.weight.CategoryBean

import kotlinx.android.synthetic.main.fragment_fx_task_county_main.*

import net.lucode.hackware.magicindicator.buildins.UIUtil

import org.jetbrains.anko.support.v4.startActivity

class FxTaskCountyMainFragment : BaseMvpFragment<FxTaskCountyMainPresenter>(), FxTaskCountyMainView {


    /**
     * Type codes are sent to the presenter, matched in onQueryPartyBuildIndex and used as the
     * CategoryBean types, so a tab's selection comes back through the same string.
     */
    private val TYPE_PARTY = "0"
    private val TYPE_GOV = "1"
    private val TYPE_DEPT = "2"

    /**
     * Adapters 1–4 fill mContent1, 5–8 fill mContent2 and 9–12 fill mContent3. Within each group
     * the adapters take, in order: towns done ratios, county done ratios, towns red-lamp ranking
     * and county red-lamp ranking.
     */
    private val fxTaskProgressAdapter1 = FxTaskProgressAdapter(R.layout.item_task_progress, arrayListOf())
    private val fxTaskProgressAdapter2 = FxTaskProgressAdapter(R.layout.item_task_progress, arrayListOf())
    private val fxTaskProgressAdapter3 = FxTaskRedProgressAdapter(R.layout.item_task_progress_red, arrayListOf())
    private val fxTaskProgressAdapter4 = FxTaskRedProgressAdapter(R.layout.item_task_progress_red, arrayListOf())

    private val fxTaskProgressAdapter5 = FxTaskProgressAdapter(R.layout.item_task_progress, arrayListOf())
    /**
     * The second tab shows county done ratios with a circle-style adapter, and
     * onQueryPartyBuildIndex caps that list at 3 items instead of 10.
     */
    private val fxTaskProgressAdapter6 = FxTaskCireProgressAdapter(R.layout.item_task_progress_cire, arrayListOf())
    private val fxTaskProgressAdapter7 = FxTaskRedProgressAdapter(R.layout.item_task_progress_red, arrayListOf())
    private val fxTaskProgressAdapter8 = FxTaskRedProgressAdapter(R.layout.item_task_progress_red, arrayListOf())

    private val fxTaskProgressAdapter9 = FxTaskProgressAdapter(R.layout.item_task_progress, arrayListOf())
    private val fxTaskProgressAdapter10 = FxTaskProgressAdapter(R.layout.item_task_progress, arrayListOf())
    private val fxTaskProgressAdapter11 = FxTaskRedProgressAdapter(R.layout.item_task_progress_red, arrayListOf())
    private val fxTaskProgressAdapter12 = FxTaskRedProgressAdapter(R.layout.item_task_progress_red, arrayListOf())


    /**
     * Builds the Dagger component from the activity component and injects this fragment, which
     * assigns mPresenter.
     */
    override fun injectComponent() {
        DaggerFxTaskComponent.builder()
            .activityComponent(mActivityComponent)
            .fxTaskModule(FxTaskModule())
            .build().inject(this)
        // Registers this fragment as the presenter's view; this must follow inject, because
        // mPresenter is unset until then.
        mPresenter.mView = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result of super is discarded and this layout is returned instead. attachToRoot is
        // false because the container attaches the returned view itself.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_fx_task_county_main, container, false)

    }

    /**
     * Order matters: initView binds the adapters and the tab callback before iniData sends the
     * first query, so the first result lands in adapters that are already attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        iniData()
    }


    private fun initView() {

        // List order sets the tab order. The selection callback passes only each bean's type
        // string on to getDatas.
        val list = arrayListOf(
            CategoryBean(TYPE_PARTY, "党建重点任务", 0, true),
            CategoryBean(TYPE_GOV, "发展重点任务"),
            CategoryBean(TYPE_DEPT, "本单位重点任务")
        )

        // Every tab selection sends a new presenter query, so switching back to a tab loads its
        // data again rather than reusing earlier results.
        mCategory.setDatas(list) {
            getDatas(it.type)
        }

        mRecyclerView1.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mRecyclerView2.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        mRecyclerView3.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mRecyclerView4.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        mRecyclerView5.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mRecyclerView6.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        mRecyclerView7.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mRecyclerView8.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        mRecyclerView9.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mRecyclerView10.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        mRecyclerView11.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mRecyclerView12.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        mRecyclerView1.adapter = fxTaskProgressAdapter1
        mRecyclerView2.adapter = fxTaskProgressAdapter2
        mRecyclerView3.adapter = fxTaskProgressAdapter3
        mRecyclerView4.adapter = fxTaskProgressAdapter4

        mRecyclerView5.adapter = fxTaskProgressAdapter5
        mRecyclerView6.adapter = fxTaskProgressAdapter6
        mRecyclerView7.adapter = fxTaskProgressAdapter7
        mRecyclerView8.adapter = fxTaskProgressAdapter8

        mRecyclerView9.adapter = fxTaskProgressAdapter9
        mRecyclerView10.adapter = fxTaskProgressAdapter10
        mRecyclerView11.adapter = fxTaskProgressAdapter11
        mRecyclerView12.adapter = fxTaskProgressAdapter12

        // setTextStyle appends to whatever text the view holds at that moment, so each view must
        // be styled only once or the suffix repeats.
        setTextStyle(mTv1)
        setTextStyle(mTv2)
        setTextStyle(mTv3)
        setTextStyle(mTv4)
        setTextStyle(mTv5)
        setTextStyle(mTv6)
        setTextStyle(mTv7)
        setTextStyle(mTv8)
        setTextStyle(mTv9)
        setTextStyle(mTv10)
        setTextStyle(mTv11)
        setTextStyle(mTv12)

    }

    private fun initListener() {
        mIv1.onClick {
            // The detail screen gets the tab type and flag as Strings ("0", "1", "2"). The
            // department list below gets the same values as Int extras under "type" and
            // "unitType".
            FxTaskMainThreeTargetDetailActivity.start(activity!!, "0", "0")
        }

        mIv2.onClick {
            FxTaskMainThreeTargetDetailActivity.start(activity!!, "0", "1")
        }

        mIv3.onClick {
            // Int extras: type 0 is the party tab, and unitType 0 here versus 1 for mIv4 tells the
            // two buttons apart.
            startActivity<FxTaskMainDepartmentListActivity>("type" to 0, "unitType" to 0)
        }

        mIv4.onClick {
            startActivity<FxTaskMainDepartmentListActivity>("type" to 0, "unitType" to 1)
        }

        mIv5.onClick {
            FxTaskMainThreeTargetDetailActivity.start(activity!!, "1", "0")
        }

        mIv6.onClick {
            FxTaskMainThreeTargetDetailActivity.start(activity!!, "1", "1")
        }

        mIv7.onClick {
            startActivity<FxTaskMainDepartmentListActivity>("type" to 1, "unitType" to 0)
        }

        mIv8.onClick {
            startActivity<FxTaskMainDepartmentListActivity>("type" to 1, "unitType" to 1)
        }

        mIv9.onClick {
            FxTaskMainThreeTargetDetailActivity.start(activity!!, "2", "0")
        }

        mIv10.onClick {
            FxTaskMainThreeTargetDetailActivity.start(activity!!, "2", "1")
        }

        mIv11.onClick {
            startActivity<FxTaskMainDepartmentListActivity>("type" to 2, "unitType" to 0)
        }

        mIv12.onClick {
            startActivity<FxTaskMainDepartmentListActivity>("type" to 2, "unitType" to 1)
        }

    }

    private fun iniData() {
        showLoading()
        // The first load always requests the party tab, whatever the category bar shows.
        getDatas(TYPE_PARTY)
    }


    /**
     * Passes the type straight to the presenter; the result comes back through
     * onQueryPartyBuildIndex with the type echoed.
     */
    private fun getDatas(type: String) {
        mPresenter.queryPartyBuildIndex(type)
    }

    /**
     * Routes by the echoed type: it refills that tab's four adapters and makes its block the only
     * visible one, while any other type string changes nothing. take(n) caps each list at 10
     * done-ratio items or 5 red-lamp items; for example, 14 towns show the first 10 and 3 towns
     * show all 3.
     */
    override fun onQueryPartyBuildIndex(type: String, t: PartyBeanList) {
        if (type == TYPE_PARTY) {
            fxTaskProgressAdapter1.replaceData(t.townsNodesDoneRatioList.take(10))
            fxTaskProgressAdapter2.replaceData(t.countyNodesDoneRatioList.take(10))
            fxTaskProgressAdapter3.replaceData(t.townsNodesRedLampRankingList.take(5))
            fxTaskProgressAdapter4.replaceData(t.countyNodesRedLampRankingList.take(5))
            mContent1.visible()
            mContent2.gone()
            mContent3.gone()
        } else if (type == TYPE_GOV) {
            fxTaskProgressAdapter5.replaceData(t.townsNodesDoneRatioList.take(10))
            // The circle adapter keeps only the first 3 county entries.
            fxTaskProgressAdapter6.replaceData(t.countyNodesDoneRatioList.take(3))
            fxTaskProgressAdapter7.replaceData(t.townsNodesRedLampRankingList.take(5))
            fxTaskProgressAdapter8.replaceData(t.countyNodesRedLampRankingList.take(5))
            mContent1.gone()
            mContent2.visible()
            mContent3.gone()
        } else if (type == TYPE_DEPT) {
            fxTaskProgressAdapter9.replaceData(t.townsNodesDoneRatioList.take(10))
            fxTaskProgressAdapter10.replaceData(t.countyNodesDoneRatioList.take(10))
            fxTaskProgressAdapter11.replaceData(t.townsNodesRedLampRankingList.take(5))
            fxTaskProgressAdapter12.replaceData(t.countyNodesRedLampRankingList.take(5))
            mContent1.gone()
            mContent2.gone()
            mContent3.visible()
        }
    }

    /**
     * Wraps the view's current text in custom myfont tags that HtmlTagHandler parses. The title is
     * drawn at 16dp in dark gray, followed by a 12dp lighter "(实时更新)" suffix.
     */
    private fun setTextStyle(view: TextView) {
        val string: String = view.text.toString()
        // Sizes are turned into pixels for the tag's px unit; at density 3, for example, 16dp
        // becomes 48px and 12dp becomes 36px.
        var string0size: Int = UIUtil.dip2px(activity, 16.0)
        var string1size: Int = UIUtil.dip2px(activity, 12.0)
        // The fromHtml overload with a flags argument exists only from API 24 (N). Older devices
        // use the three-argument overload, which has no flags and parses the same markup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.text = Html.fromHtml(
                "<myfont  color='#ff333333' size ='${string0size}px' >$string</myfont><myfont size ='${string1size}px' color='#999999'> (实时更新)</myfont>",
                Html.FROM_HTML_MODE_LEGACY,
                null,
                HtmlTagHandler("myfont")
            )
        } else {
            view.text = Html.fromHtml(
                "<myfont  color='#ff333333' size ='${string0size}px' >$string</myfont><myfont size ='${string1size}px' color='#999999'> (实时更新)</myfont>",
                null,
                HtmlTagHandler("myfont")
            )
        }
    }
}

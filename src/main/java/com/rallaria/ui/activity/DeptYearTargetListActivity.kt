/*
 * Shows one department's yearly tasks as four tabbed pages, each a DeptYearTargetItemFragment for
 * one task category, with a MagicIndicator tab strip bound to a ViewPager. onCreate reads the
 * extras written by start, falling back to the field defaults, and then builds the tab navigator,
 * the fragments and the pager adapter in that order. The titles and fragments lists share index
 * order, so tab i shows titles[i] over fragment i. The header's right view opens the search
 * screen, but only when every fragment reports its data prepared.
 */
package com.rallaria.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle

import com.base.ext.onClick
import com.base.ui.activity.BaseActivity
import com.base.ui.adapter.BaseFragmentPagerAdapter
import com.rallaria.R
import com.rallaria.ui.fragment.year.DeptYearTargetItemFragment

import kotlinx.android.synthetic.main.activity_deptyeartargetlist.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import org.jetbrains.anko.startActivity

class DeptYearTargetListActivity:BaseActivity(){

    /**
     * Header title used when the intent carries no "deptName" extra.
     */
    private  var deptName:String = "年度任务清单"
    private  var deptId:Int = 0
    /**
     * Not used by this activity itself; it is passed unchanged to every fragment.
     */
    private var type:Int = 0

    /**
     * Filled in onCreate in the same order as titles, so position i in both lists describes the
     * same tab.
     */
    private val fragments = arrayListOf<DeptYearTargetItemFragment>()
    /**
     * The size of this list sets the tab count and the offscreen limit, while the fragments are
     * built from indices 0 to 3, so the two must stay in step.
     */
    internal val titles = arrayListOf(
            "党建重点任务",
            "发展重点任务",
            "本单位重点任务",
            "履职带动"
            )

    companion object {
        // These extra keys must match the ones onCreate reads back.
        fun start(context:Context,deptName:String,deptId:Int,type:Int) = context.startActivity<DeptYearTargetListActivity>("deptName" to deptName,"deptId" to deptId,"type" to type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deptyeartargetlist)

        // getStringExtra returns null when the extra is absent, and the elvis operator keeps the
        // default title in that case.
        deptName = intent.getStringExtra("deptName") ?: deptName
        deptId = intent.getIntExtra("deptId",deptId)
        type = intent.getIntExtra("type",type)

        mHeaderBar.setTitle(deptName)

        val navigator = CommonNavigator(mContext)
        // With adjust mode off, each title keeps its own width instead of sharing the strip width
        // equally.
        navigator.isAdjustMode = false
        navigator.adapter = object : CommonNavigatorAdapter(){
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 1
                indicator.setColors(Color.parseColor("#AAFFFFFF"))
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(mContext)
                titleView.text = titles[index]
                titleView.textSize = 15.0f
                titleView.normalColor = Color.parseColor("#AAFFFFFF")
                titleView.selectedColor = Color.parseColor("#FFFFFF")
                // A title tap moves the pager, and ViewPagerHelper.bind below handles the other
                // direction, from pager scroll to indicator.
                titleView.setOnClickListener {
                    mViewPager.currentItem = index
                }
                return titleView
            }

        }
        mMagicIndicator.navigator = navigator

        // All four fragments get the same deptId and type, and differ only in their category
        // constant and title.
        val fragment1 = DeptYearTargetItemFragment.newInstance(deptId,DeptYearTargetItemFragment.TYPE_PARTY,type,titles[0])
        val fragment2 = DeptYearTargetItemFragment.newInstance(deptId,DeptYearTargetItemFragment.TYPE_GOV,type,titles[1])
        val fragment3 = DeptYearTargetItemFragment.newInstance(deptId,DeptYearTargetItemFragment.TYPE_DEPT,type,titles[2])
        val fragment4 = DeptYearTargetItemFragment.newInstance(deptId,DeptYearTargetItemFragment.TYPE_DUTY,type,titles[3])

        fragments.add(fragment1)
        fragments.add(fragment2)
        fragments.add(fragment3)
        fragments.add(fragment4)

        val pagerAdapter = BaseFragmentPagerAdapter(supportFragmentManager)
        pagerAdapter.setData(fragments)
        mViewPager.adapter = pagerAdapter
        // With four pages and a limit of four, every fragment stays alive after it is created.
        // This lets each one load and keep its data, which the search-button check depends on.
        mViewPager.offscreenPageLimit = titles.size

        ViewPagerHelper.bind(mMagicIndicator, mViewPager)

        // Open the search page only once every tab has finished loading its data
        mHeaderBar.rightView.onClick {
            // Starts at true and is ANDed with each fragment's readiness, and the infix and still
            // asks every fragment. For example, if fragment 3 returns false, status ends false and
            // the tap does nothing, with no message shown.
            var status  = true
            for(fragment in fragments){
                status = status and fragment.isDataPrepared()
            }
            if(status){
                // Only the name and id are forwarded; type is not passed to the search screen.
                DeptYearTargetSearchActivity.start(mContext,deptName,deptId)
            }
        }

    }

}

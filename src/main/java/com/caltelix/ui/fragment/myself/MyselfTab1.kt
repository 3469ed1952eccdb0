/*
 * Shows a three-column grid of ten titled icon tiles under a header bar and a header view, and
 * opens a routed screen when a tile is tapped. onViewCreated runs setup in a fixed order: the
 * RecyclerView and adapter are built, then the tile list is filled and handed to the adapter, then
 * the click handler is attached. The tile list field is shared by the data step and the click
 * handler, which maps a tapped position back to a title and picks an ARouter path from it.
 */
package com.caltelix.ui.fragment.myself

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.launcher.ARouter
import com.caltelix.R
import com.caltelix.data.ModelBean
import com.caltelix.ui.adapter.TabItemsAdapter
import com.base.ui.fragment.BaseFragment
import com.base.widgets.HeaderBar

class MyselfTab1: BaseFragment() {

    /**
     * Created in initView and read by both initData and initListener, so it has to be assigned
     * before either of them runs.
     */
    private lateinit var partyWorldAdapter: TabItemsAdapter
    /**
     * Holds the tiles in display order, and the click handler indexes into it by position, so its
     * order must match what was given to the adapter. It shares its name with the standard
     * arrayListOf function, but calls with arguments still resolve to that function.
     */
    private lateinit var arrayListOf:List<ModelBean>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_party_world, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: initView creates the lateinit adapter that initData and initListener
        // use, so running either of those first throws UninitializedPropertyAccessException.
        initView()
        initData()
        initListener()
    }

    private fun initListener() {
        // Dispatch is by the tile's exact title text, so each case string must equal the title
        // given in initData. Because the when has no else branch, a title with no matching case
        // does nothing.
        partyWorldAdapter.setOnItemClickListener { adapter, view, position ->
            when (arrayListOf[position].title) {
                "先锋E站" -> {
                    ARouter.getInstance().build("/TLVPIONEERESTAND/PIONEERESTAND").navigation()
                }
                "先锋义行" -> {
                    ARouter.getInstance().build("/TLVPioneerYiXing/PioneerYiXing").navigation()
                }
                "先锋课堂" -> {
                    ARouter.getInstance().build("/TLVPioneerClassroom/PioneerClassroom").navigation()
                }
                "先锋动态" -> {

                }
                "先锋红榜" -> {
                    ARouter.getInstance().build("/TLVPioneerInventory/PioneerInventory").navigation()
                }
                "先锋传承" -> {
                    ARouter.getInstance().build("/TLVPioneerHeritage/PioneerHeritage").navigation()
                }
                "党务管理" -> {
                    ARouter.getInstance().build("/TLVPartyTransactionManage/PartyTransactionManage").navigation()
                }
                "党务百科" -> {
                    ARouter.getInstance().build("/TLVThePartyAn/ThePartyAn").navigation()
                }
                "党务公开" -> {
                    ARouter.getInstance().build("/TLVOIPA/OIPA").navigation()
                }
                "党费缴纳" -> {
                    ARouter.getInstance().build("/TLVPartyMoneyPay/PartyMoneyPay").navigation()
                }
            }
        }
    }

    private fun initData() {
        // The view!! call can use the fragment's view here because this runs from onViewCreated,
        // after onCreateView has returned the inflated layout.
        view!!.findViewById<HeaderBar>(R.id.mHeaderBar).setTitle("组织平台")
        // In the three-column grid, these ten tiles fill rows of 3, 3, 3 and 1.
        arrayListOf = arrayListOf(ModelBean("先锋E站", R.drawable.organization_1),
            ModelBean("先锋义行", R.drawable.organization_2),
            ModelBean("先锋课堂", R.drawable.organization_3),
            ModelBean("先锋动态", R.drawable.organization_4),
            ModelBean("先锋红榜", R.drawable.organization_5),
            ModelBean("先锋传承", R.drawable.organization_6),
            ModelBean("党务管理", R.drawable.organization_7),
            ModelBean("党务百科", R.drawable.organization_8),
            ModelBean("党务公开", R.drawable.organization_9),
            ModelBean("党费缴纳", R.drawable.organization_10))
        partyWorldAdapter.addData(arrayListOf)

    }

    private fun initView() {
        // A span count of 3 lays the tiles out in three columns. The adapter starts with an empty
        // list and receives its tiles later, in initData.
        view!!.findViewById<RecyclerView>(R.id.mPartyWorldRecyclerView).layoutManager = GridLayoutManager(activity, 3)
        partyWorldAdapter = TabItemsAdapter(R.layout.item_party_world, arrayListOf())
        val headerView: View = View.inflate(context, R.layout.header, null)
        // The header is inflated without a parent and added ahead of the tiles.
        partyWorldAdapter.addHeaderView(headerView)
        view!!.findViewById<RecyclerView>(R.id.mPartyWorldRecyclerView).adapter = partyWorldAdapter
    }
}

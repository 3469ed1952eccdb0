/*
 * Shows a three-column grid of ten organization tiles below a header view, and opens an ARouter
 * path chosen by the tapped tile's title. The adapter starts empty and gets the tile list appended
 * once. When a tile is clicked, it is looked up by position in that same list, so the list and the
 * adapter data must keep one order.
 */
package com.caltelix.ui.fragment.zwy

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.caltelix.R
import com.caltelix.data.ModelBean
import com.caltelix.ui.adapter.TabItemsAdapter
import com.base.ui.fragment.BaseFragment
import kotlinx.android.synthetic.main.fragment_party_world.*

class ZWYTab1 : BaseFragment() {
    // Created in initView; because the property is lateinit, any use before that throws.
    private lateinit var partyWorldAdapter: TabItemsAdapter
    // Tiles in display order; initData fills it and the click listener indexes it by position.
    private lateinit var arrayListOf: MutableList<ModelBean>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_party_world, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initData and initListener both use the adapter that initView creates, and
        // the listener reads the list that initData fills.
        initView()
        initData()
        initListener()
    }

    private fun initListener() {
        // The when has no else branch, so a title not listed here is ignored; each matched branch
        // builds and navigates to a fixed route.
        partyWorldAdapter.setOnItemClickListener { adapter, _, position ->
            when (arrayListOf[position].title) {
                "先锋E站" -> ARouter.getInstance().build("/TLVPIONEERESTAND/PIONEERESTAND").navigation()
                "先锋义行" -> ARouter.getInstance().build("/TLVPioneerYiXing/PioneerYiXing").navigation()
                "先锋红榜" -> ARouter.getInstance().build("/TLVPioneerInventory/PioneerInventory").navigation()
                "先锋传承" ->ARouter.getInstance().build("/TLVPioneerHeritage/PioneerHeritage").navigation()

                "党务百科" -> ARouter.getInstance().build("/TLVThePartyAn/ThePartyAn").navigation()
                "党务公开" -> ARouter.getInstance().build("/TLVOIPA/OIPA").navigation()
                "党费缴纳" -> ARouter.getInstance().build("/TLVPartyMoneyPay/PartyMoneyPay").navigation()
                "党务管理" -> ARouter.getInstance().build("/TLVPartyTransactionManage/PartyTransactionManage").navigation()

                "先锋课堂", "先锋动态" -> {
                }

            }
        }
    }

    private fun initData() {
        mHeaderBar.setTitle("组织平台")
        arrayListOf = arrayListOf(
            ModelBean("先锋E站", R.drawable.organization_1),
            ModelBean("先锋义行", R.drawable.organization_2),
            ModelBean("先锋课堂", R.drawable.organization_3),
            ModelBean("先锋动态", R.drawable.organization_4),
            ModelBean("先锋红榜", R.drawable.organization_5),
            ModelBean("先锋传承", R.drawable.organization_6),
            ModelBean("党务管理", R.drawable.organization_7),
            ModelBean("党务百科", R.drawable.organization_8),
            ModelBean("党务公开", R.drawable.organization_9),
            ModelBean("党费缴纳", R.drawable.organization_10)
        )
        // Appends all ten tiles to the adapter's initially empty list.
        partyWorldAdapter.addData(arrayListOf)
    }

    private fun initView() {
        mPartyWorldRecyclerView.layoutManager = GridLayoutManager(activity, 3)
        // Starts with an empty list so that initData can append the tiles.
        partyWorldAdapter = TabItemsAdapter(R.layout.item_party_world, ArrayList())
        val headerView = View.inflate(context, R.layout.header, null)
        partyWorldAdapter.addHeaderView(headerView)
        mPartyWorldRecyclerView.adapter = partyWorldAdapter

    }
}

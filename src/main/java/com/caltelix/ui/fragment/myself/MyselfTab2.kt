/*
 * Shows a three-column grid of seven titled icon tiles under a header bar and a header view, and
 * opens an ARouter path when a tile is tapped. Setup runs in onViewCreated as view, then data,
 * then listener, because the later two steps read the adapter created in the first. The click
 * handler reads the shared tile list by position and chooses a path from the tile's title.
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

class MyselfTab2: BaseFragment() {

    /**
     * Assigned in initView, before initData adds the tiles and before initListener attaches the
     * click handler.
     */
    private lateinit var partyWorldAdapter: TabItemsAdapter
    /**
     * Holds the tiles in display order, and the click handler reads it by position. Its name
     * matches the standard arrayListOf function, but the call with arguments in initData still
     * resolves to that function.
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
        // Reordering these calls throws UninitializedPropertyAccessException, since initData and
        // initListener use the adapter made in initView.
        initView()
        initData()
        initListener()
    }

    private fun initListener() {
        // Dispatch is by exact title text, so renaming a tile in initData needs the same change
        // here. Titles with no matching case fall through the when with no effect.
        partyWorldAdapter.setOnItemClickListener { adapter, view, position ->
            when (arrayListOf[position].title) {
                "培训学习" -> {
                    ARouter.getInstance().build("/LordeDor/lordeDor").navigation()
                }
                "投票选举" -> {
                    ARouter.getInstance().build("/TALPARTY/onLineTest").navigation()
                }
                "问卷调查" -> {
                    ARouter.getInstance().build("/EvriVex/Questionnaire").navigation()
                }
                "党员发展" -> {
                    ARouter.getInstance().build("/TLVPartyApply/PartyApply").navigation()
                }
                "建言献策" -> {
                    ARouter.getInstance().build("/TLVSuggestion/Suggestion").navigation()
                }
                "宣传咨询" -> {
                    ARouter.getInstance().build("/PartyPropaganda/partyPropaganda").navigation()
                }
                "互动交流" -> {
                    ARouter.getInstance().build("/CydeZo/Chat").navigation()
                }
            }
        }
    }

    private fun initData() {
        // In the three-column grid, these seven tiles give rows of 3, 3 and 1.
        arrayListOf = arrayListOf(
            ModelBean("培训学习", R.drawable.township1),
            ModelBean("投票选举", R.drawable.township3),
            ModelBean("问卷调查", R.drawable.township4),
            ModelBean("党员发展", R.drawable.township7),
            ModelBean("建言献策", R.drawable.township8),
            ModelBean("宣传咨询", R.drawable.township11),
            ModelBean("互动交流", R.drawable.township12)
        )
        partyWorldAdapter.addData(arrayListOf)

    }

    private fun initView() {
        // Unlike MyselfTab1, the header bar title is set here in initView. The view is present at
        // this point because this runs from onViewCreated.
        view!!.findViewById<HeaderBar>(R.id.mHeaderBar).setTitle("乡镇平台")
        val headerView: View = View.inflate(context, R.layout.header, null)
        view!!.findViewById<RecyclerView>(R.id.mPartyWorldRecyclerView).layoutManager = GridLayoutManager(activity, 3)
        // The adapter starts empty, and initData later supplies the tiles through addData.
        partyWorldAdapter = TabItemsAdapter(R.layout.item_party_world, arrayListOf())
        // The header view, inflated without a parent, is placed ahead of the tiles.
        partyWorldAdapter.addHeaderView(headerView)
        view!!.findViewById<RecyclerView>(R.id.mPartyWorldRecyclerView).adapter = partyWorldAdapter
    }



}

/*
 * Shows a four-column grid of fourteen township tiles below a header view, and on a tap opens
 * TemplateActivity with that tile's title and a matching image. onViewCreated creates the adapter,
 * then appends the tile list, then attaches the click listener, which looks the tile up by
 * position in the same list. Each tile's grid icon comes from a townshipN drawable, while the
 * opened screen shows the towndataN drawable with the same N.
 */
package com.caltelix.ui.fragment.zwy

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caltelix.R
import com.caltelix.data.ModelBean
import com.caltelix.ui.adapter.TabItemsAdapter
import com.base.ui.fragment.BaseFragment
import kotlinx.android.synthetic.main.fragment_party_world.*
import org.jetbrains.anko.startActivity

class ZWYTab2 : BaseFragment() {
    var themeId: Int = R.style.picture_default_style
    /**
     * Created in initView; it is lateinit, so it must not be touched earlier.
     */
    private lateinit var partyWorldAdapter: TabItemsAdapter
    /**
     * Tiles in display order; the click listener indexes it by position, so it must match the
     * adapter data.
     */
    private lateinit var arrayListOf: MutableList<ModelBean>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_party_world, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    private fun initListener() {
        // Maps the tapped title to its screen; for example the third tile, "投票选举", shown with
        // township3, opens with towndata3. Titles not listed fall through with no action.
        partyWorldAdapter.setOnItemClickListener { _, _, position ->
            when (arrayListOf[position].title) {
                "党建课堂" -> startActivity("党建课堂", R.drawable.towndata1)
                "在线评测" -> startActivity("在线评测", R.drawable.towndata2)
                "投票选举" -> {
                    startActivity("投票选举", R.drawable.towndata3)
                }
                "问卷调查" -> startActivity("问卷调查", R.drawable.towndata4)
                "会议管理" -> startActivity("会议管理", R.drawable.towndata5)
                "请假管理" -> startActivity("请假管理", R.drawable.towndata6)
                "党员发展" -> startActivity("党员发展", R.drawable.towndata7)
                "建言献策" -> startActivity("建言献策", R.drawable.towndata8)
                "书记信箱" -> startActivity("书记信箱", R.drawable.towndata9)
                "乡镇宣言" -> startActivity("乡镇宣言", R.drawable.towndata10)
                "最新资讯" -> startActivity("最新资讯", R.drawable.towndata11)
                "在线交流" -> startActivity("在线交流", R.drawable.towndata12)
                "通讯录" -> startActivity("通讯录", R.drawable.towndata13)
                "社区论坛" -> startActivity("社区论坛", R.drawable.towndata14)
            }
        }
    }

    // Opens TemplateActivity with the given title and image resource id
    private fun startActivity(title: String, i: Int) {
        // Anko puts each pair into the intent as an extra; the "title" and "id" keys must match
        // what TemplateActivity reads.
        requireActivity().startActivity<TemplateActivity>(
            "title" to title,
            "id" to i
        )
    }

    private fun initData() {
        mHeaderBar.setTitle("组织平台")
        arrayListOf = arrayListOf(
            ModelBean("党建课堂", R.drawable.township1),
            ModelBean("在线评测", R.drawable.township2),
            ModelBean("投票选举", R.drawable.township3),
            ModelBean("问卷调查", R.drawable.township4),
            ModelBean("会议管理", R.drawable.township5),
            ModelBean("请假管理", R.drawable.township6),
            ModelBean("党员发展", R.drawable.township7),
            ModelBean("建言献策", R.drawable.township8),
            ModelBean("书记信箱", R.drawable.township9),
            ModelBean("乡镇宣言", R.drawable.township10),
            ModelBean("最新资讯", R.drawable.township11),
            ModelBean("在线交流", R.drawable.township12),
            ModelBean("通讯录", R.drawable.township13),
            ModelBean("社区论坛", R.drawable.township14)
        )
        // Appends all fourteen tiles to the adapter's initially empty list.
        partyWorldAdapter.addData(arrayListOf)
    }

    private fun initView() {
        // Four columns here, against three in ZWYTab1, which shares this layout and adapter setup.
        mPartyWorldRecyclerView.layoutManager = GridLayoutManager(activity, 4)
        partyWorldAdapter = TabItemsAdapter(R.layout.item_party_world, ArrayList())
        val headerView = View.inflate(context, R.layout.header, null)
        partyWorldAdapter.addHeaderView(headerView)
        mPartyWorldRecyclerView.adapter = partyWorldAdapter
    }
}

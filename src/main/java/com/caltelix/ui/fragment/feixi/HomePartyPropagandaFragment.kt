/*
 * Shows a vertical list of grouped entries, where an integer "type" argument chooses which groups
 * appear. newInstance stores that type in the fragment's arguments. Once the view exists,
 * onViewCreated sets up the RecyclerView and its PartyPropagandaAdapter. initData then rebuilds
 * mDataList from hard-coded groups and hands it to the adapter. Each group is a PartyBean holding
 * a title, a list of ModelBean label and icon pairs, and a group icon. initView must run before
 * initData, because initData uses the lateinit adapter.
 */
package com.caltelix.ui.fragment.feixi

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.caltelix.R
import com.caltelix.data.ModelBean
import com.caltelix.data.PartyBean
import com.caltelix.ui.adapter.PartyPropagandaAdapter
import com.base.ui.fragment.BaseFragment
import kotlinx.android.synthetic.main.fragment_party_propaganda.*

class HomePartyPropagandaFragment : BaseFragment() {

    companion object {
        /**
         * Stores type under the "type" key, which initData reads back; only 0 and 1 produce any
         * groups.
         */
        fun newInstance(type: Int): HomePartyPropagandaFragment {
            val fragment = HomePartyPropagandaFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }


    // Assigned only in initView, so reading it before then throws
    // UninitializedPropertyAccessException.
    private lateinit var mAdapter: PartyPropagandaAdapter
    // The same list instance is passed to the adapter at construction and again to replaceData,
    // and initData clears and refills it in place.
    val mDataList = ArrayList<PartyBean>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_party_propaganda, container, false)
    }

    // The order matters: initView wires mRecyclerView, which exists only after inflation, and
    // creates mAdapter; initData then calls replaceData on that adapter.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        // Clearing first keeps a repeated call from appending the same groups a second time.
        mDataList.clear()
        arguments?.let {
            // get returns the stored value as Any?, and it still equals the Int literals 0 and 1
            // put in by newInstance; a missing key or null arguments leaves the list empty.
            when (it.get("type")) {
                // Type 0 builds three groups holding 12, 3 and 7 entries.
                0 -> {
                    //学习网站
                    val mList = ArrayList<ModelBean>()
                    mList.add(ModelBean("共产党员网", R.mipmap.icon_gongchandanguanwang))
                    mList.add(ModelBean("人民日报", R.mipmap.icon_renminribao))
                    mList.add(ModelBean("学习强国", R.mipmap.icon_xuexiqiangguo))
                    mList.add(ModelBean("新华网", R.mipmap.icon_xinhuawang))
                    mList.add(ModelBean("求是网", R.mipmap.icon_qiushiwang))
                    mList.add(ModelBean("中国组织人事报", R.mipmap.icon_zhongguozuzhi))
                    mList.add(ModelBean("半月谈", R.mipmap.icon_banyuetan))
                    mList.add(ModelBean("安徽先锋网", R.mipmap.icon_anhui))
                    mList.add(ModelBean("合肥先锋网", R.mipmap.icon_anhui))
                    mList.add(ModelBean("肥西先锋网", R.mipmap.icon_anhui))
                    mList.add(ModelBean("合肥日报", R.mipmap.icon_feixiribao))
                    mList.add(ModelBean("肥西报", R.mipmap.icon_feixibao))
                    mDataList.add(PartyBean("学习网站", mList, R.mipmap.icon_xuexiwangzhan))
                    //组织生活
                    val mList2 = ArrayList<ModelBean>()
                    mList2.add(ModelBean("党务清单", R.mipmap.icon_dangwuqingdan))
                    mList2.add(ModelBean("风采展示", R.mipmap.icon_chengguozhanshi))
                    mList2.add(ModelBean("核查通告", R.mipmap.icon_hechatonggao))
                    mDataList.add(PartyBean("组织生活", mList2, R.mipmap.icon_zuzishenghuo))
                    //其他
                    val mList4 = ArrayList<ModelBean>()
                    mList4.add(ModelBean("他山之石", R.mipmap.icon_tashanzhishi))
                    mList4.add(ModelBean("今日开讲", R.mipmap.icon_jinrikaijiang))
                    mList4.add(ModelBean("学习心得", R.mipmap.icon_xuexixindei))
                    mList4.add(ModelBean("百村展示", R.mipmap.icon_baichunzhanshi))

                    val mList5 = ArrayList<ModelBean>()
                    mList5.add(ModelBean("表彰通报", R.mipmap.icon_biaozhangtongbao))
                    mList5.add(ModelBean("党员投票", R.mipmap.icon_dangyuantoupiao))
                    mList5.add(ModelBean("问卷调查", R.mipmap.icon_wenjuandiaocha))

                    // Inserting mList4 at index 0 puts its four entries ahead of mList5's three,
                    // so the last group holds 7 entries with mList4's first.
                    mList5.addAll(0, mList4)
                    mDataList.add(PartyBean("其他", mList5, R.mipmap.icon_qita))
                }
                // Type 1 builds three groups holding 6, 4 and 2 entries.
                1 -> {
                    //组织活动
                    val mList = ArrayList<ModelBean>()
                    mList.add(ModelBean("三会一课", R.mipmap.icon_sanhuiyike_ii))
                    mList.add(ModelBean("主题党日", R.mipmap.icon_zhutidangri_ii))
                    mList.add(ModelBean("主题教育活动", R.mipmap.icon_zhutijiaoyuhuodong_ii))
                    mList.add(ModelBean("民主评议党员", R.mipmap.icon_minzhupingyidangyuan_ii))
                    mList.add(ModelBean("组织生活会", R.mipmap.icon_zuzhishenghuohui_ii))
                    mList.add(ModelBean("民主生活会", R.mipmap.icon_minzhushgnhuohui_ii))
                    mDataList.add(PartyBean("组织活动", mList, R.mipmap.icon_zuzhi_i))

                    val mList2 = ArrayList<ModelBean>()
                    mList2.add(ModelBean("志愿服务", R.mipmap.icon_zhiyuanfuwu_ii))
                    mList2.add(ModelBean("公益活动", R.mipmap.icon_gongyihuodong_ii))
                    mList2.add(ModelBean("帮扶活动", R.mipmap.icon_bangfuhuodong_ii))
                    mList2.add(ModelBean("微心愿", R.mipmap.icon_weixinyuan_ii))
                    mDataList.add(PartyBean("新时代文明实践中心", mList2, R.mipmap.icon_xinshidaiwenming_i))

                    val mList5 = ArrayList<ModelBean>()
                    mList5.add(ModelBean("党员投票", R.mipmap.icon_dangyuantoupiao))
                    mList5.add(ModelBean("问卷调查", R.mipmap.icon_wenjuantiaocha_ii))
                    mDataList.add(PartyBean("其他活动", mList5, R.mipmap.icon_qita_i))
                }
                else -> {}
            }
        }
        // Runs even when no branch matched, so the adapter then gets an empty list.
        mAdapter.replaceData(mDataList)
    }

    private fun initView() {
        // A linear manager stacks one group per row vertically.
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        // The adapter starts out holding the still-empty mDataList by reference, with
        // item_party_propaganda as the row layout, because initData has not run yet.
        mAdapter = PartyPropagandaAdapter(R.layout.item_party_propaganda, mDataList)
        mRecyclerView.adapter = mAdapter
        mAdapter.bindToRecyclerView(mRecyclerView)
    }

    private fun initListener() {

    }


}

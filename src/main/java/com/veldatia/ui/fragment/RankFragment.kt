/*
 * Shows RankListBean rows in a RecyclerView through ScoreRankAdapter with a fixed footer below
 * them. The adapter is built in onViewCreated over an empty list, and the owner later pushes rows
 * through setData, which depends on madapter already existing.
 */
package com.veldatia.ui.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.base.ui.fragment.BaseFragment
import com.veldatia.R
import com.veldatia.data.protocol.RankListBean
import com.veldatia.ui.adapter.ScoreRankAdapter

class RankFragment : BaseFragment() {


    private var madapter: ScoreRankAdapter? = null


    private var beanArrayList = arrayListOf<RankListBean>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_score_rank, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(activity)
        madapter = ScoreRankAdapter(R.layout.item_score_rank, beanArrayList)


        //设置空布局
        madapter?.setHeaderFooterEmpty(true, false)

        this.view!!.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = madapter

        val footerView = LayoutInflater.from(context).inflate(R.layout.item_rank_footer,null,false)

        madapter?.addFooterView(footerView)

    }

    fun setData(list: List<RankListBean>){
        madapter!!.replaceData(list)
    }

}

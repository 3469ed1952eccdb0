/*
 * Binds each group item into a header row that holds its own nested list of up to three news
 * entries. For every group it copies the category name onto those entries and sets each entry's
 * types field from its type and templateType. It then gives the row's RecyclerView a fresh
 * LinearLayoutManager and a DynamicAdapter over those entries.
 */
package com.brivavel.adapter

import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivavel.R
import com.brivavel.data.protocol.BrivaVelBean

class DynamicHeaderAdapter(result: Int, data: ArrayList<BrivaVelBean>) :
    BaseQuickAdapter<BrivaVelBean,BaseViewHolder>(result,data) {

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun convert(helper: BaseViewHolder?, item: BrivaVelBean?) {
        helper?.let {
            item?.let {
                val  list=ArrayList<BrivaVelBean>()
                val newList=ArrayList<BrivaVelBean>()
                // only the first three entries are shown in the header
                it.list.forEach {sub ->
                    if (it.list.indexOf(sub)<3){
                        // The category name is written onto the entry object itself, so the entry
                        // in it.list carries it too.
                        sub.classifyName=it.newsClassifyDO.classifyName
                        list.add(sub)
                    }
                }
                list.forEach { sub ->
                    when(sub.type){
                        "视频"->{
                            // A video entry gets type 4 whatever its templateType. The numbers
                            // match the item types registered in BrivaVelAdapter.
                            sub.types=4
                        }else->{
                            // A templateType other than "1", "2" or "3" leaves types as it was.
                            when (sub.templateType) {
                                "1" -> {
                                    sub.types=1
                                }
                                "2" -> {
                                    sub.types=2
                                }
                                "3" -> {
                                    sub.types=3
                                }

                            }
                    }
                }
                    newList.add(sub)
                }
                // A new layout manager and adapter are set on every bind, because this
                // RecyclerView sits in a recycled row and must show only the current group's
                // entries.
                val mRecyclerView=helper.getView<RecyclerView>(R.id.mRecyclerView)
                mRecyclerView.layoutManager= LinearLayoutManager(mContext)
                val adapter=DynamicAdapter(newList)
                mRecyclerView.adapter=adapter
                adapter.bindToRecyclerView(mRecyclerView)
            }
        }
    }
}

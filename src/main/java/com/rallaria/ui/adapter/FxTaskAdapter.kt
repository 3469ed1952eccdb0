/*
 * Lists property groups, each headed by its name and department count, and nests a RecyclerView of
 * that group's departments using FxTask2Adapter. Taps on inner rows are passed to the single
 * OnItemClick listener set on this outer adapter.
 */
package com.rallaria.ui.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rallaria.R
import com.rallaria.data.protocol.DeptList
import com.rallaria.data.protocol.YearGrade

class FxTaskAdapter(i: Int, data: ArrayList<DeptList>) :
    BaseQuickAdapter<DeptList, BaseViewHolder>(i, data) {
    override fun convert(helper: BaseViewHolder, item: DeptList) {
        helper.setText(R.id.mTvName, item.propertyName + " (" + item.deptNum + ")")
        // A new inner adapter is built on every bind, so the nested list always shows the deptList
        // of the item now bound to this row.
        var mTaskAdapter2: FxTask2Adapter
        helper.getView<RecyclerView>(R.id.mRecyclerView).apply {
            layoutManager = LinearLayoutManager(mContext)
            mTaskAdapter2 = FxTask2Adapter(R.layout.item_task_county_2, item.deptList)
            adapter = mTaskAdapter2
        }


        mTaskAdapter2.bindToRecyclerView(helper.getView<RecyclerView>(R.id.mRecyclerView))
        mTaskAdapter2.setOnItemClickListener { adapter, _, position ->
            val grade = adapter.getItem(position) as YearGrade
            // With no listener set, inner taps are ignored.
            mListener?.let {
                it.onItemClick(grade)
            }
        }

    }

    /**
     * Read only when a tap occurs, so it can be set before or after the data is bound.
     */
    private var mListener: OnItemClick? = null

    interface OnItemClick {
        fun onItemClick(item: YearGrade)  //当前的条目
    }

    fun setOnItemClickListener(listener: OnItemClick) {
        this.mListener = listener
    }

}

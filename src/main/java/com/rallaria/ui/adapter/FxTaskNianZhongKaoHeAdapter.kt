/*
 * Binds each year-grade group to a row that shows its name above a nested, non-scrolling list of
 * its entries. For every bound row, convert sets up the inner RecyclerView, picks which child list
 * to show, and attaches a new FxTaskNianZhongKaoHe2Adapter to it. The inner list's scrolling is
 * turned off, so the outer list does all the scrolling.
 */
package com.rallaria.ui.adapter

import android.support.v7.widget.RecyclerView
import com.base.widgets.NoScrollLinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rallaria.R
import com.rallaria.data.protocol.DeptYearGrade
import com.rallaria.data.protocol.YearGradeDO

class FxTaskNianZhongKaoHeAdapter(layoutResId: Int) : BaseQuickAdapter<DeptYearGrade, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder?, item: DeptYearGrade?) {
        if (helper == null || item == null) return
        helper.setText(R.id.mTvName, item.propertyName)
        val mRecyclerView = helper.getView<RecyclerView>(R.id.mRecyclerView)
        // Turning off nested scrolling and using NoScrollLinearLayoutManager lets the inner list
        // lay out all of its rows, so the outer list scrolls them together.
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.layoutManager = NoScrollLinearLayoutManager(
            mContext
        )
        // Prefer the department list, fall back to the year grade list
        val temp = item.deptList
        // The empty ArrayList fallback means the inner adapter is always given a non-null list,
        // even when both source lists are null.
        val list = when {
            null != temp && temp.isNotEmpty() -> temp
            else -> if(item.yearGradeDOList != null && item.yearGradeDOList!!.isNotEmpty()) item.yearGradeDOList else ArrayList<YearGradeDO>()
        }
        // A new inner adapter is built on every bind, so a recycled row drops the adapter of the
        // group it showed before.
        val adapter = FxTaskNianZhongKaoHe2Adapter(R.layout.item_task_nianzhongkaohe,list)
        mRecyclerView.adapter = adapter
        adapter.bindToRecyclerView(mRecyclerView)
    }
}

/*
 * Fills each row's left and right text views from the two strings of a TowTvRecyclerViewBean. The
 * initial list may be null, and a row whose holder or item is null stays unbound.
 */
package com.veldatia.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.veldatia.R
import com.veldatia.data.protocol.TowTvRecyclerViewBean

class TwoTvAdapter(layoutId: Int,data:ArrayList<TowTvRecyclerViewBean>?) : BaseQuickAdapter<TowTvRecyclerViewBean,BaseViewHolder>(layoutId,data){
    override fun convert(helper: BaseViewHolder?, item: TowTvRecyclerViewBean?) {
        if (helper!=null&&item!=null){
            helper.setText(R.id.mTvLeft,item.mLeftString)
            helper.setText(R.id.mTvRight,item.mRightString)
        }
    }
}

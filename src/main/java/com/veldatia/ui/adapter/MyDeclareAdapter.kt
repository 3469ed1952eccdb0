/*
 * Binds declaration entries to rows, showing the name, time and integral score. A null helper or
 * item leaves the row as it was.
 */
package com.veldatia.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.veldatia.R
import com.veldatia.data.protocol.MyDeclareInfoBean

class MyDeclareAdapter(result: Int, data: ArrayList<MyDeclareInfoBean>) : BaseQuickAdapter<MyDeclareInfoBean, BaseViewHolder>(result, data)  {
    override fun convert(helper: BaseViewHolder?, item: MyDeclareInfoBean?) {
        if (helper!= null&&item != null){
            helper.setText(R.id.mTvTitle,item.declareName)
            helper.setText(R.id.mTvTime,item.declareTime)
            // The score is shown as plain text with no sign or format.
            helper.setText(R.id.mTvSign,item.integralScore.toString())
        }
    }
}

/*
 * Shows goods in two row types: type 0 is a category title and type 1 is a goods cell. Each bean's
 * item type chooses which layout is used.
 */
package com.veldatia.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.veldatia.R
import com.veldatia.data.protocol.AllShopListBean

class IntegrateConvertGoodsAdapter(data: MutableList<AllShopListBean>):
        BaseMultiItemQuickAdapter<AllShopListBean, BaseViewHolder>(data){

    /**
     * Type 0 and type 1 each get their own layout; any other type falls into the empty else
     * branch.
     */
    init {
        addItemType(0, R.layout.item_all_shop_title)
        addItemType(1, R.layout.item_all_shop_detail)
    }

    override fun convert(helper: BaseViewHolder, item: AllShopListBean?) {
        if (item != null){
            when(helper.itemViewType){
                0 -> {
                    helper.setText(R.id.mTvHeader,item.typeName)
                    helper.addOnClickListener(R.id.mTvMyPointsNum)
                    // "More" is shown only when goodsNum is above 2, so 3 shows it and 2 hides it.
                    helper.setVisible(R.id.mTvMore,item.goodsNum>2) //false是隐藏 true是显示
                }
                1 -> {
                    val mLlinLayout = helper.getView<LinearLayout>(R.id.mLlinLayout)
                    val mLinLayoutOut = helper.getView<LinearLayout>(R.id.mLinLayoutOut)
                    // When goodsId, restNum and goodsScore are all -1, the cell is a placeholder.
                    // It is made invisible rather than gone, so it keeps its space, and it cannot
                    // be clicked.
                    if(item.goodsId==-1&&item.restNum==-1&&item.goodsScore.toInt()==-1){
                        mLlinLayout.visibility = View.INVISIBLE
                        mLinLayoutOut.isClickable = false
                    }else{
                        mLlinLayout.visibility = View.VISIBLE
                        // Rows are reused, so both branches reset visibility and clickability.
                        mLinLayoutOut.isClickable = true
                        val ivImg= helper.getView<ImageView>(R.id.mIvImg)
                        Glide.with(mContext).load(item.goodsPhoto).into(ivImg)
                        helper.setText(R.id.mTvTitle,item.goodsName)
                        helper.setText(R.id.mTvBranch,item.goodsScore.toString())
                        val mIvExchangegoodsoff = helper.getView<ImageView>(R.id.mIvExchangegoodsoff)
                        // The mIvExchangegoodsoff image shows only when restNum is exactly 0.
                        if(item.restNum == 0){
                            mIvExchangegoodsoff.visibility = View.VISIBLE
                        }else{
                            mIvExchangegoodsoff.visibility = View.GONE
                        }
                    }
                }
                else -> {
                }
            }
        }
    }
}

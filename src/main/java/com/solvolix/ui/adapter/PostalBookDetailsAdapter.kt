/*
 * Shows PostalBookDetailsBean entries in a multi-type list, where each bean's item type picks one
 * of three layouts registered at construction, and every row gets the bean's title in mTvTitle.
 */
package com.solvolix.ui.adapter

import com.solvolix.R
import com.solvolix.data.protocol.PostalBookDetailsBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.ArrayList

class PostalBookDetailsAdapter(data: ArrayList<PostalBookDetailsBean>)
    : BaseMultiItemQuickAdapter<PostalBookDetailsBean, BaseViewHolder>(data) {

    /**
     * The keys 0, 1 and 2 must match the item types the beans report, since each key maps to one
     * layout.
     */
    init {
        addItemType(0, R.layout.item_book_details_title)// 标题布局
        addItemType(1, R.layout.item_book_details_content)// 内容布局
        addItemType(2, R.layout.item_book_details_look_more)// 查看更多布局
    }

    override fun convert(helper: BaseViewHolder?, item: PostalBookDetailsBean?) {
        helper?.setText(R.id.mTvTitle, item?.title)
    }

}

/*
 * Adapts a list of PostForumInfo entries through the library's multi-item adapter; the convert
 * override leaves each row's views as inflated.
 */
package com.cydezo.ui.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydezo.data.protocol.PostForumInfo

import java.util.ArrayList

class PostForumAdapter(data: ArrayList<PostForumInfo>) :
    BaseMultiItemQuickAdapter<PostForumInfo, BaseViewHolder>(data) {
    override fun convert(helper: BaseViewHolder?, item: PostForumInfo?) {


    }
}

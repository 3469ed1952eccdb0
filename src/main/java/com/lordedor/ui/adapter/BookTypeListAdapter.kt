/*
 * Lists BookInfoListBean results with title, author, intro and cover, and opens the reader route
 * with the tapped item's book id.
 */
package com.lordedor.ui.adapter

import android.widget.ImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.base.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lordedor.data.protocol.BookInfoListBean
import com.briberix.lordedor.R

class BookTypeListAdapter(result: Int, data: ArrayList<BookInfoListBean>): BaseQuickAdapter<BookInfoListBean, BaseViewHolder>(result, data) {

    init {
        // The lambda indexes the constructor's data list, so it matches the shown rows only while
        // the adapter still holds that same list object.
        setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/BookReader/BookReader")
                .withString("id",data[position].bookId.toString())
                .navigation()
        }
    }

    override fun convert(helper: BaseViewHolder?, item: BookInfoListBean?) {
        helper?.let {
            if (item == null) {
                return
            }
            it.setText(R.id.mTvTitle, item.name)
            // Prefixes the author with "作者:", so a null author shows as "作者:null".
            it.setText(R.id.mTvContent, "作者:${item.author}")
            it.setText(R.id.mTvDetail, item.shortIntro)
            val url = item.logoUrl
            val ivImg = it.getView<ImageView>(R.id.mIvImg)
            GlideUtils.loadUrlImage(mContext, url, ivImg)
        }
    }
}

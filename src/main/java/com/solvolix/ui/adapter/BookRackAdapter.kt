/*
 * Binds BookRackBean entries into shelf rows with a cover image, book name and author, plus a
 * selection overlay whose visibility and icon follow each bean's flags.
 */
package com.solvolix.ui.adapter

import android.view.View
import android.widget.ImageView

import com.base.utils.GlideUtils
import com.solvolix.R
import com.solvolix.data.protocol.BookRackBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.ArrayList

class BookRackAdapter(layoutId: Int, data: ArrayList<BookRackBean>) :
    BaseQuickAdapter<BookRackBean, BaseViewHolder>(layoutId, data) {

    override fun convert(helper: BaseViewHolder?, item: BookRackBean?) {
        // Both the holder and the item are read by every step below, so a row with either missing
        // is left unbound.
        if (helper == null || item == null) {
            return
        }
        // mIvSelect and mIvBack share the hasShowSelect flag, so they always appear and hide
        // together.
        helper.setVisible(R.id.mIvSelect, item.hasShowSelect)
        helper.setVisible(R.id.mIvBack, item.hasShowSelect)
        // hasSelectBook only picks which icon shows; whether it is visible is decided above.
        helper.setImageResource(R.id.mIvSelect, if (item.hasSelectBook) R.drawable.select_book_yes else R.drawable.select_book_nomal)
        GlideUtils.loadUrlImage(mContext, item.logoURL, helper.getView<View>(R.id.mIvConvert) as ImageView)

        helper.setText(R.id.mTvName, item.bookName)

        helper.setText(R.id.mTvAuthor, item.author)
    }
}

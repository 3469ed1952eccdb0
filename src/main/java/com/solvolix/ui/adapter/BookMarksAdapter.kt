/*
 * Binds BookMark entries into rows; each row gets the bookmark's title as both its name and its
 * content text, plus its time formatted as a date string.
 */
package com.solvolix.ui.adapter

import com.base.utils.DateUtils
import com.solvolix.R
import com.solvolix.data.protocol.BookMark
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BookMarksAdapter(layoutId: Int, list: List<BookMark>) :
    BaseQuickAdapter<BookMark, BaseViewHolder>(layoutId, list) {

    override fun convert(helper: BaseViewHolder?, item: BookMark?) {
        helper?.setText(R.id.mCatalogName, item?.title)
        // In this adapter library, setGone(id, true) makes the view visible, so mTopTv shows only
        // on the first row and is gone on every other row.
        helper?.setGone(R.id.mTopTv, helper.adapterPosition == 0)
        // The !! requires a non-null item with a non-null time before formatting.
        helper?.setText(R.id.mBookMarkTime, DateUtils.longToString(item?.time!!, DateUtils.FORMAT_LONG_NEW))
        helper?.setText(R.id.mBookMarkContent, item?.title)
    }
}

/*
 * Binds table-of-contents entries into catalog rows, setting each row's mCatalogName text to the
 * entry's navLabel.
 */
package com.solvolix.ui.adapter

import com.base.data.protocol.TOCItem
import com.solvolix.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CatalogAdapter(layoutId: Int, list: List<TOCItem>) :
    BaseQuickAdapter<TOCItem, BaseViewHolder>(layoutId, list) {

    override fun convert(helper: BaseViewHolder?, item: TOCItem?) {
        helper?.setText(R.id.mCatalogName, item?.navLabel)
    }
}

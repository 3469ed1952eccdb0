/*
 * Lists Tag names as publish types and marks the one whose value matches the value field.
 */
package com.cydezo.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cydezo.R
import com.cydezo.data.protocol.Tag

class PublishTypeAdapter : BaseQuickAdapter<Tag, BaseViewHolder>(R.layout.item_publish_type) {
    /**
     * Changing this moves the mark only after rows are rebound, since convert reads it at bind
     * time.
     */
    var value = "";
    override fun convert(helper: BaseViewHolder, item: Tag?) {
        item?.let {
            helper.setText(R.id.mTvType,it.name)
            helper.setGone(R.id.mIvTypeSelected,it.value == value)
        }
    }

}

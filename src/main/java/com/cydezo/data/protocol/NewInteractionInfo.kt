/*
 * Holds one interaction entry, with author, text, counts and flags, as a row in a multi-type list
 * adapter.
 */
package com.cydezo.data.protocol

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class NewInteractionInfo(
        var type: Int = 0,
        var authorHeaderImage: String? = "",
        var authorName: String? = "",
        var commentNum: String? = "0",
        var content: String? = "",
        var id: String? = "",
        var imageList: String? = "",
        var publishTime: String? = "",
        var autorRole: String? = "",
        var imageSizeList: String? = "",
        var authorId: String? = "",
        var isZan: Boolean = false,
        var isTop: Boolean = false,
        var showMore: Int = 0
) :  MultiItemEntity, Serializable {
   /**
    * Returns type unchanged, so the list adapter picks this row's layout from the type field.
    */
   override fun getItemType(): Int {
        return type
    }
}

/*
 * A titled list entry whose adapter view type comes from type.
 */
package com.solvolix.data.protocol

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PostalBookDetailsBean(
    var title: String? = null,
    var type: Int = 0
) : MultiItemEntity {
    /**
     * Returns 0 unless type was set.
     */
    override fun getItemType(): Int {
        return type
    }
}

/*
 * A goods category with a goods count and a nullable goods list, usable as an entry in an adapter
 * that handles several item types.
 */
package com.veldatia.data.protocol

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TypeListBean(
    var goodsNum: Int = 0,
    var typeId: Int = 0,
    var typeName: String? = null,
    var goodsList: List<GoodsListBean>? = null
) : MultiItemEntity {
    /**
     * Always returns 0, so every instance gets the same view type.
     */
    override fun getItemType(): Int {
        return 0
    }
}

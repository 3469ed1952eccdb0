/*
 * One shop-list entry for a multi-type adapter, where type chooses the item view; Serializable
 * allows it to go through Java serialization.
 */
package com.veldatia.data.protocol

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class AllShopListBean(
    val type:Int = 0,
    var goodsNum:Int = 0,
    var typeId:Int = 0,
    var typeName:String? = null,
    var goodsId:Int = 0,
    var goodsName:String? = null,
    var goodsPhoto:String? = null,
    var goodsScore:Float = 0f,
    var restNum:Int = 0
):MultiItemEntity,Serializable{


    /**
     * Returns type as it is, so an entry built with the default has item type 0.
     */
    override fun getItemType(): Int {
        return type
    }
}

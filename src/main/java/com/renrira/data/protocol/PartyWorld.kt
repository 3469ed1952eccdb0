/*
 * Holds one Java-serializable list entry for a multi-item-type adapter.
 */
package com.renrira.data.protocol

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

data class PartyWorld (
    var title: String,
    var icon: Int,
    var beginTime: String,
    var endTime: String,
    var content: String,
    var id: Int,
    var name: String,
    var scheduleType: Int,
    var address: String,
    var type: Int
): MultiItemEntity, Serializable {
    /**
     * Returns type unchanged, so each value needs a matching layout registered in the adapter.
     */
    override fun getItemType(): Int =  type
}

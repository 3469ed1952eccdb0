/*
 * Holds a titled list entry whose type field selects its layout in a multi-type list.
 */
package com.cydezo.data.protocol

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PostForumInfo(var type: Int = 0,var  title:String) :
        MultiItemEntity {
    override fun getItemType(): Int {
        return type
    }
}

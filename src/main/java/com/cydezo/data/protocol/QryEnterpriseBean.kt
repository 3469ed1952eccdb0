/*
 * Models one group node of a hierarchy for an expandable, multi-type list adapter. levelNum serves
 * as both the view type and the nesting depth, so each depth can get its own row layout.
 */
package com.cydezo.data.protocol

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Data-class equality and hashCode cover list too, so two nodes are equal only when their nested
 * children also match.
 */
data class QryEnterpriseBean(
        var dataType: Int = 0,
        var epId: Int = 0,
        var groupId: Int = 0,
        var isDelete: String? = null,
        var groupName: String? = null,
        var levelNum: Int = 0,
        var parentId: Int = 0,
        var sortNum: Int = 0,
        var list: MutableList<QryEnterpriseBean>? = null
) : AbstractExpandableItem<QryEnterpriseBean>(), MultiItemEntity {

    /**
     * Depth 0 rows use the layout registered for type 0, depth 1 rows type 1, and so on.
     */
    override fun getItemType(): Int {
        return levelNum
    }

    override fun getLevel(): Int {
        return levelNum
    }

}

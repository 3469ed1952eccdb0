/*
 * Holds one content record for list display, with nested instances of the same type in list and
 * newsClassifyDO, and is serializable so it can be passed as a whole. getItemType maps each record
 * to a view type for a multi-item adapter.
 */
package com.brivavel.data.protocol

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class BrivaVelBean(
    var list: ArrayList<BrivaVelBean> = arrayListOf(),
    var newsClassifyDO: BrivaVelBean,
    var app_html_url: String,
    var appHtmlUrl: String,
    var classifyId: Int,
    var contentUrl: String,
    var coverUrl: String,
    var createTime: String,
    var createUserId: Int,
    var enterpriseId: Long,
    var htmlUrl: String,
    var id: Int,
    var isDel: String,
    var templateType: String?,
    var title: String,
    var type: String,
    var videoUrl: String,
    var classifyName: String = "",
    var deptId: Int,
    var newsCount: String,
    var source: String,
    var isStick: String,
    var commentNum: String,
    var types: Int = 0,
    var extraType: Int = 0,
    var isNews: Int = 1,
    var deptName: String = "",
    var oneTarget: String = "",
    var twoTarget: String = "",
    var threeTarget: String = "",
    var fourTarget: String = "",
    var doneTime: String = "",
    var dutyDeptName: String = "",
    var dutyLeader: String = ""
) : MultiItemEntity, Serializable {
    override fun getItemType(): Int {
        // Only records flagged with isNews 1 pass their types value through: with the defaults
        // this yields 0, and types 3 yields 3. Any other isNews, such as 0, yields -1 whatever
        // types holds.
        if (isNews == 1) {
            return types
        }
        return -1
    }
}

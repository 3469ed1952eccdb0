/*
 * Holds one comment with its author, reply-target fields and a nested list of child comments of
 * the same type. It implements MultiItemEntity so a multi-item adapter can pick a layout from its
 * type field.
 */
package com.brivavel.data.protocol

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CommentBean(
    var commentDtoListDto: ArrayList<CommentBean>? = null,
    var commentId: String? = null,
    var commentType: Int = 0,
    var commentUserAccount: String? = null,
    var commentUserHeadImage: String? = null,
    var commentUserId: Long = 0,
    var commentUserNickName: String? = null,
    var content: String? = null,
    var createTime: Long = 0,
    var isFinal: String? = null,
    var objId: Int = 0,
    var replyCommentId: Long = 0,
    var replyCommentUserAccount: String? = null,
    var replyCommentUserHeadImage: String? = null,
    var replyCommentUserId: String? = null,
    var replyCommentUserNickName: String? = null,
    var type:Int = 0//item type used by the multi-item adapter
) : MultiItemEntity {
    /**
     * Returns the mutable type field as it is, so changing type changes the view type reported for
     * this item.
     */
    override fun getItemType(): Int {
        return type

    }
}

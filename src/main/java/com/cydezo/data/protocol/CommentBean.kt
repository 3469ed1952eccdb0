/*
 * Models a comment that can nest child comments of its own type in commentDtoListDto, and reports
 * its type field as the item type so a multi-item adapter can choose a layout from it.
 */
package com.cydezo.data.protocol

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CommentBean(
  var commentDtoListDto: ArrayList<CommentBean>? = null,
  var commentId: String? = null,
  var commentType: Int=0,
  var commentUserAccount: String? = null,
  var commentUserHeadImage: String? = null,
  var commentUserId: Long = 0,
  var commentUserNickName: String? = null,
  var content: String? = null,
  var createTime: Long=0,
  var isFinal: String? = null,
  var objId: Int=0,
  var replyCommentId: Long=0,
  var replyCommentUserAccount: String? = null,
  var replyCommentUserHeadImage: String? = null,
  var replyCommentUserId: String? = null,
  var replyCommentUserNickName: String? = null,
  var type: Int=0
):MultiItemEntity{
  /**
   * Returns type as it is; commentType is a separate field and plays no part in choosing the item
   * type.
   */
  override fun getItemType(): Int {
    return type
  }
}

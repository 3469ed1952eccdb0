package com.cydezo.ui.weight

import com.cydezo.data.protocol.CommentBean

/**
 * One reply on a topic of mine ("与我相关"): who commented and when (createTime, epoch ms, is
 * also the paging cursor), the topic it belongs to and the earlier comments of the thread.
 */
data class MeCommentBean(
        var authorHeaderImage: String? = null,
        var authorId: String? = null,
        var authorRole: String? = null,
        var commentId: String? = null,
        var commentList: List<CommentBean> = arrayListOf(),
        var commentNum: String? = null,
        var commentUserAccount: String = "",
        var commentUserHeadImage: String? = null,
        var commentUserId: String? = null,
        var commentUserNickName: String = "",
        var content: String? = null,
        var createTime: Long = 0,
        var publishTime: String? = null,
        var topicContent: String? = null,
        var topicId: String? = null,
        var topicImgList: String? = null,
        var topicNickName: String? = null
)

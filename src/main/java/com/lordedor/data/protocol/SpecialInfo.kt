/*
 * Immutable detail record for one special topic, bundling its books, banner and vote fields with
 * integer type codes kept in the companion object.
 */
package com.lordedor.data.protocol

import com.base.data.protocol.Book

/**
 *Info 的描述 专题详情信息
 */
data class SpecialInfo
    (
    val isVote: String,
    val imgUrl: String,
    val content: String,
    val books: List<Book>,
    val level: String,
    val channelId: Int,
    val recommendBooks: String,
    val bannerName: String,
    val bannerId: Int,
    val bookId: Long,
    val type: String,
    val voteId: Int
) {
    // These are plain vals rather than const, so each read goes through the companion's getter;
    // the numbering skips 5.
    companion object {

        val TYPE_BANNER = 1
        val TYPE_BOOKS = 2//推荐阅读
        val TYPE_BOOKSURL=3//自己家的专题
        val TYPE_URL = 4//外部html
        val TYPE_INFORMATION = 6//资讯
    }

}

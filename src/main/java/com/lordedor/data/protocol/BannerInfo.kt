/*
 * Holds one banner entry returned by getBannerList: its id, name, image URL and content, and links
 * to a book, a training or a vote.
 */
package com.lordedor.data.protocol

import com.base.data.protocol.Book

/**
 * books is the only field with a default (null), so a Kotlin caller building a BannerInfo must
 * pass every other field. The flags differ in type: isTrain is an Int while isVote is a String.
 */
data class BannerInfo(
    val bannerId: Int,
    val bannerName: String,
    val bookId: Long,
    val books: List<Book>? = null,
    val channelId: Int,
    val content: String,
    val imgUrl: String,
    val isTrain: Int,
    val isVote: String,
    val level: String,
    val recommendBooks: String,
    val trainId: Int,
    val type: String,
    val voteId: Int
)

/*
 * Holds one chapter's text, word count and free flag, plus its previous and next chapter ids and
 * names.
 */
package com.solvolix.data.protocol

data class BookContent(
    val chapterId: Int,
    val chapterName: String,
    val content: String,
    val isFree: String,
    val nextChapterId: Int,
    val nextChapterName: String,
    val prevChapterId: Int,
    val prevChapterName: String,
    val wordsCount: Int
)

/*
 * Holds one bookshelf entry: book identity, cover and catalogue fields, a chapter id, index and
 * name, and two selection flags.
 */
package com.solvolix.data.protocol

/**
 * Every property is mutable and has a default, so an instance can be built empty and filled later;
 * because this is a data class, toggling either selection flag also changes equals and hashCode.
 */
data class BookRackBean(var author: String? = null,
                        var bookId: String? = null,
                        var bookName: String? = null,
                        var bookType: String? = null,
                        var chapterId: Int = 0,
                        var chapterIndex: Int = 0,
                        var chapterName: String? = null,
                        var contentType: String? = null,
                        var coverTagPicUrl: String? = null,
                        var coverTagPicUrl2: String? = null,
                        var cpName: String? = null,
                        var createTime: Long = 0,
                        var id: String? = null,
                        var isOnline: String? = null,
                        var logoURL: String? = null,
                        var ncxUrl: String? = null,
                        var hasShowSelect: Boolean = false,//是否显示选择
                        var hasSelectBook: Boolean = false //是否选中
)

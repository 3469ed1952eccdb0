/*
 * Book carries one book, column or category record, with nested bookInfos and subSortList lists of
 * the same type so that one object can hold a tree. It implements MultiItemEntity, so a multi-type
 * list adapter reads getItemType to pick each item's layout, and Serializable, so the whole tree
 * can go through Java serialization, provided the runtime List objects are serializable too.
 */
package com.base.data.protocol

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

/**
 * Every parameter has a default, so the class can also be built with no arguments. firstSortName
 * is the only String that is non-null, defaulting to empty. The generated equals compares all
 * fields, including the nested lists.
 */
data class Book(
        var channelId: String? = null,
        var level: String? = null,
        var bookInfos: List<Book>? = null,
        var secondSortName: String? = null,
        var coverTagPicUrl2: String? = null,
        var bookId: Long = 0,
        var columnId: Int = 0,
        var bookType: String? = null,
        var entityBalance: String? = null,
        var recommend: String? = null,
        var announcerName: String? = null,
        var isSerialize: String? = null,
        var authorId: String? = null,
        var channelTagName: String? = null,
        var cpId: String? = null,
        var author: String? = null,
        var readNum: Int = 0,
        var ncxUrl: String? = null,
        var phoneIndexShowNum: Int = 0,
        var name: String? = null,
        var logoUrl2: String? = null,
        var layout: Int = 0,
        var isbn: String? = null,
        var cpName: String? = null,
        var keyWords: String? = null,
        var grade: String? = null,
        var columnName: String? = null,
        var chargeFee: Int = 0,
        var longIntro: String? = null,
        var content_type: String? = null,
        var totalChapters: Int = 0,
        var downType: String? = null,
        var firstSortId: Int = 0,
        var editorRecommend: String? = null,
        var coverTagPicUrl: String? = null,
        var allowDownload: String? = null,
        var logoUrl: String? = null,
        var wordCount: Int = 0,
        var isEpbook: String? = null,
        var shortIntro: String? = null,
        var isFree: String? = null,
        var tagName: String? = null,
        var firstSortName: String = "",
        var isFinished: String? = null,
        var allowComment: String? = null,
        var contentTagName: String? = null,
        var padIndexShowNum: Int = 0,
        var chargeType: String? = null,
        var totalVolumes: Int = 0,
        var secondSortId: Int = 0,
        var firstChapterId: Int = 0,
        var type: Int = 0,
        var picUrl: String? = null,
        var backColor: String? = null,
        var subSortList: List<Book>? = null,
        var sortId: Int = 0,
        var parentId: Int = 0,
        var coverUrl: String? = null,
        var ncUrl: String? = null

) : MultiItemEntity, Serializable
{
        // The view type is just the type field. A Book whose type is never set reports 0, so all
        // such items share one layout.
        override fun getItemType(): Int {

                return type
        }

}

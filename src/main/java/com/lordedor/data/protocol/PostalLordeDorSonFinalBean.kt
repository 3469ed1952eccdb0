/*
 * Serializable data holder that serves as both a column and its nested course or book items, since
 * both lists hold this same type. It implements MultiItemEntity so that a multi-type adapter picks
 * each row's layout from the type field.
 */
package com.lordedor.data.protocol

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor on the JVM.
 */
data class PostalLordeDorSonFinalBean(
        var columnId: Int = 0,
        var columnName: String? = null,
        var displayNum: String? = null,
        var sequence: Int = 0,
        var courseList: ArrayList<PostalLordeDorSonFinalBean>? = null,
        var bookList: ArrayList<PostalLordeDorSonFinalBean>? = null,
        var classifyId: Int = 0,
        var author: String? = null,
        var bookId: Long = 0L,
        var logoUrl: String? = null,
        var name: String? = null,
        var columnid: Int = 0,
        var courseBrief: String? = null,
        var courseName: String? = null,
        var coverUrl: String? = null,
        var createTime: String? = null,
        var createUserId: Int = 0,
        var enterpriseId: Long = 0L,
        var id: Int = 0,
        var isDel: String? = null,
        var videoUrl: String? = null,
        var video_length: Int = 0,
        var sectionName: String? = null,
        var type: Int = 0
) : MultiItemEntity, Serializable {
    /**
     * Returns type unchanged, so an item whose type was never set reports view type 0.
     */
    override fun getItemType(): Int {
        return type
    }
}

/*
 * Carries the same four paging figures as PageBean, each defaulting to 0.
 */
package com.cydezo.data.protocol

data class PageObject(
        var page: Int = 0, var pageNum: Int = 0, var totalNum: Int = 0, var totalPage: Int = 0
)

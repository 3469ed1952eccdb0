/*
 * Carries the four paging figures for a page of list data, all required.
 */
package com.cydezo.data.protocol

data class PageBean(
        var page: Int, var pageNum: Int, var totalNum: Int, var totalPage: Int)

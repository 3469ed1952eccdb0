/*
 * Paging state of a list response: current page, item total, page total.
 */
package com.valnoza.data.protocol

data class PageObject(
    var page: Int,
    var totalNum: Int,
    var totalPage: Int
)

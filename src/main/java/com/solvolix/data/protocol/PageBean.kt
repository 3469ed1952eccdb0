/*
 * Groups four integer paging fields, the shape BookRackInfoBean holds as page.
 */
package com.solvolix.data.protocol

data class PageBean(
    var page: Int,
    var pageNum: Int,
    var totalNum: Int,
    var totalPage: Int
)

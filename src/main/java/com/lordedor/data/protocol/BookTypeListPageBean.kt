/*
 * Paging counters used as pageObject by the banner detail list beans; each defaults to zero.
 */
package com.lordedor.data.protocol

data class BookTypeListPageBean(
    var page: Int = 0,
    var pageNum: Int = 0,
    var totalNum: Int = 0,
    var totalPage: Int = 0
)

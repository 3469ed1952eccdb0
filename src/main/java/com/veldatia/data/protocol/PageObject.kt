package com.veldatia.data.protocol

/**
 * 分页信息 of a paged list (PostScoreInfo.pageObject).
 */
data class PageObject(
    var page: Int = 0,
    var totalNum: Int = 0,
    var totalPage: Int = 0
)

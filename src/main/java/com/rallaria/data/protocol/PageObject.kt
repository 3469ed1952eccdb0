/*
 * Holds three mutable paging counters, each defaulting to zero.
 */
package com.rallaria.data.protocol

data class PageObject(
    var page: Int = 0,
    var totalNum: Int = 0,
    var totalPage: Int = 0
)

/*
 * Carries paging counters for a list; each defaults to zero when not given.
 */
package com.valmevia.data.protocol

data class PageObject(
    var page: Int = 0,
    var totalNum: Int = 0,
    var totalPage: Int = 0
)

/*
 * Read-only paging counters; nothing here checks that page stays within totalPage.
 */
package com.renrira.data.protocol

data class PageObject(
    val page: Int,
    val totalNum: Int,
    val totalPage: Int
)

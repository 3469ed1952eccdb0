/*
 * Holds one page of book results for the column, sort and search book calls.
 */
package com.lordedor.data.protocol

/**
 * Both fields default to null, so readers must handle a missing list or page.
 */
data class BookTypeListBean(var bookInfoList: List<BookInfoListBean>? = null, var page: BookTypeListPageBean? = null)

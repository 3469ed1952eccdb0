/*
 * Carries three required paging Ints with no defaults: page, totalNum and totalPage.
 */
package com.brivavel.data.protocol

data class PageObjectBean(
    var page: Int,
     var totalNum: Int,
     var totalPage: Int
)

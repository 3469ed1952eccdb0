/*
 * Pairs a possibly null list of banner detail entries with paging counters that must always be
 * supplied.
 */
package com.lordedor.data.protocol

data class PostalLordeDorBannerDetailsBookListBean(var list: ArrayList<PostalLordeDorBannerListDetailsBean>? = null, var pageObject: BookTypeListPageBean)

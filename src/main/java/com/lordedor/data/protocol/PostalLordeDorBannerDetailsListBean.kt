package com.lordedor.data.protocol

/**
 * Same shape as PostalLordeDorBannerDetailsBookListBean: list may be null, pageObject is always
 * required.
 */
data class PostalLordeDorBannerDetailsListBean(var list: ArrayList<PostalLordeDorBannerListDetailsBean>? = null, var pageObject: BookTypeListPageBean)

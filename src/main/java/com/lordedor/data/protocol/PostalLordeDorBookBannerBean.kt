/*
 * Pairs a nullable list of entries with a pageObject that has no default and must be passed in.
 */
package com.lordedor.data.protocol

import java.util.ArrayList

data class PostalLordeDorBookBannerBean(
    var list: ArrayList<PostalLordeDorBookBannerListBean>? = null,
    var pageObject: BookTypeListPageBean,
)

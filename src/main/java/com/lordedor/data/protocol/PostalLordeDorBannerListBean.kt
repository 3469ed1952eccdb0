/*
 * Holds one record of an image URL and a name, with id, creator and enterprise numbers; every
 * property has a default, so it can be built with no arguments.
 */
package com.lordedor.data.protocol

data class PostalLordeDorBannerListBean(
    var courseIds: String? = null,
    var createTime: String? = null,
    var createUserId: Int = 0,          //创建人id
    var enterpriseId: Long = 0,              //企业编号
    var id: Int = 0,
    var imgUrl: String = "",             //pic图片URL
    var isDel: String? = null,
    var name: String = "", //名称
)

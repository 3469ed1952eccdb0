package com.brivavel.data.protocol

/**
 * Banner实体类
 */
data class BannerBean(
        val contentType: Int = 0,
        val htmlUrl: String = "",
        val id: Int = 0,
        val imgUrl: String = "",
        val title: String = "",
        val publishTime: String = ""
)

package com.brivavel.data.protocol

/**
 * 邮动学习 顶部头条 列表
 */
data class BannerHeaderLine(
    val list: List<BannerBean> = emptyList()
)

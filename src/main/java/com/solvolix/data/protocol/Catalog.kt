package com.solvolix.data.protocol

/**
 * All fields are val, so changing an entry means making a new one with copy().
 */
data class Catalog(
    val id: Int,
    val playOrder: Int,//编号
    val navLabel: String,//标题
    val content: String//html链接
)

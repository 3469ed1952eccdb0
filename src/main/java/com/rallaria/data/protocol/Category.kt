package com.rallaria.data.protocol

/*
    卡片类型
 */
data class Category(
        // 卡片名
        var name: String,
        // 数量
        var totalNum: Int,
        // 类型
        var type: String
)

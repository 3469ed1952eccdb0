package com.rallaria.data.protocol

/**
 * 三重目标返回实体类
 */
data class ThreeTargetMenu(
    var threeTarget: String = ""
)

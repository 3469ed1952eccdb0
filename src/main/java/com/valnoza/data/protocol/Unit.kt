package com.valnoza.data.protocol

//领导单位
data class Unit(
    var deptId: String,
    var linkPhone: String,
    var name: String,
    var FirstName: String,
    var isCheck: Boolean = false
)

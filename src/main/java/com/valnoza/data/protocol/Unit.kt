package com.valnoza.data.protocol

import com.google.gson.annotations.SerializedName

//领导单位
data class Unit(
    var deptId: String,
    var linkPhone: String,
    var name: String,
    @SerializedName("FirstName") var firstName: String,
    var isCheck: Boolean = false
)

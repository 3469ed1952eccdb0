package com.veldatia.data.protocol

/**
 * Every field is nullable and defaults to null, so any subset can be set.
 */
data class ChangeInfoBean(
    var address: String? = null,//	联系信息
    var workUnit: String? = null,//	所在单位
    var postName: String? = null,//	职位
    var serviceSpecialties: String? = null,//	服务特长
    var sex: String? = null,//	性别
    var promise: String? = null,//	个人宣言
    var birthday: String? = null,//	出生日期
    var staffPhone: String? = null//	联系方式
)

/*
 * Holds one declaration entry's fields, all mutable and all given defaults.
 */
package com.veldatia.data.protocol

/**
 * Numeric fields default to 0 and text fields to null, so an instance can be built with no
 * arguments; equality compares every field.
 */
data class MyDeclareInfoBean(
        var declareContent: String? = null,
        var declareName: String? = null,
        var declareStatus: Int = 0,
        var declareTime: String? = null,
        var declareType: String? = null,
        var deptId: String? = null,
        var id: Int = 0,
        var imgUrl: String? = null,
        var integralId: String? = null,
        var integralScore: Int = 0,
        var isDel: String? = null,
        var refuseCause: String? = null,
        var staffId: Long = 0,
        var staffName: String? = null
)

/*
 * Pairs a unit's name with its count, both kept as strings.
 */
package com.rallaria.data.protocol

/**
 * Both fields lack defaults, so callers must supply them.
 */
data class Depart(
    var name:String,//	单位的名称
    var num:String//	单位对应数量
)

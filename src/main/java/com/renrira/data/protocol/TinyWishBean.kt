/*
 * Holds one activity record as mutable properties; its nullable list can nest further TinyWishBean
 * records of the same type.
 */
package com.renrira.data.protocol

import java.util.ArrayList

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
data class TinyWishBean(
   var list:ArrayList<TinyWishBean>?=null,
    var activityId:Int =0,
    var actUserId:Int =0,
    var activityName:String?=null,
    var activityStatus:String?=null,
    var createTime:String?=null,
    var linkManName:String?=null,
    var linkManPhone:String?=null,
    var age:Int =0,
    var actStatus:Int =0,
    var masterName:String?=null

)

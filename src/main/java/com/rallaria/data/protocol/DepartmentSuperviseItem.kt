/*
 * Mutable record for one supervision entry, linked to a department, enterprise and year by string
 * ids.
 */
package com.rallaria.data.protocol

/**
 * Every field has a default, so it can be built with no arguments; id alone is numeric.
 */
data class DepartmentSuperviseItem(var deptId:String="",
                                   var disposeTime:String="",
                                   var enterpriseId:String="",
                                   var id:Int=0,
                                   var isDel:String="",
                                   var rectifyIdea:String="",
                                   var status:String="",
                                   var superviseCause:String="",
                                   var superviseTime:String="",
                                   var yearId:String=""){

}

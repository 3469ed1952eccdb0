/*
 * Pairs a property's department count with an optional YearGrade list that defaults to null.
 */
package com.rallaria.data.protocol

data class DeptList(var deptNum:Int=0,
                    var propertyId:Int=0,
                    var propertyName:String="",
                    var deptList:ArrayList<YearGrade> ? =null){

}

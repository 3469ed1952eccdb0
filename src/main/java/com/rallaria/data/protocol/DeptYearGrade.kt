/*
 * Property grouping like DeptList, but both nullable lists hold YearGradeDO and default to empty,
 * not null.
 */
package com.rallaria.data.protocol

data class DeptYearGrade(var deptList:ArrayList<YearGradeDO>? =ArrayList(),
                         var deptNum:Int=0,
                         var propertyId:Int=0,
                         var propertyName:String="",
                         var yearGradeDOList:ArrayList<YearGradeDO>? =ArrayList()){

}

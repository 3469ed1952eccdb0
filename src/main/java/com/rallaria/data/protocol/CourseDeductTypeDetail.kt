/*
 * Pairs a list of CourseDeductTypeDetailBean items with PageObject paging data, both defaulting
 * empty.
 */
package com.rallaria.data.protocol

import java.util.ArrayList

data class CourseDeductTypeDetail(
        var list:ArrayList<CourseDeductTypeDetailBean> =  ArrayList(),
        var pageObject:PageObject=PageObject()
)

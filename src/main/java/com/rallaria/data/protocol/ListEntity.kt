/*
 * Wraps one page of item details.
 */
package com.rallaria.data.protocol

/**
 * Defaults give an empty list and a new PageObject.
 */
data class ListEntity(
    var list:ArrayList<ItemTargetDetail> = arrayListOf(),
    var pageObject:PageObject = PageObject()
)

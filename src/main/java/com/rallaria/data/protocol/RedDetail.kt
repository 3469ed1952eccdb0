/*
 * Pairs a Bean list with a PageObject, defaulting to an empty list and a new PageObject.
 */
package com.rallaria.data.protocol

data class RedDetail(
    var list: ArrayList<Bean> = arrayListOf(),
    var pageObject: PageObject = PageObject()
)

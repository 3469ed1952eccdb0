/*
 * Pairs a PageObject with the ArrayList of Written records it accompanies.
 */
package com.valnoza.data.protocol

import java.util.ArrayList

data class Writtens(
    var pageObject: PageObject,
    var list: ArrayList<Written>
)

/*
 * Pairs an item list, empty by default, with pageObject, which has no default and must be
 * supplied.
 */
package com.lordedor.data.protocol

import java.util.ArrayList

data class PostalLordeDorSonBean(
        var list: ArrayList<PostalLordeDorSonFinalBean> = ArrayList(),
        var pageObject: BookTypeListPageBean

)

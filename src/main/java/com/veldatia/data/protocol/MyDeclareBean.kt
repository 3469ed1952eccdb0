/*
 * Holds an optional list of declaration entries and an optional message.
 */
package com.veldatia.data.protocol

import java.util.ArrayList

data class MyDeclareBean(
    var list: ArrayList<MyDeclareInfoBean>? = null,
    var msg: String? = null
)

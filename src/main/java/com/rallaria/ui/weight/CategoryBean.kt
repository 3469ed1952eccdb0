/*
 * Holds one selectable category: its type, display name, item count and checked state.
 */
package com.rallaria.ui.weight

data class CategoryBean(
        var type:String,
        var name: String = "",
        var totalNum: Int = 0,
        var isCheck: Boolean = false)

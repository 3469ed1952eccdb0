/*
 * Pairs a display title with an icon value, compared by value.
 */
package com.caltelix.data

data class ModelBean(var title: String, var icon: Int)

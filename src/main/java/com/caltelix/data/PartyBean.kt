/*
 * Groups a titled section and its icon with its list of ModelBean entries.
 */
package com.caltelix.data

data class PartyBean(var title: String, var list: ArrayList<ModelBean>, var icon: Int)

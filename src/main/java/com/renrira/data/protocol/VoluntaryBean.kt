/*
 * Pairs a read-only list of VoluntaryBeanItem entries with a PageObject; both are required.
 */
package com.renrira.data.protocol

data class VoluntaryBean(
    val list: List<VoluntaryBeanItem>,
    val pageObject: PageObject
)

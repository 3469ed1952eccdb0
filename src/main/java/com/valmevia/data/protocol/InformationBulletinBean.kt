/*
 * Bundles one page of bulletin items with its paging counters.
 */
package com.valmevia.data.protocol

data class InformationBulletinBean(
    val list: List<InformationBulletinItemBean>,
    val pageObject: PageObject
)

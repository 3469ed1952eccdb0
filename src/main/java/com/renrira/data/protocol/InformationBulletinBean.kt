/*
 * Pairs one page of bulletin items with its PageObject paging data.
 */
package com.renrira.data.protocol

data class InformationBulletinBean(
    val list: List<InformationBulletinItemBean>,
    val pageObject: PageObject
)

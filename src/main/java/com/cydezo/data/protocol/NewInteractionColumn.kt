/*
 * Pairs one page's paging figures with the interaction entries shown on it.
 */
package com.cydezo.data.protocol

data class NewInteractionColumn(var pageDto: PageBean, var contentList: MutableList<NewInteractionInfo>)

/*
 * Pairs optional PageObject paging info with a MessageInfo list that starts as an empty ArrayList.
 */
package com.cydezo.data.protocol

data class MessageBean(
  var page: PageObject? = null,
  var msgsViewsList: List<MessageInfo> = arrayListOf()
)

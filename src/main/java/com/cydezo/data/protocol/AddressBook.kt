/*
 * Holds an optional list of AddressBookBean groups and a Long timestamp that defaults to zero.
 */
package com.cydezo.data.protocol

import com.base.dao.AddressBookBean

data class AddressBook(
  var groupList: MutableList<AddressBookBean>? = null,
  var lastTimeStamp: Long = 0
)

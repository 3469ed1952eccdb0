/*
 * A LitePal record for one address-book group, holding the group's metadata and its contacts as a
 * list of AddressBookInfo.
 */
package com.base.dao

import org.litepal.annotation.Column
import org.litepal.crud.DataSupport

class AddressBookBean: DataSupport() {

    @Column(defaultValue = "unknown", unique = true)
    var groupId: Int = 0//分组ID

    /**
     * Starts as a new empty list, so it is never null even before any contacts are added.
     */
    var addressBookList: MutableList<AddressBookInfo> = mutableListOf()//分组

    var isDelete: String? = null//是否删除

    var name: String? = null//分组名称

    var sortNum: Int = 0//分组排序

    var level: Int = 0

    var companyId: Int = 0

    var isFinal: String? = null//是否末级

    /**
     * Prints the whole contact list inline, so the output grows with the group's size.
     */
    override fun toString(): String {
        return "AddressBookBean(groupId=$groupId, addressBookList=$addressBookList, isDelete=$isDelete, name=$name, sortNum=$sortNum, level=$level, companyId=$companyId, isFinal=$isFinal)"
    }

}

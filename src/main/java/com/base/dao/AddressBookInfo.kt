package com.base.dao

import org.litepal.crud.DataSupport
import java.io.Serializable

/**
 * description: 通讯录
 */
@Suppress("UNUSED")
class AddressBookInfo: DataSupport(), Serializable {

    var accId: String? = null//IM唯一标识

    var address: String? = null//地址

    var contactId: String? = null//联系人id

    var contactName: String? = null//联系人姓名

    var email: String? = null//邮箱

    var groupId: Int = 0//分组id

    /**
     * These flags are strings, so checks must use the exact listed values. Null means the field
     * was never set.
     */
    var isBlack: String? = null//是否被屏蔽，passed:白名单，unpassed:未设置，inblack:母黑名单

    var isDelete: String? = null//是否删除，thaw:未删除，freeze:已删除

    var mobileNumber: String? = null//移动电话

    var organization: String? = null//单位

    var phoneNumber: String? = null//固定电话

    var position: String? = null//职位

    /**
     * Numeric fields default to 0, so a missing value looks the same as a real 0.
     */
    var sex: Int = 0//性别

    var sortNum: Int = 0//分组排序

    var userHead: String? = null//头像

    var userId: String? = null//用户唯一标识

    var userPositionMark: String? = null//部门标识

    var groupPosition: Int = 0//分组索引

    var postCode: String? = null//邮政编码

}

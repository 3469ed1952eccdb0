package com.veldatia.data.protocol

/**
 * 个人信息实体
 */
data class PersonalInformationBean(
        /**
         * 联系人
         */
        var link_man: String? = null,
        /**
         * 联系地址
         */
        var link_adress: String? = null,
        /**
         * 姓名
         */
        var name: String? = null,
        /**
         * 号码
         */
        var phone: String? = null)

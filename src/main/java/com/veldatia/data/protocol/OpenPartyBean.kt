package com.veldatia.data.protocol

/**
 * 公开党务实体
 */
data class OpenPartyBean(
        /**
         * 列表数据
         */
        var list: ArrayList<OpenPartyInfoBean>? = null,
        /**
         * 头布数据
         */
        var header: OpenPartyHeaderInfoBean? = null)

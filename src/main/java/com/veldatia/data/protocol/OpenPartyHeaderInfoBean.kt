package com.veldatia.data.protocol

/**
 * 公开党务头布信息
 */
data class OpenPartyHeaderInfoBean(
        /**
         * 部门id
         */
        var dept_id: Int = 0,
        /**
         * 党员名字
         */
        var isUser: String? = null,
        /**
         * 所属部门
         */
        var name: String? = null,
        /**
         * 排名
         */
        var rank: Int = 0,
        /**
         * 分数
         */
        var score: Double = 0.toDouble())

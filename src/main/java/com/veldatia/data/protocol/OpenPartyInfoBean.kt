package com.veldatia.data.protocol

/**
 * 公开党务item信息
 */
data class OpenPartyInfoBean(
        /**
         * 部门名称
         */
        var deptName: String? = null,
        /**
         * 是否有附件
         */
        var hasFile: String? = null,
        /**
         * web访问地址
         */
        var htmlUrl: String? = null,
        var id: Int = 0,
        /**
         * 是否置顶
         */
        var isTop: String? = null,
        /**
         * 发布时间
         */
        var publishTime: String? = null,
        /**
         * 分数
         */
        var score: Double = 0.toDouble(),
        /**
         * 部门Id
         */
        var dept_id: Int = 0,
        /**
         * 头布数据名称
         */
        var name: String? = null,
        /**
         * 头布数据排名
         */
        var rank: Int = 0,
        /**
         * 头布数据党员名字
         */
        var isUser: String? = null,
        /**
         * item项的标题
         */
        var title: String? = null)

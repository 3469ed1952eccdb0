package com.lordedor.data.protocol

/**
 * Every property has a default, so the JVM class also gets a no-argument constructor, and an
 * absent numeric field reads as 0, the same as a real zero. Yes/no flags stay Strings compared
 * against "0" or "1", and isSerialize uses "0" for the serialized case. chargeFee is in fen, so
 * 150 means 1.50 yuan.
 */
data class BookInfoListBean(
    var author: String? = null,//作者
    var allowComment: String? = null,//允许评论；0-不允许，1-允许
    var allowDownload: String? = null,//是否允许下载；0-不允许；1-允许
    var announcerName: String? = null,//主播昵称
    var authorId: String? = null,//作者ID
    var bookId: Long = 0,//书籍id
    var bookType: String? = null,//书的类型：01-全本,03-有声书,05-精品课程,06-连环画
    var channelTagName: String? = null,//频道标签名称
    var chargeFee: Int = 0,//收费金额，单位是分
    var chargeType: String? = null,//charge_type
    var columnId: Int = 0,//栏目id
    var columnName: String? = null,
    var contentTagName: String? = null,//内容标签名称
    var content_type: String? = null,
    var coverTagPicUrl: String? = null,//首页热点推荐列表小图标
    var coverTagPicUrl2: String? = null,//首页热点推荐列表小图标
    var cpId: String? = null,//cp
    var cpName: String? = null,//cp名称
    var downType: String? = null,//下载类型
    var editorRecommend: String? = null,//编辑推荐
    var entityBalance: String? = null,
    var firstSortId: Int = 0,//一级分类
    var firstSortName: String? = null,
    var grade: String? = null,
    var isEpbook: String? = null,//是否为电子书
    var isFinished: String? = null,//是否完结；0-未完结；1-完结
    var isFree: String? = null,//是否收费；0是免费，1是收费
    var isSerialize: String? = null,//是否连载或连播；0连播;1否
    var isbn: String? = null,//isbn号
    var keyWords: String? = null,//关键字
    var layout: Int = 0,
    var logoUrl: String? = null,//书籍logo
    var logoUrl2: String? = null,//书籍logo
    var longIntro: String? = null,//长描述
    var name: String? = null,//书籍名称
    var ncxUrl: String? = null,//书籍简介
    var padIndexShowNum: Int = 0,//平板上首页显示集数
    var phoneIndexShowNum: Int = 0,//手机上首页显示集数
    var readNum: Int = 0,
    var recommend: String? = null,//推荐；0-不推荐；1-推荐
    var secondSortId: Int = 0,//二级分类
    var secondSortName: String? = null,
    var shortIntro: String? = null,//短描述
    var tagName: String? = null,//标签名称
    var totalChapters: Int = 0,//总章节，单位集
    var totalVolumes: Int = 0,
    var wordCount: Int = 0//播放量或总字数，单位字
)

/*
 * A LitePal model for one book entry. It stores the file location, the reading position,
 * annotation and sync flags, and the matching server ids. It can be built empty or through a full
 * constructor that copies each argument into its field. Companion constants give the numeric codes
 * these flags use.
 */
package com.base.dao

import org.litepal.annotation.Column
import org.litepal.crud.DataSupport

class BookBean: DataSupport {

    /**
     * Marked unique, so two records with the same id cannot both be stored.
     */
    @Column(defaultValue = "unknown", unique = true)
    var id: Long = 0
    var status: Int = 0

    var bookId: String? = null//图书id
    var bookName: String? = null//图书名称
    var bookType: String? = null//图书类型 格式
    var path: String? = null//图书路径
    var author: String? = null//图书作者
    var chapterId: String? = null//章节id
    /**
     * The offset is kept as a String, so it must be parsed before doing any arithmetic with it.
     */
    var wordIndex: String? = null// 偏移量
    var account: String? = null//账号
    var createTime: String? = null//创建时间
    var logoUrl: String? = null//logo
    var ncxUrl: String? = null//书籍目录
    var isOnline: String? = null//是否具有批注 0没有 1有
    var syncStatus: String? = null//是否已插入服务端 1已插入

    var chapterName: String? = null//加密后的图书名称
    var server_id: String? = null//服务端数据id
    var server_chapterid: String? = null//服务端图书章节id

    var startTime: String? = null//章节开始时间
    var endTime: String? = null//章节结束时间

    /**
     * Leaves id and status at 0 and every String field null.
     */
    constructor()

    /**
     * All arguments are positional and most are String?, so swapping two of them, such as bookId
     * and bookName, still compiles and silently stores wrong data.
     */
    constructor(
        id: Long,
        status: Int,
        bookId: String?,
        bookName: String?,
        bookType: String?,
        path: String?,
        author: String?,
        chapterId: String?,
        wordIndex: String?,
        account: String?,
        createTime: String?,
        logoUrl: String?,
        ncxUrl: String?,
        isOnline: String?,
        syncStatus: String?,
        chapterName: String?,
        server_id: String?,
        server_chapterid: String?,
        startTime: String?,
        endTime: String?
    ) {
        this.id = id
        this.status = status
        this.bookId = bookId
        this.bookName = bookName
        this.bookType = bookType
        this.path = path
        this.author = author
        this.chapterId = chapterId
        this.wordIndex = wordIndex
        this.account = account
        this.createTime = createTime
        this.logoUrl = logoUrl
        this.ncxUrl = ncxUrl
        this.isOnline = isOnline
        this.syncStatus = syncStatus
        this.chapterName = chapterName
        this.server_id = server_id
        this.server_chapterid = server_chapterid
        this.startTime = startTime
        this.endTime = endTime
    }

    /**
     * These are plain vals rather than const, so Java reads them through getters such as
     * BookBean.Companion.getNO_SYNC(). They are Ints, while isOnline and syncStatus are Strings,
     * so a stored "1" must be converted before it is compared with SYNC or ONLINE.
     */
    companion object {
        val NO_SYNC = 0 //未同步
        val SYNC = 1 //已同步
        val NO_ONLINE = 0 //没有批注
        val ONLINE = 1 //有批注
        /**
         * Compared against bookType, which is a String, so "9" must be converted before matching.
         */
        val BOOK_TYPE_EPUB3 = 9 //EPUB3格式的图书

        val DELETE = 2//删除
    }
}

package com.lordedor.data.protocol

/**
 * <p>公文实务-列表数据实体bean</p>
 */
data class OfficePracticeBean(
        var documentId:String? = null, /*文档id*/
        var fileId:String? = null,    /*文件id*/
        var fileUrl:String? = null,
        var isImportant:String? = null, /*是否重点*/
        var isRead:String? = null,    /*是否已读*/
        var orderNum:String? = null, /*文档序号（排序）*/
        var pages:Int = 0,
        var pdfUrl:String? = null,
        var title:String? = null    /*文档标题*/
)

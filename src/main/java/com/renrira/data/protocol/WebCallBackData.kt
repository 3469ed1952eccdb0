/*
 * Holds read-only file details, such as URLs, type, sizes and page count; originalExt is left
 * untyped as Any.
 */
package com.renrira.data.protocol

data class WebCallBackData(
    val fileSize: String,
    val fileType: Int,
    val fileUrl: String,
    val documentId: String,
    val originalExt: Any,
    val originalName: String,
    val originalSize: Int,
    val pages: Int,
    val pdfFileUrl: String
)

/*
 * Immutable payload of file and document fields, each field typed exactly as declared.
 */
package com.brivavel.data.protocol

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

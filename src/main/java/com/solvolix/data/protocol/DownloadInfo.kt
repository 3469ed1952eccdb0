/*
 * Holds a downloadable file's size, type and URL, all as strings.
 */
package com.solvolix.data.protocol

data class DownloadInfo(
    var fileSize: String,
    var fileType: String,
    var url: String
)

/*
 * Holds the sign_rst text and sign_status number returned by readFile.
 */
package com.ixsato.data.protocol

data class ReadDocumentsResult(var sign_rst: String, var sign_status: Int)

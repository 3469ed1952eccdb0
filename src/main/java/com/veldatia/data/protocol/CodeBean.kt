package com.veldatia.data.protocol

/**
 * title:标识内容
 */
data class CodeBean (var title : String)

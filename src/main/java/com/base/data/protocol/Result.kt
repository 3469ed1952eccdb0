package com.base.data.protocol

/**
 * 服务器返回的统一结构: resultCode 1000 is success, returnObject the payload (or the error text).
 */
class Result<out T>(val resultCode: Int, val returnObject: T)

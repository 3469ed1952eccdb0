/*
 * IOException that carries a server result code and the server's returned text.
 */
package com.base.rx

import java.io.IOException

/**
 * 异常信息
 */
open class BaseException @JvmOverloads
constructor(val resultCode: Int, returnObject: String) : IOException() {
    var result = ""
    init {
        result = returnObject
    }
}

/*
 * Wraps an exam list and a PageObject, both nullable and null by default.
 */
package com.renrira.data.protocol

data class OnlineExamBean(
    var list: ArrayList<OnlineExamInfoBean>? = null,
    var pageObject: PageObject? = null)

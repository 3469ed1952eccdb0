/*
 * Groups one page of notifications with its paging data and unread count.
 */
package com.valnoza.data.protocol

import java.util.ArrayList

data class Notify(
    var extra: Extra,
    var pageObject: PageObject,
    var list: ArrayList<NotifyBean>
)

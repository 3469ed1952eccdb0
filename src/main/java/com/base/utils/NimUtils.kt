package com.base.utils

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.RecentContact

/**
 * Asks the NIM message service for recent contacts asynchronously and always passes the callback a
 * non-null list. A null result, a failure code and an exception each become an empty list.
 */
object NimUtils {
    fun getRecentContacts(method: (List<RecentContact>) -> Unit) {
        NIMClient.getService(MsgService::class.java)
            .queryRecentContacts().setCallback(object : RequestCallback<List<RecentContact>> {
                override fun onSuccess(list: List<RecentContact>?) {
                    if (list == null) {
                        method(emptyList())
                    } else {
                        method(list)
                    }
                }

                // The failure code is dropped, so callers cannot tell a failed query from having
                // no contacts.
                override fun onFailed(code: Int) {
                    method(emptyList())
                }

                override fun onException(exception: Throwable?) {
                    method(emptyList())
                }

            })
    }
}

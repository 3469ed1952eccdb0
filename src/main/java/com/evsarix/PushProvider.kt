/*
 * Router provider interface that exposes a push id as a string.
 */
package com.evsarix

import com.alibaba.android.arouter.facade.template.IProvider

interface PushProvider : IProvider {
    /**
     * 获取推送id
     */
    fun getPushId(): String
}

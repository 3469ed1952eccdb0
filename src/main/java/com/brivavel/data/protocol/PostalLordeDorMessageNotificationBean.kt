/*
 * Wraps a notification list that stays null, not empty, when omitted.
 */
package com.brivavel.data.protocol

import java.util.ArrayList

data class PostalLordeDorMessageNotificationBean(
        var list: ArrayList<PostalLordeDorMessageNotification>? = null
)

/*
 * Wraps a single list of VideoListBean that stays null until assigned.
 */
package com.lordedor.data.protocol

import java.util.ArrayList

data class PostalLordeDorClassifyVideoBean (
    var list: ArrayList<VideoListBean>? = null
)

/*
 * Wraps banner entries; the list defaults to null when absent.
 */
package com.renrira.data.protocol

import java.util.ArrayList

data class PostalLordeDorBannerBean(var list: ArrayList<PostalLordeDorBannerDataBean>? = null)

/*
 * Groups an Int icon, an optional Activity and an optional title.
 */
package com.brivavel.data.protocol

import android.app.Activity

data class DynamicHeaderBean(var icon:Int = 0, var activity: Activity?=null,var title:String?=null)

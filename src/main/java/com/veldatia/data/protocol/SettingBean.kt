/*
 * Holder for one setting row; title, icon and count have no defaults, so all three are required.
 */
package com.veldatia.data.protocol

data class SettingBean(var title:String,var icon: Int,var count:Int)

/*
 * Mutable record of a nullable title, three integer ids defaulting to zero, and a nullable image
 * URL.
 */
package com.lordedor.data.protocol

data class PostalLordeDorClassifyRightBean(var title: String? = null, var id: Int = 0,var firstId :Int = 0,var twoId :Int = 0,var imageUrl :String? = null)

/*
 * Holds a nullable title and a selection flag that starts false.
 */
package com.lordedor.data.protocol

data class PostalLordeDorClassifyLeftBean(var title: String? = null, var hasSelect: Boolean = false)

/*
 * Wraps one mutable integer count, num, in a data class with value equality.
 */
package com.cydezo.data.protocol

data class AboutMeCount(
  var num: Int
)

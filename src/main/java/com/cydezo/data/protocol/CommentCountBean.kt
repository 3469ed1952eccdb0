/*
 * Holds two required integer counts, collectNum and commentNum, neither with a default.
 */
package com.cydezo.data.protocol

data class CommentCountBean(
  var collectNum: Int,
  var commentNum: Int
)

/*
 * Carries one yearly grade record, with department and year fields, as a value object whose score
 * properties are all strings.
 */
package com.rallaria.data.protocol

/**
 * Every property has a default, so an instance can be built with no arguments; the untyped fields
 * then each get a new Any.
 */
data class YearGradeDO(
  val addScore: String = "0",
  val courseManageScore: String = "",
  val democraticAppraisalScore: String = "0",
  val deptGroupId: Any = Any(),
  val deptId: Int = 0,
  val deptName: String = "",
  val enterpriseId: Any = Any(),
  val finalScore: String = "0",
  val id: Int = 0,
  val isDel: Any = Any(),
  val orderAssess: String = "",
  val status: Any = Any(),
  val subtractScore: String = "0",
  val yearId: Any = Any(),
  val yearTargetScore: String = "0",
)

/*
 * Carries a single serverUrl string that defaults to empty.
 */
package com.calnotra.fxcadrecenter.data.protocol

data class AssessSpecial(val serverUrl: String = "")

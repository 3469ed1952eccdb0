/*
 * Carries a submission's status and tip text as two mutable Strings.
 */
package com.evrivex.data.protocol

data class SubmitResult(
    var status: String,
    var tip: String
)

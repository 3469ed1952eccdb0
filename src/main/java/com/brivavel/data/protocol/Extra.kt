/*
 * Wraps an optional list of BrivaVelBean items in the studyNotes field.
 */
package com.brivavel.data.protocol

data class Extra(
    var studyNotes: ArrayList<BrivaVelBean>? = null
)

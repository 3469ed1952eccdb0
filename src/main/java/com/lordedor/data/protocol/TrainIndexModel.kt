/*
 * One module: checked flag, name, type number and colour string.
 */
package com.lordedor.data.protocol

data class TrainIndexModel(var isChecked: Boolean, var name: String, var type: Int, var blackColor: String)

/*
 * Serializable record of a selected option with its answer content and types.
 */
package com.evrivex.data.protocol

import java.io.Serializable

data class OptionSelectedInfo(var answer_content : String, var file_type : String, var item_type : String, var optionId : String) : Serializable {


}

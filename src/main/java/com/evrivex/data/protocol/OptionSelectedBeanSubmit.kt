/*
 * Serializable record of one answer to submit for a questionnaire item.
 */
package com.evrivex.data.protocol

import java.io.Serializable

data class OptionSelectedBeanSubmit(var itemId : String, var itemType : String, var optionId : String, var answerContent : String, var fileType : String) : Serializable {


}

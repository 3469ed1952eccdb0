/*
 * Describes one serializable questionnaire question with its type, length limit and options.
 */
package com.evrivex.data.protocol

import java.io.Serializable

/**
 * Only the selected-options list may be null.
 */
data class QuestionnaireItemInfo (val id:Int//	id
,val itemType:String//	 	题目类型（见字典表）
,val maxLength:Int//	 	题目最大输入长度
,val optionSelectedInfos:List<OptionSelectedInfo>? //	 	已选选项
,val questionnaireItemOptionInfos:List<QuestionnaireItemOptionInfo>//	 	问题选项
,val title:String//	 	题目内容
):Serializable

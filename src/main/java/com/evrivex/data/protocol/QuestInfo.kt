package com.evrivex.data.protocol

import java.io.Serializable

/**
 * Java serialization writes every field too, so the nested QuestionnaireItemInfo and
 * QuestionnaireUserInfo objects must also be Serializable.
 */
data class QuestInfo(val childQuestionnaires:String //	子问卷信息
, val crowdInfo:String //	人群信息
, val id:Int //	问卷Id
, val imgUrl:String //	 封面
, val introduction:String //	 问卷介绍
, val isBuy:String //	是否购买
, val isExperience:String //	是否是体验问卷
, val parentId:Int //	父问卷Id
, val price:Int //	问卷价格
, val questionnaireItemInfo:String //	问卷问题对象
, val questionnaireItemInfos:List<QuestionnaireItemInfo> //	问卷问题对象
, val questionnaireUserInfo:QuestionnaireUserInfo //	 问卷参与用户信息
, val sortNum:Int //	 子问卷排序号
, val status:String //	问卷状态
, val tagId:Int //	 问卷标签Id
, val title:String //	 问卷标题
, val type:Int  //	 问卷类型

):Serializable

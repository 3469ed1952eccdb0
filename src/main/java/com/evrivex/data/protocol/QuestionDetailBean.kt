/*
 * Holds a questionnaire's details plus its query time, total and modify flag.
 */
package com.evrivex.data.protocol

data class QuestionDetailBean(val isModify:String// 是否可以修改
, val  questInfo:QuestInfo// 问卷详情
, val requestTime:Long// 查询时间
, val total:Int
)

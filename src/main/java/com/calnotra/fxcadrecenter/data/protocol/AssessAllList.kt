/*
 * Holds the people being assessed and five lists of assessment questions, one per category; every
 * list starts out empty.
 */
package com.calnotra.fxcadrecenter.data.protocol

data class AssessAllList(
        val candidates: ArrayList<JudgeDO> = ArrayList(), // 被考核人集合
        val deLists: ArrayList<Questions> = ArrayList(),  // 德的问题
        val jiLists: ArrayList<Questions> =ArrayList(),   // 绩的问题
        val lianLists: ArrayList<Questions> =ArrayList(), // 廉的问题
        val nengLists: ArrayList<Questions> = ArrayList(),// 能的问题
        val qinLists: ArrayList<Questions> =ArrayList()  // 勤的问题
)

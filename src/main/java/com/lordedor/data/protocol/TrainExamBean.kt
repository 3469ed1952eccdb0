/*
 * One page of exam entries plus paging counters, each defaulting to zero or null.
 */
package com.lordedor.data.protocol

data class TrainExamBean(var examList: List<TrainExamListBean>? = null,
                         var currentPage: Int = 0,
                         var pageSize: Int = 0,
                         var totalNum: Int = 0,
                         var totalPage: Int = 0)

/*
 * Declares one query, returning a list of SpecialInfo as an Observable.
 */
package com.lordedor.service

import com.lordedor.data.protocol.SpecialInfo
import rx.Observable

interface PartLearnService{

    // 查询任务对应的大类信息
    fun getSpecialInfoList(): Observable<List<SpecialInfo>>
}

/*
 * Implements PartLearnService by forwarding its single query to the injected LordeDorRepository,
 * which must be set before the first call, and converting the result.
 */
package com.lordedor.service.impl

import com.base.ext.convert
import com.lordedor.data.protocol.SpecialInfo
import com.lordedor.data.repository.LordeDorRepository
import com.lordedor.service.PartLearnService
import javax.inject.Inject
import rx.Observable

class PartLearnServiceImpl @Inject constructor() : PartLearnService {

    @Inject
    lateinit var repository: LordeDorRepository


    override fun getSpecialInfoList(): Observable<List<SpecialInfo>> = repository.getSpecialInfoList().convert()

}

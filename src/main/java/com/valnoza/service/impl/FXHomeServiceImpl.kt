/*
 * Implements FXHomeService by handing every call to an injected FXHomeRepository. Each method
 * passes its arguments unchanged to the repository method of the same name. It then applies the
 * convert extension to the returned Observable, so callers see the service's declared result
 * types. The class keeps no state of its own besides the repository reference.
 */
package com.valnoza.service.impl

import com.base.ext.convert
import com.valnoza.data.protocol.Notify
import com.valnoza.data.protocol.Unit
import com.valnoza.data.protocol.Writtens
import com.valnoza.data.repository.FXHomeRepository
import com.valnoza.service.FXHomeService

import javax.inject.Inject

import rx.Observable

class FXHomeServiceImpl @Inject constructor() : FXHomeService {

    /**
     * This field is filled by field injection. Until that happens it is uninitialized, and any
     * method called before then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var fXHomeFragmentRepository: FXHomeRepository

    override fun saveHuaWeiUserToken(token: String): Observable<Any> {
        return fXHomeFragmentRepository.saveHuaWeiUserToken(token).convert()
    }

    override fun getWrittens(pageNum: String, pageSize: String, type: Int): Observable<Writtens> {
        return fXHomeFragmentRepository.getWrittens(pageNum, pageSize, type).convert()
    }

    override fun submitWritten(
        file: String,
        content: String,
        deptIds: String,
        unitNames: String
    ): Observable<String> {
        return fXHomeFragmentRepository.submitWritten(file, content, deptIds, unitNames).convert()
    }

    override fun getUnitList(): Observable<ArrayList<Unit>> {
        return fXHomeFragmentRepository.getUnitList().convert()
    }

    override fun getPartyNotifyData(pageNum: Int, pageSize: Int): Observable<Notify> {
        return fXHomeFragmentRepository.getPartyNotifyData(pageNum, pageSize).convert()
    }

    override fun setIsRead(id: String): Observable<String> {
        return fXHomeFragmentRepository.setIsRead(id).convert()
    }
}

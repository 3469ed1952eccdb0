/*
 * Implements the service by handing each readFile variant to the repository method of the same
 * name and passing its stream through convertBoolean to get an Observable<Boolean>. The repository
 * is field-injected, so it must be set before any call.
 */
package com.ixsato.service.impl

import com.base.ext.convertBoolean
import com.ixsato.data.repository.ReadDocumentsRepository
import com.ixsato.service.ReadDocumentsService

import javax.inject.Inject

import rx.Observable

class ReadDocumentsServiceImpl @Inject constructor(): ReadDocumentsService {
    @Inject
    lateinit var repository:ReadDocumentsRepository

    override fun readFile(type: String, documentId: String): Observable<Boolean> {
        return repository.readFile(type,documentId).convertBoolean()
    }

    override fun readFile2(type: String, documentId: String): Observable<Boolean> {
        return repository.readFile2(type,documentId).convertBoolean()
    }

    override fun readFile3(type: String, documentId: String): Observable<Boolean>{
        return repository.readFile3(type,documentId).convertBoolean()
    }
}

/*
 * Declares three Observable<Boolean> operations, each keyed by a type string and a document id.
 */
package com.ixsato.service

import rx.Observable

interface ReadDocumentsService {
    fun readFile(type:String,documentId:String): Observable<Boolean>
    fun readFile2(type:String,documentId:String): Observable<Boolean>
    fun readFile3(type:String,documentId:String): Observable<Boolean>
}

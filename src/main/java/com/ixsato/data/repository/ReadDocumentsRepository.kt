/*
 * Builds form parameters for three document-read requests and posts them through ReadDocumentsApi.
 * Each method starts from ParamsHelper.params and adds the current user's account, the type, the
 * documentId and isNew "y". It then adds a cid made by ParamsHelper.createCid3 from the account, a
 * second argument and the map's timeStamp.
 */
package com.ixsato.data.repository

import com.base.data.net.RetrofitFactory
import com.base.data.net.RetrofitFactory2
import com.base.data.protocol.Result
import com.evsarix.common.ParamsHelper
import com.evsarix.common.UserManager
import com.ixsato.data.api.ReadDocumentsApi
import com.ixsato.data.protocol.ReadDocumentsResult

import javax.inject.Inject

import rx.Observable

class ReadDocumentsRepository @Inject constructor() {

    /**
     * Posts to cxReadFile.do through RetrofitFactory. Unlike the other two methods, it passes an
     * empty string as the second createCid3 argument instead of documentId.
     */
    fun readFile(type: String, documentId: String): Observable<Result<ReadDocumentsResult>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.getInstance().getUser()?.account
        params["type"] = type
        params["documentId"] = documentId
        params["isNew"] = "y"
        // params["timeStamp"] must already be in the map from ParamsHelper, because the !! throws
        // NullPointerException when it is absent.
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account, "", params["timeStamp"]!!)
        return RetrofitFactory.getInstance().create(ReadDocumentsApi::class.java).readFile(params)
    }

    fun readFile2(type: String, documentId: String): Observable<Result<String>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.getInstance().getUser()?.account
        params["type"] = type
        params["documentId"] = documentId
        params["isNew"] = "y"
        // Here documentId is part of the cid, and the request posts to isReadDocumentFile.do.
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account, documentId, params["timeStamp"]!!)

        return RetrofitFactory.getInstance().create(ReadDocumentsApi::class.java).ReadDocumentFile(params)
    }

    fun readFile3(type: String, documentId: String): Observable<Result<String>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.getInstance().getUser()?.account
        // The type argument is not used here; this request always sends type "2".
        params["type"] = "2"
        params["documentId"] = documentId
        params["isNew"] = "y"
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account, documentId, params["timeStamp"]!!)

        // Goes through RetrofitFactory2 rather than RetrofitFactory and posts to
        // isNewReadDocumentFile.do.
        return RetrofitFactory2.getInstance().create(ReadDocumentsApi::class.java).ReadDocumentFile2(params)
    }
}

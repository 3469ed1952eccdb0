/*
 * Implements FXPartyService by handing each call, with unchanged arguments, to the injected
 * FXPartyRepository and passing the repository's Observable through the convert() extension.
 */
package com.valmevia.service.impl

import com.base.ext.convert
import com.valmevia.data.protocol.CommendBean
import com.valmevia.data.protocol.FXPartyBeans
import com.valmevia.data.protocol.InformationBulletinBean
import com.valmevia.data.repository.FXPartyRepository
import com.valmevia.service.FXPartyService

import javax.inject.Inject

import rx.Observable

class FXPartyServiceImpl @Inject constructor(): FXPartyService {
    /**
     * This is field-injected, so it exists only after Dagger has run; calling any method before
     * that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: FXPartyRepository

    override fun getPartyActivits(pageNum: String, pageSize: String, type: String): Observable<FXPartyBeans> {
        return repository.getPartyActivits(pageNum, pageSize, type).convert()
    }

    override fun getCommendListData(pageNum: String, pageSize: String): Observable<CommendBean> {
        return repository.getCommendListData(pageNum, pageSize).convert()
    }

    override fun getNoticeOfVerificationList(pageNum: String, pageSize: String): Observable<InformationBulletinBean> {
        return repository.getNoticeOfVerificationList(pageNum, pageSize).convert()
    }
}

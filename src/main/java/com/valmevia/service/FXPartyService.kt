/*
 * Declares three paged requests for this feature. Each takes the page number and page size as
 * strings and returns an RxJava Observable of its response bean. The party-activity request also
 * takes a type string.
 */
package com.valmevia.service

import com.valmevia.data.protocol.CommendBean
import com.valmevia.data.protocol.FXPartyBeans
import com.valmevia.data.protocol.InformationBulletinBean

import rx.Observable

interface FXPartyService {
    fun getPartyActivits(pageNum: String, pageSize: String, type: String): Observable<FXPartyBeans>
    fun getCommendListData(pageNum: String, pageSize: String): Observable<CommendBean>
    fun getNoticeOfVerificationList(pageNum: String, pageSize: String): Observable<InformationBulletinBean>
}

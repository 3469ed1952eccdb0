/*
 * Declares every party world data call as an RxJava Observable, so callers such as
 * VoluntaryPresenter subscribe for results instead of blocking. Paged calls take a page number and
 * a page size. getOnlineExam passes these as strings, while the others use Int.
 */
package com.renrira.service

import com.renrira.data.protocol.InformationBulletinBean
import com.renrira.data.protocol.OnlineExamBean
import com.renrira.data.protocol.OnlineTestInfoBean
import com.renrira.data.protocol.PartyWorldBean
import com.renrira.data.protocol.PostalLordeDorBannerBean
import com.renrira.data.protocol.QryLiabilityDetailBean
import com.renrira.data.protocol.SignLiabilityBean
import com.renrira.data.protocol.TinyWishBean
import com.renrira.data.protocol.VoluntaryBean
import com.renrira.data.protocol.VoteDetailBean

import rx.Observable

interface PartyWorldService {

    fun getPartyWorldData(): Observable<PartyWorldBean>

    fun getOnlineTestList(): Observable<OnlineTestInfoBean>

    /**
     * This call emits a plain list instead of a wrapper bean.
     */
    fun getOnlineTestDetails(id: Int): Observable<List<VoteDetailBean>>

    fun insertVotingByUser(votingId: Int, participantIds: String): Observable<String>

    fun getOnlineExam(state: String, pageNum: String, pageSize: String): Observable<OnlineExamBean>

    /**
     * Among the paged list calls, intoType is the only extra argument. Its values are not
     * interpreted here.
     */
    fun getListData(pageNum: Int, pageSize: Int,intoType: Int): Observable<InformationBulletinBean>

    /**
     * Shares the InformationBulletinBean result type with getListData and getLearnExperienceList.
     */
    fun getLetterResponsibilityListData(pageNum: Int, pageSize: Int): Observable<InformationBulletinBean>

    fun getBannerDataList(): Observable<PostalLordeDorBannerBean>

    fun getVoluntaryListData(pageNum: Int, pageSize: Int): Observable<VoluntaryBean>

    fun getMyVoluntaryListData(pageNum: Int, pageSize: Int): Observable<VoluntaryBean>

    fun getWishList(type : String,mPage: Int, mLength: Int): Observable<TinyWishBean>

    fun getqryLiabilityDetail(id : Long): Observable<QryLiabilityDetailBean>

    /**
     * liabilityId is nullable, unlike the non-null Long id of getqryLiabilityDetail.
     */
    fun signLiability(liabilityId: Long?): Observable<SignLiabilityBean>

    fun getLearnExperienceList(): Observable<InformationBulletinBean>
}

/*
 * Implements the service by forwarding each call, with its arguments unchanged, to the injected
 * PartyWorldRepository and applying convert to the Observable that comes back. No method adds
 * logic of its own, so paging, filtering and error behaviour are decided by the repository and by
 * convert. partWorldRepository is a lateinit field, so it must be injected before any method runs.
 * Otherwise Kotlin throws UninitializedPropertyAccessException on first access.
 */
package com.renrira.service.impl

import com.base.ext.convert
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
import com.renrira.data.repository.PartyWorldRepository
import com.renrira.service.PartyWorldService

import javax.inject.Inject

import rx.Observable

class PartyWorldServiceImpl @Inject constructor(): PartyWorldService {

    @Inject
    lateinit var partWorldRepository: PartyWorldRepository

    override fun getPartyWorldData(): Observable<PartyWorldBean> = partWorldRepository.getPartyWorldData().convert()

    override fun getOnlineTestList(): Observable<OnlineTestInfoBean> = partWorldRepository.getOnlineTestList().convert()

    /**
     * The converted result is typed as List<VoteDetailBean> directly, with no wrapper bean.
     */
    override fun getOnlineTestDetails(id: Int): Observable<List<VoteDetailBean>> = partWorldRepository.getOnlineTestDetails(id).convert()

    override fun insertVotingByUser(votingId: Int, participantIds: String): Observable<String> = partWorldRepository.insertVotingByUser(votingId, participantIds).convert()

    /**
     * state, pageNum and pageSize are forwarded as strings, with no parsing or checks.
     */
    override fun getOnlineExam(state: String, pageNum: String, pageSize: String): Observable<OnlineExamBean> = partWorldRepository.getOnlineExam(state,pageNum,pageSize).convert()

    /**
     * intoType goes through unchanged, after the two paging values.
     */
    override fun getListData(pageNum: Int, pageSize: Int,intoType: Int): Observable<InformationBulletinBean> = partWorldRepository.getListData(pageNum,pageSize,intoType).convert()

    override fun getLetterResponsibilityListData(pageNum: Int, pageSize: Int): Observable<InformationBulletinBean> = partWorldRepository.getLetterResponsibilityListData(pageNum,pageSize).convert()

    override fun getBannerDataList(): Observable<PostalLordeDorBannerBean> = partWorldRepository.getBannerDataList().convert()

    override fun getVoluntaryListData(pageNum: Int, pageSize: Int): Observable<VoluntaryBean> =partWorldRepository.getVoluntaryListData(pageNum,pageSize).convert()

    override fun getMyVoluntaryListData(pageNum: Int, pageSize: Int): Observable<VoluntaryBean> = partWorldRepository.getMyVoluntaryListData(pageNum,pageSize).convert()

    /**
     * type, mPage and mLength keep their order when forwarded.
     */
    override fun getWishList(type : String,mPage: Int, mLength: Int): Observable<TinyWishBean> = partWorldRepository.getWishList(type,mPage,mLength).convert()

    override fun getqryLiabilityDetail(id: Long): Observable<QryLiabilityDetailBean> = partWorldRepository.getqryLiabilityDetail(id).convert()

    /**
     * A null liabilityId is forwarded to the repository without a check.
     */
    override fun signLiability(liabilityId: Long?): Observable<SignLiabilityBean> =partWorldRepository.signLiability(liabilityId).convert()

    override fun getLearnExperienceList(): Observable<InformationBulletinBean> = partWorldRepository.getLearnExperienceList().convert()

}

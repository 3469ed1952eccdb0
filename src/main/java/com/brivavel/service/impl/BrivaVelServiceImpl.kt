/*
 * Implements BrivaVelService by delegating each call to an injected BrivaVelRepository and passing
 * the result through the convert() extension, whose result is typed as the Observable each method
 * declares. A caller obtains an instance from the injector, which sets the repository field, and
 * then subscribes to the returned Observable. The overloads of getBannerDataList and
 * getInformationDetails map one-to-one onto repository overloads with the same parameters.
 */
package com.brivavel.service.impl

import com.base.ext.convert
import com.brivavel.data.protocol.BannerHeaderLine
import com.brivavel.data.protocol.CommentBean
import com.brivavel.data.protocol.BrivaVelBean
import com.brivavel.data.protocol.BrivaVelInformationBean
import com.brivavel.data.protocol.PostalLordeDorBannerBean
import com.brivavel.data.protocol.PostalLordeDorMessageNotificationBean
import com.brivavel.data.protocol.TopYearTarget
import com.brivavel.data.repository.BrivaVelRepository
import com.brivavel.service.BrivaVelService

import java.util.ArrayList

import javax.inject.Inject

import rx.Observable

/**
 * Every method forwards its arguments unchanged to BrivaVelRepository and applies convert().
 * Nothing is checked, cached or retried here.
 */
class BrivaVelServiceImpl @Inject constructor() : BrivaVelService {
    @Inject
    lateinit var brivaVelRepository:BrivaVelRepository
    override fun getMessageNotification(count: Int): Observable<PostalLordeDorMessageNotificationBean> {
        return brivaVelRepository.getMessageNotification(count)
                .convert()
    }

    override fun getBannerDataList(mId:Int): Observable<PostalLordeDorBannerBean> {
        return brivaVelRepository.getBannerDataList(mId)
                .convert()
    }
    /**
     * Serves the call BrivaVelService deprecates in favour of getBannerHeaderLine, which takes
     * pageNum and pageSize and emits BannerHeaderLine instead.
     */
    override fun getBannerDataList(): Observable<PostalLordeDorBannerBean> {
        return brivaVelRepository.getBannerDataList()
                .convert()
    }

    override fun getBannerHeaderLine(pageNum: Int, pageSize: Int): Observable<BannerHeaderLine> {
        return brivaVelRepository.getBannerHeaderLine(pageNum, pageSize)
                .convert()
    }

    override fun getInformationDetails(): Observable<BrivaVelInformationBean> {
        return brivaVelRepository.getInformationDetails()
                .convert()
    }

    override fun getInformationDetails(mPageNum: Int, mPageSize: Int): Observable<BrivaVelInformationBean> {
        return brivaVelRepository.getInformationDetails(mPageNum, mPageSize)
                .convert()
    }
    /**
     * isHomeToutiao is passed through as given; any difference it makes lies in the repository.
     */
    override fun getInformationListData(mId:Int, mPageNum: Int, mPageSize: Int, isHomeToutiao: Boolean): Observable<BrivaVelInformationBean> {
        return brivaVelRepository.getInformationListData(mId,mPageNum, mPageSize, isHomeToutiao)
                .convert()
    }
    override fun getInformationDetailsData(id: Int): Observable<BrivaVelBean> {
        return brivaVelRepository.getInformationDetailsData(id)
                .convert()
    }
    override fun getBookComment(targetType: String, targetValue: String, time: String, length: String): Observable<MutableList<CommentBean>> {
        return brivaVelRepository.getBookComment(targetType, targetValue, time, length)
                .convert()
    }

    /**
     * Deprecated on the interface, but it still forwards to the repository's own
     * queryTopYearTargetList, so both the old list and the paged replacement stay reachable.
     */
    override fun queryTopYearTargetList(): Observable<ArrayList<TopYearTarget>> {
        return brivaVelRepository.queryTopYearTargetList()
                .convert()
    }

    override fun queryLeadershipList(pageNum: Int, pageSize: Int): Observable<BrivaVelInformationBean> {
        return brivaVelRepository.queryLeadershipList(pageNum, pageSize).convert()
    }

}

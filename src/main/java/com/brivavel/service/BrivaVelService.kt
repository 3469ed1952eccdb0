/*
 * Declares the Rx Observable calls behind the information screens: banners, notifications, paged
 * information lists and details, comments and the leadership list. Two older calls are deprecated
 * in favour of paged replacements. Several names are overloaded, so the argument list picks the
 * call.
 */
package com.brivavel.service

import com.brivavel.data.protocol.BannerHeaderLine
import com.brivavel.data.protocol.CommentBean
import com.brivavel.data.protocol.BrivaVelBean
import com.brivavel.data.protocol.BrivaVelInformationBean
import com.brivavel.data.protocol.PostalLordeDorBannerBean
import com.brivavel.data.protocol.PostalLordeDorMessageNotificationBean
import com.brivavel.data.protocol.TopYearTarget

import java.util.ArrayList

import rx.Observable

interface BrivaVelService {

    fun getMessageNotification(count: Int):
            Observable<PostalLordeDorMessageNotificationBean>

    /**
     * Only the no-argument overload is deprecated; getBannerDataList(mId) below is not marked and
     * returns the same PostalLordeDorBannerBean type.
     */
    @Deprecated("使用 getBannerHeaderLine 代替")
    fun getBannerDataList(): Observable<PostalLordeDorBannerBean>


    fun getBannerHeaderLine(pageNum: Int, pageSize: Int): Observable<BannerHeaderLine>

    /**
     * The replacement is paged and returns BrivaVelInformationBean, not a list.
     */
    @Deprecated("使用 queryLeadershipList 代替")
    fun queryTopYearTargetList(): Observable<ArrayList<TopYearTarget>>

    fun getBannerDataList(mId: Int): Observable<PostalLordeDorBannerBean>


    fun getInformationListData(mId: Int, mPageNum: Int, mPageSize: Int, isHomeToutiao: Boolean):
            Observable<BrivaVelInformationBean>


    fun getInformationDetailsData(id: Int): Observable<BrivaVelBean>

    fun getInformationDetails(): Observable<BrivaVelInformationBean>


    fun getBookComment(targetType: String, targetValue: String, time: String, length: String):
            Observable<MutableList<CommentBean>>

    /**
     * Paged overload of getInformationDetails; the no-argument form above takes no page
     * parameters.
     */
    fun getInformationDetails(mPageNum: Int, mPageSize: Int): Observable<BrivaVelInformationBean>

    //领航列表
    fun queryLeadershipList(pageNum: Int, pageSize: Int): Observable<BrivaVelInformationBean>
}

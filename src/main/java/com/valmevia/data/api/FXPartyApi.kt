package com.valmevia.data.api

import com.base.data.protocol.Result
import com.valmevia.data.protocol.CommendBean
import com.valmevia.data.protocol.FXPartyBeans
import com.valmevia.data.protocol.InformationBulletinBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable

interface FXPartyApi {

    /**
     * 支部活动 (pageNum, pageSize, type: -1 all, else the meeting kind)
     */
    @FormUrlEncoded
    @POST("hzlqswserver/partyActivity/partyActivityList.do")
    fun getPartyActivits(@FieldMap req: Map<String, String>): Observable<Result<FXPartyBeans>>

    /**
     * 表彰公示 (pageNum, pageSize)
     */
    @FormUrlEncoded
    @POST("hzlqswserver/commend/commendList.do")
    fun getCommendListData(@FieldMap req: Map<String, String>): Observable<Result<CommendBean>>

    /**
     * 审批公示: the bulletin list of infoType 6 (pageNum, pageSize, infoType)
     */
    @FormUrlEncoded
    @POST("hzlqswserver/infoBulletin/infoBulletinList.do")
    fun getNoticeOfVerificationList(@FieldMap req: Map<String, String>): Observable<Result<InformationBulletinBean>>
}

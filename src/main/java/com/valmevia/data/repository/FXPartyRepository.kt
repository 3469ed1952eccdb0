/*
 * Builds the query parameters for three paged list requests and hands them to the FXPartyApi
 * Retrofit interface, returning its Observable unchanged. Each method starts from
 * ParamsHelper.getParams(), adds the current user's account and paging values, and adds any filter
 * last. It then adds a cid built from the account and the map's timeStamp entry, so the cid must
 * be computed after getParams. The user's account may be null when no user is stored.
 */
package com.valmevia.data.repository

import com.base.data.net.RetrofitFactory
import com.base.data.protocol.Result
import com.valmevia.data.api.FXPartyApi
import com.valmevia.data.protocol.CommendBean
import com.valmevia.data.protocol.FXPartyBeans
import com.valmevia.data.protocol.InformationBulletinBean
import com.evsarix.common.ParamsHelper
import com.evsarix.common.UserManager
import rx.Observable
import javax.inject.Inject

/**
 * 廉政风尚
 */

class FXPartyRepository @Inject constructor() {


    /**
     * 廉政风尚
     */
    fun getPartyActivits(pageNum: String, pageSize: String, type: String): Observable<Result<FXPartyBeans>> {
        val params = ParamsHelper.getParams()
        params.put("account", UserManager.getInstance().user?.account)
        params.put("pageNum", pageNum)
        params.put("pageSize", pageSize)
        params.put("type", type)
        // This relies on getParams having put a timeStamp entry. If it is missing, the !! throws
        // before any request is made.
        params.put("cid", ParamsHelper.createCid3(UserManager.getInstance().user?.account, "", params["timeStamp"]!!))

        return RetrofitFactory.getInstance().create(FXPartyApi::class.java).getPartyActivits(params)
    }

    /**
     * 表彰公示
     */
    fun getCommendListData(pageNum: String, pageSize: String): Observable<Result<CommendBean>> {
        val params = ParamsHelper.getParams()
        params.put("account", UserManager.getInstance().user?.account)
        params.put("pageNum", pageNum)
        params.put("pageSize", pageSize)
        params.put("cid", ParamsHelper.createCid3(UserManager.getInstance().user?.account, "", params["timeStamp"]!!))

        return RetrofitFactory.getInstance().create(FXPartyApi::class.java).getCommendListData(params)
    }

    /**
     * 审批公示
     */
    fun getNoticeOfVerificationList(pageNum: String, pageSize: String): Observable<Result<InformationBulletinBean>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().user?.account
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = pageSize.toString()
        // This is a fixed infoType. Unlike getPartyActivits, this request takes no filter from the
        // caller.
        params["infoType"] = "6"
        // This passes null rather than an empty string as the middle argument of createCid3.
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().user?.account, null, params["timeStamp"]!!)
        return RetrofitFactory.getInstance().create(FXPartyApi::class.java).getNoticeOfVerificationList(params)

    }
}

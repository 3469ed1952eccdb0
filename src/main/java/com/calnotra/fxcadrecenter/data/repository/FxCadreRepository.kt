/*
 * Builds the request parameters for the cadre assessment endpoints and passes them to FxCadreApi,
 * returning the API's rx Observables unchanged. Each method starts from ParamsHelper.getParams(),
 * adds the current user's account and a cid derived from that account and the map's timeStamp,
 * then adds its own fields. The account is read through a nullable user, so with no logged-in user
 * a null value is placed under "account".
 */
package com.calnotra.fxcadrecenter.data.repository

import com.base.data.net.RetrofitFactory
import com.base.data.protocol.Result
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.evsarix.common.ParamsHelper
import com.evsarix.common.UserManager
import com.calnotra.fxcadrecenter.data.api.FxCadreApi
import com.calnotra.fxcadrecenter.data.protocol.AssessAllList
import com.calnotra.fxcadrecenter.data.protocol.AssessNotice
import com.calnotra.fxcadrecenter.data.protocol.AssessProjects
import com.calnotra.fxcadrecenter.data.protocol.AssessSpecial
import com.calnotra.fxcadrecenter.data.protocol.AssessSubmitRequest

import javax.inject.Inject

import rx.Observable

/**
 *    desc   : 仓库类
 */
class FxCadreRepository @Inject constructor(){
    fun getAssessNotice(): Observable<Result<AssessNotice>>{
        val params = ParamsHelper.getParams()
        params["account"] =UserManager.getInstance().user?.account
        // cid has to be computed after getParams() because it uses that map's timeStamp; the !!
        // throws a NullPointerException if no timeStamp entry exists.
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().user?.account, "", params["timeStamp"]!!)
        return RetrofitFactory.getInstance().create(FxCadreApi::class.java)
                .getAssessNotice(params)
    }

    /**
     * Uses the same base parameters as the other methods, plus the assessId whose special
     * assessment URL is requested.
     */
    fun getSpecialAssessUrl(assessId: String): Observable<Result<AssessSpecial>>{
        val params = ParamsHelper.getParams()
        params["account"] =UserManager.getInstance().user?.account
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().user?.account, "", params["timeStamp"]!!)
        params["assessId"] = assessId
        return RetrofitFactory.getInstance().create(FxCadreApi::class.java)
                .getAssessSpecialUrl(params)
    }

    fun getAssessProject(pageNum: Int) : Observable<Result<AssessProjects>>{
        val params = ParamsHelper.getParams()
        params["account"] =UserManager.getInstance().user?.account
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().user?.account, "", params["timeStamp"]!!)
        // pageNum is sent as its decimal string, and the page size is fixed at 15, so callers only
        // choose which page to fetch.
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = "15"
        return RetrofitFactory.getInstance().create(FxCadreApi::class.java)
                .getAssessProjects(params)
    }


    /**
     * Uses the same base parameters plus assessId, and asks getAssessLists for every list under
     * that assessment.
     */
    fun getAssessList(assessId: String) : Observable<Result<AssessAllList>>{
        val params = ParamsHelper.getParams()
        params["account"] =UserManager.getInstance().user?.account
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().user?.account, "", params["timeStamp"]!!)
        params["assessId"] = assessId
        return RetrofitFactory.getInstance().create(FxCadreApi::class.java)
                .getAssessLists(params)
    }


    fun putAssessAnswer(request:ArrayList<AssessSubmitRequest>): Observable<Result<String>>{
        // The whole answer list travels as one JSON string in the optionDOS parameter; an empty
        // list serializes to "[]" and is still sent.
        val json = GsonUtils.toJson(request)
        // Logs the full answer JSON under the putAssessAnswer tag before the request is made.
        LogUtils.iTag("putAssessAnswer",json)
        val params = ParamsHelper.getParams()
        params["account"] =UserManager.getInstance().user?.account
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().user?.account, "", params["timeStamp"]!!)
        params["optionDOS"] = json
        return RetrofitFactory.getInstance().create(FxCadreApi::class.java)
                .putAssessAnswer(params)
    }
}

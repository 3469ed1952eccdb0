/*
 * Builds the request maps for the questionnaire list, detail and submit calls and hands each to a
 * QuestionnaireApi created from RetrofitFactory, returning the Observable without subscribing.
 * Each method starts from ParamsHelper.getParams(), adds the current user's account and its own
 * fields, then derives cid from the account and the map's timeStamp. Because of this, getParams
 * must already have put timeStamp into the map.
 */
package com.evrivex.data.repository

import com.base.data.net.RetrofitFactory
import com.base.data.protocol.Result
import com.base.utils.JsonUtils
import com.orhanobut.logger.Logger
import com.evsarix.common.ParamsHelper
import com.evsarix.common.UserManager
import com.evrivex.data.api.QuestionnaireApi
import com.evrivex.data.protocol.QuestionDetailBean
import com.evrivex.data.protocol.Questionnaires
import com.evrivex.data.protocol.SubmitResult
import rx.Observable
import javax.inject.Inject

class QuestionnaireRepository @Inject constructor(){

    /**
     * type is passed through unchanged as the isFinished parameter.
     */
    fun QuestionnaireList(type:String): Observable<Result<List<Questionnaires>>> {
        val params = ParamsHelper.getParams()
        // user?.account gives null when there is no current user, and that null is put into the
        // map as it is.
        params.put("account", UserManager.getInstance().user?.account)
        // createCid3 reads timeStamp from the map, and the !! throws NullPointerException if
        // getParams did not supply it. This call passes null as the second argument, where the
        // other two methods pass a string.
        params.put(
                "cid", ParamsHelper.createCid3(
                UserManager.getInstance().getUser()?.account, null,
                params.get("timeStamp")!!
        )
        )
        params.put("isFinished", type)
        // A new QuestionnaireApi proxy is created on every call, and no request runs until
        // something subscribes to the returned Observable.
        return RetrofitFactory.instance.create(QuestionnaireApi::class.java)
                .QuestionnaireList(params)
    }

    fun questionnaireDetails(questionnaireId:String,lastTime:String): Observable<Result<QuestionDetailBean>> {
        val params = ParamsHelper.getParams()
        params.put("account", UserManager.getInstance().user?.account)
        params.put("questionnaireId", questionnaireId)
        params.put("lastTime", lastTime)
        // cid is computed only from the account and timeStamp, so the fields added before it do
        // not change its value.
        params.put(
                "cid", ParamsHelper.createCid3(
                UserManager.getInstance().getUser()?.account, "",
                params.get("timeStamp")!!
        )
        )
        return RetrofitFactory.instance.create(QuestionnaireApi::class.java)
                .questionnaireDetails(params)
    }

    fun submitQuestionnaire(questionnaireId:String,selectedList:String): Observable<Result<SubmitResult>> {
        val params = ParamsHelper.getParams()
        params.put("account", UserManager.getInstance().user?.account)
        params.put("questionnaireId", questionnaireId)
        params.put("selectedList", selectedList)
        params.put(
                "cid", ParamsHelper.createCid3(
                UserManager.getInstance().getUser()?.account, "",
                params.get("timeStamp")!!
        )
        )
        // Logs the full request map, including account and cid, as JSON before the call is made.
        Logger.json(JsonUtils.parseMapToJson(params))
        Logger.json(JsonUtils.parseMapToJson(params))
        return RetrofitFactory.instance.create(QuestionnaireApi::class.java)
                .submitQuestionnaire(params)
    }

}

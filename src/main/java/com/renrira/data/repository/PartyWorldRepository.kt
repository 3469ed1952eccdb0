/*
 * Builds the signed request parameters for the party-world screens (party data, online tests and
 * votes, exams, info and liability lists, volunteer lists, wishes, banners, liability sign-in) and
 * passes them to PartyWorldApi, returning its Observable without subscribing. Every method follows
 * the same order: take a base map from ParamsHelper.getParams(), add the current user's account,
 * add its own fields, then compute "cid" from the account, a method-specific payload and the map's
 * "timeStamp". No state is kept between calls, and the user is read again from UserManager each
 * time.
 */
package com.renrira.data.repository

import com.base.data.net.RetrofitFactory
import com.base.data.protocol.Result
import com.renrira.data.api.PartyWorldApi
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
import com.evsarix.common.ParamsHelper
import com.evsarix.common.UserManager
import rx.Observable
import java.util.WeakHashMap
import javax.inject.Inject

/**
 * Injectable with no dependencies; it holds no fields, so one instance can serve all callers.
 */
class PartyWorldRepository @Inject constructor() {


    fun getPartyWorldData(): Observable<Result<PartyWorldBean>> {
        // The base map must already hold a "timeStamp" entry, because the !! on the cid step below
        // throws a NullPointerException if it is absent.
        val param: WeakHashMap<String, String> = ParamsHelper.getParams()
        // The account is read from the current user and may be null when no user is logged in; the
        // same lookup is repeated for the cid argument.
        param["account"] = UserManager.getInstance().getUser()?.account
        // Passes an empty string as the payload, unlike the list methods that pass null.
        param["cid"] = ParamsHelper.createCid3(
            UserManager.getInstance().getUser()?.account,
            "",
            param["timeStamp"]!!
        )
        // A fresh PartyWorldApi proxy is created on every call, and the request only runs when the
        // caller subscribes.
        return RetrofitFactory.getInstance().create(PartyWorldApi::class.java)
            .getPartyWorldData(params = param)
    }


    /**
     * 在线测试列表
     */
    fun getOnlineTestList(
    ): Observable<Result<OnlineTestInfoBean>> {
        // Loads the list in a single request rather than page by page.
        val params: WeakHashMap<String, String> = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        // The page number and page size are fixed here instead of being taken from the caller.
        params["pageNum"] = "1"
        params["length"] = "99"
        // This is the only method that uses createCid instead of createCid3. Its payload joins
        // pageNum and length with no separator, so "1" and "99" become "199".
        params["cid"] = ParamsHelper.createCid(
            UserManager.getInstance().getUser()?.account,
            "${params["pageNum"]}${params["length"]}",
            params["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(PartyWorldApi::class.java)
            .getOnlineTestList(params = params)


    }

    /**
     * 在线测试(详情选项)
     */
    fun getOnlineTestDetails(
        id: Int,
    ): Observable<Result<List<VoteDetailBean>>> {
        // Returns a list of detail items for one test id.
        val params: WeakHashMap<String, String> = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        params["id"] = "$id"
        // The payload is the id text alone, so an id of 12 contributes "12".
        params["cid"] = ParamsHelper.createCid3(
            UserManager.getInstance().getUser()?.account,
            params["id"],
            params["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(PartyWorldApi::class.java)
            .getOnlineTestDetails(params)
    }

    /**
     * 投票
     */
    fun insertVotingByUser(
        votingId: Int,
        participantIds: String,
    ): Observable<Result<String>> {
        // Submits a vote; participantIds is passed through unchanged as one string.
        val params: WeakHashMap<String, String> = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        params["votingId"] = "$votingId"
        params["participantIds"] = participantIds
        // The payload joins the two values with no separator, so votingId 5 with participantIds
        // "3,7" gives "53,7". This means the cid depends on both values.
        params["cid"] = ParamsHelper.createCid3(
            UserManager.getInstance().getUser()?.account,
            "${params["votingId"]}${params["participantIds"]}",
            params["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(PartyWorldApi::class.java)
            .insertVotingByUser(params)
    }

    /**
     * 在线考试列表
     */
    fun getOnlineExam(
        state: String,
        pageNum: String,
        pageSize: String,
    ): Observable<Result<OnlineExamBean>> {
        // All three arguments are Strings that are sent as given, with no conversion or checking.
        val params: WeakHashMap<String, String> = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        params["paperStatus"] = state
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        // Passes null as the payload, so paperStatus and the paging fields are not part of the cid
        // input.
        params["cid"] = ParamsHelper.createCid3(
            UserManager.getInstance().getUser()?.account,
            null,
            params["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(PartyWorldApi::class.java).getOnlineExam(params)
    }

    /**
     * 通过信息查询列表
     */
    fun getListData(
        pageNum: Int,
        pageSize: Int,
        intoType: Int,
    ): Observable<Result<InformationBulletinBean>> {
        // The paging and type arguments are Ints that are turned into decimal text before they are
        // sent.
        val param: WeakHashMap<String, String> = ParamsHelper.getParams()
        param["account"] = UserManager.getInstance().getUser()?.account
        param["pageNum"] = pageNum.toString()
        param["pageSize"] = pageSize.toString()
        // The parameter is named intoType, but it is sent under the key "infoType".
        param["infoType"] = intoType.toString()
        param["cid"] = ParamsHelper.createCid3(
            UserManager.getInstance().getUser()?.account,
            null,
            param["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(PartyWorldApi::class.java)
            .getListData(params = param)
    }

    /**
     * 通邮联责列表
     */
    fun getLetterResponsibilityListData(
        pageNum: Int,
        pageSize: Int,
    ): Observable<Result<InformationBulletinBean>> {
        // Same shape as getListData, but without a type field; the cid payload is again null.
        val param: WeakHashMap<String, String> = ParamsHelper.getParams()
        param["account"] = UserManager.getInstance().getUser()?.account
        param["pageNum"] = pageNum.toString()
        param["pageSize"] = pageSize.toString()

        param["cid"] = ParamsHelper.createCid3(
            UserManager.getInstance().getUser()?.account,
            null,
            param["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(PartyWorldApi::class.java)
            .getLetterResponsibilityListData(params = param)
    }

    /**
     * 获取党建学习Banner
     */
    fun getBannerDataList(
    ): Observable<Result<PostalLordeDorBannerBean>> {
        // Sends only the account, together with whatever the base map already holds.
        val param: WeakHashMap<String, String> = ParamsHelper.getParams()

        param["account"] = UserManager.getInstance().getUser()?.account

        param["cid"] = ParamsHelper.createCid3(
            UserManager.getInstance().getUser()?.account,
            "",
            param["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(PartyWorldApi::class.java)
            .getBannerDataList(params = param)
    }


    /**
     * Fetches one page of the general volunteer list; the payload passed to createCid3 is null.
     */
    fun getVoluntaryListData(
        pageNum: Int,
        pageSize: Int,
    ): Observable<Result<VoluntaryBean>> {
        val param: WeakHashMap<String, String> = ParamsHelper.getParams()
        param["account"] = UserManager.getInstance().getUser()?.account
        param["pageNum"] = pageNum.toString()
        param["pageSize"] = pageSize.toString()

        param["cid"] = ParamsHelper.createCid3(
            UserManager.getInstance().getUser()?.account,
            null,
            param["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(PartyWorldApi::class.java)
            .getVoluntaryListData(params = param)
    }

    /**
     * Builds the same parameters as getVoluntaryListData; the two differ only in the API method
     * they call.
     */
    fun getMyVoluntaryListData(
        pageNum: Int,
        pageSize: Int,
    ): Observable<Result<VoluntaryBean>> {
        val param: WeakHashMap<String, String> = ParamsHelper.getParams()
        param["account"] = UserManager.getInstance().getUser()?.account
        param["pageNum"] = pageNum.toString()
        param["pageSize"] = pageSize.toString()

        param["cid"] = ParamsHelper.createCid3(
            UserManager.getInstance().getUser()?.account,
            null,
            param["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(PartyWorldApi::class.java)
            .getMyVoluntaryListData(params = param)
    }

    /**
     * Unlike the other paged methods, this one sends its paging as "page" and "length" rather than
     * "pageNum" and "pageSize".
     */
    fun getWishList(
        type: String, mPage: Int, mLength: Int,
    ): Observable<Result<TinyWishBean>> {
        val param: WeakHashMap<String, String> = ParamsHelper.getParams()
        param["account"] = UserManager.getInstance().getUser()?.account
        param["type"] = type
        param["page"] = mPage.toString()
        param["length"] = mLength.toString()
        // Passes an empty string as the payload, so type and the paging values are not part of the
        // cid input.
        param["cid"] = ParamsHelper.createCid3(
            UserManager.getInstance().getUser()?.account,
            "",
            param["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(PartyWorldApi::class.java)
            .getWishList(params = param)
    }

    /**
     * 代表通邮联责详情
     */
    fun getqryLiabilityDetail(
        id: Long,
    ): Observable<Result<QryLiabilityDetailBean>> {
        // The Long id is sent under the key "liabilityId".
        val param: WeakHashMap<String, String> = ParamsHelper.getParams()
        param["account"] = UserManager.getInstance().getUser()?.account
        param["liabilityId"] = id.toString()

        param["cid"] = ParamsHelper.createCid3(
            UserManager.getInstance().getUser()?.account,
            null,
            param["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(PartyWorldApi::class.java)
            .getqryLiabilityDetail(params = param)
    }

    /**
     * 签到
     */
    fun signLiability(
       liabilityId: Long?,
    ): Observable<Result<SignLiabilityBean>> {
        // Sends the same keys as getqryLiabilityDetail but calls the sign-in endpoint.
        val param: WeakHashMap<String, String> = ParamsHelper.getParams()
        param["account"] = UserManager.getInstance().getUser()?.account
        // Because liabilityId is nullable, a null id is turned into the text "null" and sent as
        // that string.
        param["liabilityId"] = liabilityId.toString()

        param["cid"] = ParamsHelper.createCid3(
            UserManager.getInstance().getUser()?.account,
            null,
            param["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(PartyWorldApi::class.java)
            .signLiability(params = param)
    }

    /**
     * 学习心得列表
     */
    fun getLearnExperienceList(
    ): Observable<Result<InformationBulletinBean>> {
        // Sends only the account and the base parameters, with no paging, so the list is requested
        // as a whole.
        val param: WeakHashMap<String, String> = ParamsHelper.getParams()
        param["account"] = UserManager.getInstance().getUser()?.account
        param["cid"] = ParamsHelper.createCid3(
            UserManager.getInstance().getUser()?.account,
            null,
            param["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(PartyWorldApi::class.java)
            .getLearningExperienceList(params = param)
    }
}

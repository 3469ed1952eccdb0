/*
 * Builds one signed request per method and returns the Retrofit call for it. Each method starts
 * from ParamsHelper.getParams(), puts in the current user's account, and reads back the timeStamp
 * entry from that map. It then derives cid from the account, a method-specific payload string and
 * that same timeStamp, and adds the endpoint's own fields. The map goes to a freshly created
 * BrivaVelApi proxy, whose Observable is returned unchanged. The class keeps no state of its own;
 * every method depends only on the ParamsHelper, UserManager and RetrofitFactory singletons.
 */
package com.brivavel.data.repository

import com.base.data.net.RetrofitFactory
import com.base.data.protocol.Result
import com.brivavel.data.api.BrivaVelApi
import com.brivavel.data.protocol.BannerHeaderLine
import com.brivavel.data.protocol.CommentBean
import com.brivavel.data.protocol.BrivaVelBean
import com.brivavel.data.protocol.BrivaVelInformationBean
import com.brivavel.data.protocol.PostalLordeDorBannerBean
import com.brivavel.data.protocol.PostalLordeDorMessageNotificationBean
import com.brivavel.data.protocol.TopYearTarget
import com.evsarix.common.ParamsHelper
import com.evsarix.common.UserManager
import javax.inject.Inject
import rx.Observable

/**
 * 邮政动态
 */
class BrivaVelRepository @Inject constructor(){
    /**
     * 首页-通知展示接口
     */
    fun getMessageNotification(count : Int) : Observable<Result<PostalLordeDorMessageNotificationBean>> {
        val params = ParamsHelper.getParams()
        // The account is read with a safe call, so with no logged-in user null is put into the map
        // and also passed to createCid3.
        params["account"] = UserManager.getInstance().user?.account
        // The timeStamp must be read from the map that getParams produced, so that cid and the
        // timeStamp field match. The !! throws NullPointerException before any request is built if
        // that entry is absent.
        val timeStamp = params["timeStamp"]!!
        // Endpoints without signed fields pass an empty string as the middle argument. Only
        // getBookComment passes request values there.
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().user?.account, "", timeStamp)
        // The count is sent as text, so 5 becomes "5".
        params["msgNum"] = count.toString()

        // A new API proxy is created on every call, and its Observable is handed back without
        // operators added.
        return RetrofitFactory.getInstance().create(BrivaVelApi::class.java).getMessageNotification(params)
    }

    /**
     * 首页-banner展示接口
     */
    fun getBannerDataList(mId : Int) : Observable<Result<PostalLordeDorBannerBean>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().user?.account
        val timeStamp = params["timeStamp"]!!
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().user?.account, "", timeStamp)
        // The key is "Id" with a capital I, as in getInformationDetailsData. The parameterless
        // overload below calls the same API method without this key.
        params["Id"] = mId.toString()

        return RetrofitFactory.getInstance().create(BrivaVelApi::class.java).getBannerDataList(params)
    }

    /**
     * 首页-banner展示接口
     */
    @Deprecated("使用 getBannerHeaderLine 代替")
    fun getBannerDataList() : Observable<Result<PostalLordeDorBannerBean>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().user?.account
        val timeStamp = params["timeStamp"]!!
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().user?.account, "", timeStamp)

        // This calls the same getBannerDataList API method as the Id overload. The only difference
        // is that the map has no "Id" entry.
        return RetrofitFactory.getInstance().create(BrivaVelApi::class.java).getBannerDataList(params)
    }

    /**
     * 首页-banner展示接口
     */
    fun getBannerHeaderLine(pageNum : Int, pageSize : Int) : Observable<Result<BannerHeaderLine>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().user?.account
        val timeStamp = params["timeStamp"]!!
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().user?.account, "", timeStamp)
        // The paging values are sent as strings, for example pageNum 1 and pageSize 10 give "1"
        // and "10".
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = pageSize.toString()

        return RetrofitFactory.getInstance().create(BrivaVelApi::class.java).getBannerHeaderLine(params)
    }

    /**
     * 资讯-分类角标展示接口
     */
    fun getInformationDetails() : Observable<Result<BrivaVelInformationBean>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().user?.account
        val timeStamp = params["timeStamp"]!!
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().user?.account, "", timeStamp)

        // This calls getInformationDetails on the API. It differs from the paged overload below,
        // which calls getInformationDetailFX.
        return RetrofitFactory.getInstance().create(BrivaVelApi::class.java).getInformationDetails(params)
    }

    /**
     * 资讯-分类角标展示接口
     */
    fun getInformationDetails(mPageNum : Int,mPageSize : Int) : Observable<Result<BrivaVelInformationBean>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().user?.account
        val timeStamp = params["timeStamp"]!!
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().user?.account, "", timeStamp)
        params["pageNum"] = mPageNum.toString()
        params["pageSize"] = mPageSize.toString()

        // This overload goes to a different API method, getInformationDetailFX, and adds pageNum
        // and pageSize. It does not add paging to the same call.
        return RetrofitFactory.getInstance().create(BrivaVelApi::class.java).getInformationDetailFX(params)
    }

    /**
     * 资讯-列表数据展示
     */
    fun getInformationListData(mId : Int,mPageNum : Int,mPageSize : Int, isHomeToutiao: Boolean) : Observable<Result<BrivaVelInformationBean>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().user?.account
        val timeStamp = params["timeStamp"]!!
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().user?.account, "", timeStamp)

        // mId selects the category and is sent under the key classifyId.
        params["classifyId"] = mId.toString()
        params["pageNum"] = mPageNum.toString()
        params["pageSize"] = mPageSize.toString()
        // When isHomeToutiao is true, "y" is sent; otherwise "n" is sent.
        params["isTop"] = if (isHomeToutiao)  "y" else "n" // 是否只查出置顶的资讯  y代表只查置顶数据，n代表查所有数据
        return RetrofitFactory.getInstance().create(BrivaVelApi::class.java).getInformationListData(params)
    }

    /**
     * 资讯-详情数据展示
     */
    fun getInformationDetailsData(id : Int) : Observable<Result<BrivaVelBean>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().user?.account
        val timeStamp = params["timeStamp"]!!
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().user?.account, "", timeStamp)
        params["Id"] = id.toString()

        return RetrofitFactory.getInstance().create(BrivaVelApi::class.java).getInformationDetailsData(params)
    }


    /**
     * 获取评论列表
     */
    fun getBookComment(
        targetType : String,
        targetValue : String,
        time: String,
        length : String
    ) : Observable<Result<MutableList<CommentBean>>> {

        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().user?.account
        // Here the request fields are set before timeStamp is read. The order does not affect cid,
        // because cid is built from the explicit arguments.
        params["targetType"] = targetType
        params["targetValue"] = targetValue
        params["currentCommentTime"] = time
        // The value "100" is written here and is also used in the cid payload below. The two must
        // stay identical.
        params["length"] = "100"

        val timeStamp = params["timeStamp"]!!
        // The cid payload is targetType, targetValue, time and "100", joined in that order with no
        // separators. For example, "1", "42" and "0" give "1420100".
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().user?.account, targetType + targetValue + time + "100", timeStamp)

        return RetrofitFactory.getInstance().create(BrivaVelApi::class.java).getBookComment(params)
    }




    /**
     * 邮政国际化-顶层设计-顶层目标列表（落实国家战略）
     */
    @Deprecated("使用 queryLeadershipList 代替")
    fun queryTopYearTargetList() : Observable<Result<ArrayList<TopYearTarget>>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().user?.account
        val timeStamp = params["timeStamp"]!!
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().user?.account, "", timeStamp)

        // This returns a plain ArrayList<TopYearTarget>. Its replacement, queryLeadershipList,
        // returns a paged BrivaVelInformationBean instead, so callers must change their result
        // handling when switching.
        return RetrofitFactory.getInstance().create(BrivaVelApi::class.java).queryTopYearTargetList(params)
    }

    /**
     * 邮政国际化-顶层设计-顶层目标列表（落实国家战略）
     */
    fun queryLeadershipList(pageNum : Int, pageSize : Int) : Observable<Result<BrivaVelInformationBean>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().user?.account
        val timeStamp = params["timeStamp"]!!
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().user?.account, "", timeStamp)
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = pageSize.toString()

        // Apart from the paging fields, this builds the same map as the deprecated
        // queryTopYearTargetList and calls queryLeadershipList on the API.
        return RetrofitFactory.getInstance().create(BrivaVelApi::class.java).queryLeadershipList(params)
    }

}

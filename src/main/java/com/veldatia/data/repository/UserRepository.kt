/*
 * Wraps user, points, exchange-shop, party-application and push-setting requests to UserApi,
 * returning each as an RxJava Observable of Result. The class keeps no state of its own and is
 * built through an empty @Inject constructor. Most methods follow one pattern. They take a fresh
 * map from ParamsHelper.getParams() and add the account, either the current one from UserManager
 * or one passed by the caller. They then read the map's timeStamp and store a "cid" made by
 * ParamsHelper.createCid, createCid3 or createCodeCid from the account, a method-specific string
 * and that timestamp. The avatar upload and the two party-application submissions instead send a
 * multipart body and carry no cid.
 */
package com.veldatia.data.repository

import com.base.dao.UserInfoBean
import com.base.data.net.RetrofitFactory
import com.base.data.protocol.Book
import com.base.data.protocol.Result
import com.base.utils.JsonUtils
import com.base.utils.MD5
import com.orhanobut.logger.Logger
import com.evsarix.common.ParamsHelper
import com.evsarix.common.UserManager
import com.veldatia.data.api.UserApi
import com.veldatia.data.protocol.AccRankingBean
import com.veldatia.data.protocol.ChangeOrderInfoBean
import com.veldatia.data.protocol.CreditsLogListBean
import com.veldatia.data.protocol.ExChangeGoodsDetailsBean
import com.veldatia.data.protocol.ExChangeGoodsInfBean
import com.veldatia.data.protocol.GoodsExChangeReturn
import com.veldatia.data.protocol.Honor
import com.veldatia.data.protocol.MoreGoodsBean
import com.veldatia.data.protocol.MyDeclareBean
import com.veldatia.data.protocol.NewVersion
import com.veldatia.data.protocol.OpenPartyBean
import com.veldatia.data.protocol.PersonalInformationBean
import com.veldatia.data.protocol.PostScoreInfo
import com.veldatia.data.protocol.PostalDetailsBean
import com.veldatia.data.protocol.PushDataBean
import com.veldatia.data.protocol.PushDataChangeBean
import com.veldatia.data.protocol.RankListBean
import com.veldatia.data.protocol.ScoreDetailsBean
import com.veldatia.data.protocol.ScoreHistoryBean
import com.veldatia.data.protocol.SignResultBean
import com.veldatia.data.protocol.StudyRecordBean
import com.veldatia.data.protocol.VideoListBean
import java.util.WeakHashMap
import javax.inject.Inject
import okhttp3.MultipartBody
import rx.Observable

/**
 * 户 个人中心 管理类
 */
class UserRepository @Inject constructor() {

    /**
     * 用户注册
     */
    fun register(account: String, pwd: String, username: String, sex: String, nickname: String, homeTown: String): Observable<Result<String>> {
        // Each call gets its own map from ParamsHelper.getParams(); the code below reads
        // "timeStamp" (and in the verification-code methods "enterpriseId") from it, so those
        // entries must already be there when it returns.
        val params = ParamsHelper.getParams()
        params["account"] = account
        params["password"] = pwd
        params["username"] = username
        params["sex"] = sex
        params["nickname"] = nickname
        params["homeTown"] = homeTown
        // The !! throws NullPointerException if getParams() supplied no timeStamp; the same value
        // goes into the cid and stays in the map, so both carry one timestamp.
        val timeStamp = params["timeStamp"]!!
        // Unlike the other createCid3 calls in this class, the result is treated as nullable: when
        // createCid3 returns null, no "cid" key is added and the request is sent without one.
        ParamsHelper.createCid3(account, pwd, timeStamp)?.let { params["cid"] = it }
        // register is the only method that passes an explicit path string to its UserApi method;
        // every method creates a new UserApi proxy from RetrofitFactory on each call.
        return RetrofitFactory.getInstance().create(UserApi::class.java).register("registerAccount.do",params)
    }

    /**
     * 用户登录
     */
    fun login(account: String, pwd: String): Observable<Result<UserInfoBean>> {
        val params = ParamsHelper.getParams()
        params["account"] = account
        params["password"] = pwd
        // isCard is always sent as "y" by this method.
        params["isCard"] = "y"
        val timeStamp = params["timeStamp"]!!
        // The password goes into both the map and the cid exactly as given, whereas changePwd and
        // setNewPassWord pass passwords through MD5.MD5Encode first.
        params["cid"] = ParamsHelper.createCid(account, pwd, timeStamp)
        return RetrofitFactory.getInstance().create(UserApi::class.java).login(params)
    }

    /**
     * 获取验证码
     */
    fun getVerificationCode(account: String, msgType: Int): Observable<Result<String>> {
        val params = ParamsHelper.getParams()
        params["account"] = account
        params["msgType"] = msgType.toString()
        val timeStamp = params["timeStamp"]
        // enterpriseId and msgType are joined with no separator, e.g. "E" and 3 give "E3"; if the
        // map had no enterpriseId, Kotlin's nullable-String plus would yield "null3".
        val enterpriseId = params["enterpriseId"] + msgType.toString()
        params["cid"] = ParamsHelper.createCid(account, enterpriseId, timeStamp!!)
        return RetrofitFactory.getInstance().create(UserApi::class.java).getVerificationCode(params)
    }

    /**
     * 校验验证码
     */
    fun checkVerificationCode(account: String, validateCode: String, msgType: Int): Observable<Result<String>> {
        val params = ParamsHelper.getParams()
        params["account"] = account
        params["msgType"] = msgType.toString()
        params["verificationCode"] = validateCode
        val timeStamp = params["timeStamp"]
        // Same scheme with the code placed between them: enterpriseId "E", code "1234" and msgType
        // 3 give "E12343"; reordering the parts changes the cid.
        val enterpriseId = params["enterpriseId"] + validateCode+ msgType.toString()
        params["cid"] = ParamsHelper.createCid(account, enterpriseId, timeStamp!!)
        return RetrofitFactory.getInstance().create(UserApi::class.java).checkVerificationCode(params)
    }

    /**
     * 修改密码
     */
    fun changePwd(oldPassword: String, newPassword: String): Observable<Result<Int>> {
        val params = ParamsHelper.getParams()
        // The account is null when UserManager.getUser() returns null, and the key is still put;
        // getUser() is called again for the cid below, as in the methods that follow.
        params["account"] = UserManager.getInstance().getUser()?.account
        // Both passwords are sent only in their MD5.MD5Encode form, never as typed.
        params["oldPassword"] = MD5.MD5Encode(oldPassword)
        params["newPassword"] = MD5.MD5Encode(newPassword)
        val timeStamp = params["timeStamp"]
        // The cid's middle string is the two encoded values concatenated, old first then new;
        // MD5Encode is called again here, four times in all per request.
        params["cid"] = ParamsHelper.createCid(UserManager.getInstance().getUser()?.account, MD5.MD5Encode(oldPassword) + MD5.MD5Encode(newPassword), timeStamp!!)
        return RetrofitFactory.getInstance().create(UserApi::class.java).changePwd(params)
    }

    /**
     * 用户资料修改
     */
    fun changeInfo(json: String): Observable<Result<Int>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        // The caller's JSON string is sent unchanged under modifyJson and takes no part in the
        // cid.
        params["modifyJson"] = json
        val timeStamp = params["timeStamp"]
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account,  "", timeStamp!!)
        return RetrofitFactory.getInstance().create(UserApi::class.java).changeInfo(params)
    }

    /**
     * 获取积分列表
     */
    fun getMyPointsList(): Observable<Result<PostScoreInfo>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        val timeStamp = params["timeStamp"]
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account,  "", timeStamp!!)
        return RetrofitFactory.getInstance().create(UserApi::class.java).getMyPointsList(params)
    }

    /**
     * 分页获取积分列表
     */
    fun getMyPointsList(pageNum: Int, pageSize: Int): Observable<Result<PostScoreInfo>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = pageSize.toString()
        val timeStamp = params["timeStamp"]
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account,  "", timeStamp!!)
        // This paged overload adds pageNum and pageSize and calls getMyPointsListForPostal, a
        // different UserApi method from the no-argument getMyPointsList, though both return
        // PostScoreInfo.
        return RetrofitFactory.getInstance().create(UserApi::class.java).getMyPointsListForPostal(params)
    }

    /**
     * 获取签到天数
     */
    fun getSignNum(): Observable<Result<String>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        val timeStamp = params["timeStamp"]
        // Here and in several methods below, createCid3 gets null as its middle argument, while
        // others pass an empty string; each method's choice is part of how its cid is built.
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account,  null, timeStamp!!)
        return RetrofitFactory.getInstance().create(UserApi::class.java).getSignNum(params)
    }

    /**
     * 获取学习记录列表
     */
    fun getStudyRecordList(mType :Int,mPageNum :Int,mPageSize :Int): Observable<Result<StudyRecordBean>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        val timeStamp = params["timeStamp"]
        // The cid uses only the account and timeStamp, so it can be stored before type and the
        // paging fields are added.
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account,  null, timeStamp!!)
        params["type"] = mType.toString()
        params["pageNum"] = mPageNum.toString()
        params["pageSize"] = mPageSize.toString()
        return RetrofitFactory.getInstance().create(UserApi::class.java).getStudyRecordList(params)
    }

    /**
     * 获取视频详情
     */
     fun getVideoDetail(id: Long): Observable<Result<VideoListBean>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
         val timeStamp = params["timeStamp"]
         params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account,  "", timeStamp!!)
        // The Long id is sent as its decimal string under courseId, e.g. 42L becomes "42".
        params["courseId"] = "$id"
        return RetrofitFactory.getInstance().create(UserApi::class.java).getVideoDetail(params)
    }

    /**
     * Fetches the credit-log list for the given type, sent as a decimal string; the type is not
     * part of the cid.
     */
    fun getCreditsLogList(type:Int): Observable<Result<List<CreditsLogListBean>>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        val timeStamp = params["timeStamp"]
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account,  "", timeStamp!!)
        params["type"] = "$type"
        return RetrofitFactory.getInstance().create(UserApi::class.java).getCreditsLogList(params)
    }

    /**
     * 获取兑换商品列表
     */
    fun getAllShopList(type: Int): Observable<Result<ExChangeGoodsInfBean>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        val timeStamp = params["timeStamp"]
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account,  "", timeStamp!!)
        // type only selects the list on the server side of this call; the cid above does not
        // include it.
        params["type"] = "$type"
        return RetrofitFactory.getInstance().create(UserApi::class.java).getAllShopList(params)
    }

    /**
     * 获取排行榜
     */
    fun getRankingInfo(): Observable<Result<AccRankingBean>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        val timeStamp = params["timeStamp"]
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account,  "", timeStamp!!)
        return RetrofitFactory.getInstance().create(UserApi::class.java).getRankingInfo(params)
    }

    /**
     * 获取积分记录详情
     */
    fun getScoreDetailsInfo(): Observable<Result<List<ScoreDetailsBean>>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        val timeStamp = params["timeStamp"]
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account,  "", timeStamp!!)
        // The type is fixed per method: getScoreDetailsInfo always sends "0" and
        // getScoreHistoryInfo always sends "1", each through its own UserApi method.
        params["type"] = "0"
        return RetrofitFactory.getInstance().create(UserApi::class.java).getScoreDetailInfo(params)
    }

    /**
     * 获取积分兑换详情
     */
    fun getScoreHistoryInfo(): Observable<Result<List<ScoreHistoryBean>>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        val timeStamp = params["timeStamp"]
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account,  "", timeStamp!!)
        params["type"] = "1"
        return RetrofitFactory.getInstance().create(UserApi::class.java).getScoreHistoryInfo(params)
    }

    /**
     * 获取兑换详情
     */
    fun getChangeOrderInfo(orderId:Int): Observable<Result<ChangeOrderInfoBean>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        val timeStamp = params["timeStamp"]
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account,  "", timeStamp!!)
        // orderId is sent as a string and left out of the cid, so the same cid pattern serves any
        // order.
        params["orderId"] = "$orderId"
        return RetrofitFactory.getInstance().create(UserApi::class.java).getChangeOrderInfo(params)
    }

    /**
     * 确认收货
     */
    fun confirmReceived(orderId:Int): Observable<Result<SignResultBean>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        val timeStamp = params["timeStamp"]
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account,  "", timeStamp!!)
        params["orderId"] = "$orderId"
        // Sends the same fields as getChangeOrderInfo but through confirmReceived, which returns a
        // SignResultBean.
        return RetrofitFactory.getInstance().create(UserApi::class.java).confirmReceived(params)
    }

    /**
     * 获取兑换商品详情
     */
    fun getChangeGoodsDetailsInfo(mGoodsId :Int): Observable<Result<ExChangeGoodsDetailsBean>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        val timeStamp = params["timeStamp"]
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account,  "", timeStamp!!)
        params["goodsId"] = "$mGoodsId"
        // goodsId is the only field beyond account and cid.
        return RetrofitFactory.getInstance().create(UserApi::class.java).getChangeGoodsDetailsInfo(params)
    }

    /**
     * 兑换商品生成订单
     */
    fun orderSubmitShow(mGoodsId :Int,mType :Int,mInitChoseNumber :Int,consigneeName :String?,linkPhone :String?,consigneeAddress :String?): Observable<Result<GoodsExChangeReturn>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        val timeStamp = params["timeStamp"]
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account,  "", timeStamp!!)
        params["goodsId"] = "$mGoodsId"
        params["type"] = "$mType"
        // goodsNum carries the quantity passed as mInitChoseNumber, and type is sent alongside as
        // a string.
        params["goodsNum"] = "$mInitChoseNumber"
        // The three consignee fields are optional: each is put only when non-null, so a null
        // leaves the key out of the map rather than sending an empty value.
        consigneeName?.let { params["consigneeName"] = it }
        linkPhone?.let { params["linkPhone"] = it }
        consigneeAddress?.let { params["consigneeAddress"] = it }
        // The whole map, account and cid included, is converted by JsonUtils.parseMapToJson and
        // written through Logger.json before the request is created.
        Logger.json(JsonUtils.parseMapToJson(params))
        return RetrofitFactory.getInstance().create(UserApi::class.java).orderSubmitShow(params)
    }

    /**
     * 获取更多商品
     */
    fun getMoreGoodsInfo(type :Int,typeId :Int): Observable<Result<MoreGoodsBean>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        val timeStamp = params["timeStamp"]
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account,  "", timeStamp!!)
        params["type"] = "$type"
        params["typeId"] = "$typeId"
        // type and typeId are both sent as strings and neither enters the cid.
        return RetrofitFactory.getInstance().create(UserApi::class.java).getMoreGoodsInfo(params)
    }

    /**
     * 更换用户的头像
     */
    fun updateUserHeaderImage(imageData :String): Observable<Result<String>> {
        // The avatar upload has no parameter map, account or cid: the single imageData string is
        // wrapped in a one-element list and turned into a multipart body by
        // ParamsHelper.getMultipartBody.
        val multipartBody = ParamsHelper.getMultipartBody(arrayListOf(imageData))
        return RetrofitFactory.getInstance().create(UserApi::class.java).updateUserHeaderImage(multipartBody)
    }

    /**
     * 应用更新
     */
    fun checkUpdate(versionCode: String): Observable<Result<NewVersion>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        params["versionCode"] = versionCode
        val timeStamp = params["timeStamp"]!!
        // checkUpdate, getBookDetailById and qryAccountInfo use createCid rather than createCid3;
        // here versionCode is both sent as a field and used as the cid's middle string.
        params["cid"] = ParamsHelper.createCid(UserManager.getInstance().getUser()?.account, versionCode, timeStamp)
        return RetrofitFactory.getInstance().create(UserApi::class.java).checkUpdate(params)
    }

    /**
     * 获取我的申报列表
     */
    fun getMyDeclareList(): Observable<Result<MyDeclareBean>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        val timeStamp = params["timeStamp"]!!
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account, null, timeStamp)
        return RetrofitFactory.getInstance().create(UserApi::class.java).getMyDeclareList(params)
    }

    /**
     * 获取该书的详细信息
     */
    fun getBookDetailById(bookId: String): Observable<Result<Book>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        params["bookId"] = bookId
        val timeStamp = params["timeStamp"]!!
        // bookId likewise appears both as a field and as the cid's middle string, so the cid
        // differs for every book.
        params["cid"] = ParamsHelper.createCid(UserManager.getInstance().getUser()?.account, bookId, timeStamp)
        return RetrofitFactory.getInstance().create(UserApi::class.java).getBookDetailById(params)
    }

    /**
     * 忘记密码第一步 获取验证码
     */
    fun getCode(phone: String): Observable<Result<String>> {
        val params = ParamsHelper.getParams()
        // The three forgot-password steps take the account from their arguments rather than from
        // UserManager, and build the cid with createCodeCid from the account and a string that
        // starts with the timestamp.
        params["account"] = phone
        val timeStamp = params["timeStamp"]!!
        // Step one passes the bare timestamp to createCodeCid.
        params["cid"] = ParamsHelper.createCodeCid(phone, timeStamp)
        return RetrofitFactory.getInstance().create(UserApi::class.java).getCode(params)
    }

    /**
     * 忘记密码第二部 验证验证码
     */
    fun verifyCode(account: String, code: String): Observable<Result<String>> {
        val params = ParamsHelper.getParams()
        params["account"] = account
        params["verifyCode"] = code
        val timeStamp = params["timeStamp"]!!
        // Step two appends the code to the timestamp, e.g. timeStamp "T" and code "1234" give
        // "T1234"; the code is also sent under verifyCode.
        params["cid"] = ParamsHelper.createCodeCid(account, timeStamp + code)
        return RetrofitFactory.getInstance().create(UserApi::class.java).verifyCode(params)
    }

    /**
     * 忘记密码第三部 设置新密码
     */
    fun setNewPassWord(code: String, password: String, phone: String): Observable<Result<String>> {
        val params = ParamsHelper.getParams()
        params["newPassword"] = MD5.MD5Encode(password)
        params["verifyCode"] = code
        params["account"] = phone
        val timeStamp = params["timeStamp"]!!
        // Step three appends the encoded password and then the code, giving "T" +
        // MD5Encode(password) + "1234"; the code is sent again under verifyCode and the password
        // only in encoded form.
        params["cid"] = ParamsHelper.createCodeCid(phone, timeStamp + MD5.MD5Encode(password) + code)
        return RetrofitFactory.getInstance().create(UserApi::class.java).setNewPassWord(params)
    }

    /**
     * 报名入党的信息
     */
    fun initPartyApplycation(): Observable<Result<PushDataBean>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        val timeStamp = params["timeStamp"]!!
        // Only the account is sent; the cid is built with a null middle argument, as in the other
        // party and ranking methods.
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account, null, timeStamp)
        return RetrofitFactory.getInstance().create(UserApi::class.java).initPartyApplycation(params)
    }

    /**
     * 获取报名入党信息
     */
    fun changePartyApplycation(mApplyId :Int): Observable<Result<PushDataChangeBean>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        val timeStamp = params["timeStamp"]!!
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account, null, timeStamp)
        // applyId is added after the cid and is not part of it.
        params["applyId"] = "$mApplyId"
        return RetrofitFactory.getInstance().create(UserApi::class.java).changePartyApplycation(params)
    }
    /**
     * 提交报名信息
     */
    fun submitChangePartyApplycation(applierName :String,applierPhone :String,content :String,parts: ArrayList<String>,mApplyId :Int): Observable<Result<String>> {
        // There is no getParams() map, timestamp or cid here: the text fields go into a
        // WeakHashMap that is passed, together with the strings in parts, to
        // ParamsHelper.getMultipartBody to form one body.
        val map: WeakHashMap<String, String> = WeakHashMap()
        map["applierName"] = applierName
        map["applierPhone"] = applierPhone
        map["content"] = content
        // applyId is the only field this variant adds over submitChangePartyApplycations, and the
        // two call different UserApi methods.
        map["applyId"] = "$mApplyId"
        val multipartBody = ParamsHelper.getMultipartBody(parts,map)
        return RetrofitFactory.getInstance().create(UserApi::class.java).submitChangePartyApplycation(multipartBody)
    }

    /**
     * 提交报名信息
     */
    fun submitChangePartyApplycations(applierName :String,applierPhone :String,content :String,parts: ArrayList<String>): Observable<Result<String>> {
        // Same multipart form as above, without applyId, sent through
        // submitChangePartyApplycations.
        val map: WeakHashMap<String, String> = WeakHashMap()
        map["applierName"] = applierName
        map["applierPhone"] = applierPhone
        map["content"] = content
        val multipartBody = ParamsHelper.getMultipartBody(parts,map)
        return RetrofitFactory.getInstance().create(UserApi::class.java).submitChangePartyApplycations(multipartBody)
    }
    /**
     * 申报详情的信息
     */
    fun getPersonalInformationData(): Observable<Result<PersonalInformationBean>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        val timeStamp = params["timeStamp"]!!
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account, null, timeStamp)
        return RetrofitFactory.getInstance().create(UserApi::class.java).getPersonalInformationData(params)
    }
    /**
     * 兑换者信息
     */
    fun qryAccountInfo(): Observable<Result<PostalDetailsBean>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        val timeStamp = params["timeStamp"]!!
        // Uses createCid with an empty middle string, unlike the createCid3 calls around it.
        params["cid"] = ParamsHelper.createCid(UserManager.getInstance().getUser()?.account, "", timeStamp)
        return RetrofitFactory.getInstance().create(UserApi::class.java).qryAccountInfo(params)
    }
    /**
     * 积分左排行
     */
    fun getLeftPointData(): Observable<Result<List<RankListBean>>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        val timeStamp = params["timeStamp"]!!
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account, null, timeStamp)
        // getLeftPointData and getRightPointData send identical maps; only the UserApi method
        // called differs.
        return RetrofitFactory.getInstance().create(UserApi::class.java).getLeftPointData(params)
    }
    /**
     * 积分右排行
     */
    fun getRightPointData(): Observable<Result<List<RankListBean>>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        val timeStamp = params["timeStamp"]!!
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account, null, timeStamp)
        return RetrofitFactory.getInstance().create(UserApi::class.java).getRightPointData(params)
    }
    /**
     * 党建列表
     */
    fun getDataList(mPageNum :Int,mPageSize :Int): Observable<Result<OpenPartyBean>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        params["pageNum"] = mPageNum.toString()
        params["pageSize"] = mPageSize.toString()
        val timeStamp = params["timeStamp"]!!
        // Paging fields are put before the cid but are not part of it.
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account, null, timeStamp)
        return RetrofitFactory.getInstance().create(UserApi::class.java).getDataList(params)
    }
    /**
     * 党建排行
     */
    fun getPartyRankingInfo(): Observable<Result<OpenPartyBean>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        val timeStamp = params["timeStamp"]!!
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account, null, timeStamp)
        // Sends only account and cid, yet returns the same OpenPartyBean type as the paged
        // getDataList.
        return RetrofitFactory.getInstance().create(UserApi::class.java).getPartyRankingInfo(params)
    }
    /**
     * 我的荣誉列表
     */
    fun getMyHonorData(): Observable<Result<ArrayList<Honor>>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        val timeStamp = params["timeStamp"]!!
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account, null, timeStamp)
        // Returns an ArrayList of Honor rather than a List, as the UserApi method declares it.
        return RetrofitFactory.getInstance().create(UserApi::class.java).getMyHonorData(params)
    }

    /**
     * 获取用户是推送
     */
    fun getUserIsPush(): Observable<Result<String>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        val timeStamp = params["timeStamp"]!!
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account, null, timeStamp)
        // The push flag comes back as a Result<String> and is not converted to a Boolean here.
        return RetrofitFactory.getInstance().create(UserApi::class.java).getUserIsPush(params)
    }

    /**
     * 设置用户是否推送
     */
    fun setUserIsPush(isPush :Boolean): Observable<Result<String>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().getUser()?.account
        val timeStamp = params["timeStamp"]!!
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account, null, timeStamp)
        // The Boolean is encoded as "y" for true and "n" for false, the same letters login uses
        // for isCard.
        params["isPush"] = if(isPush)"y" else "n"
        return RetrofitFactory.getInstance().create(UserApi::class.java).setUserIsPush(params)
    }

}

package com.veldatia.data.api

import com.base.dao.UserInfoBean
import com.base.data.protocol.Book
import com.base.data.protocol.Result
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

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

import rx.Observable

/**
 * desc   :用户相关接口网络请求
 *
 */
interface UserApi {

    /**
     * 通过手机号登录
     * ＠param 手机号、密码
     * ＠return 基本用户信息
     */
    @FormUrlEncoded
    @POST("hzlqswserver/userLogin.do")
    fun login(@FieldMap req: Map<String, String>?): Observable<Result<UserInfoBean>>

    /**
     * 获取验证码
     * ＠param 手机号
     */
    @FormUrlEncoded
    @POST("hzlqswserver/getVerificationCode.do")
    fun getVerificationCode(@FieldMap req: Map<String, String>?): Observable<Result<String>>

    /**
     * 注册
     * ＠param {"PHONE":"","PASSWORD":"","VERIFICATION_CODE":""}
     */
    @FormUrlEncoded
    @POST
    fun register(@Url url: String, @FieldMap req: Map<String, String>?): Observable<Result<String>>

    /**
     * 检查验证码
     * ＠param {"PHONE":"","VERIFICATION_CODE":""}
     */
    @FormUrlEncoded
    @POST("hzlqswserver/checkVerificationCode.do")
    fun checkVerificationCode(@FieldMap req: Map<String, String>?): Observable<Result<String>>

    /**
     * 忘记密码发送验证码
     * ＠param {"USER_NO":"","USER_PHONE":""}
     */
    @FormUrlEncoded
    @POST("hzlqswserver/resetPasswordFirstStep.do")
    fun getCode(@FieldMap req: Map<String, String>): Observable<Result<String>>

    /**
     * 验证验证码
     * ＠param {"USER_PHONE":"","UUID":""，VERIFICATION_CODE：""}
     */
    @FormUrlEncoded
    @POST("hzlqswserver/resetPasswordSecondStep.do")
    fun verifyCode(@FieldMap req: Map<String, String>): Observable<Result<String>>

    /**
     * 设置新密码
     * ＠param {"USER_PHONE":"","UUID":"","PASSWORD_AGAIN":""}
     */
    @FormUrlEncoded
    @POST("hzlqswserver/resetPasswordThirdStep.do")
    fun setNewPassWord(@FieldMap req: Map<String, String>): Observable<Result<String>>

    /**
     * 修改密码
     * ＠param 新密码、原密码（base计算）、ID
     */
    @FormUrlEncoded
    @POST("hzlqswserver/modPassword.do")
    fun changePwd(@FieldMap userMap: Map<String, String>): Observable<Result<Int>>

    /**
     * 修改用户信息
     * ＠param 基本用户信息
     */
    @FormUrlEncoded
    @POST("hzlqswserver/modCXAccountInfo.do")
    fun changeInfo(@FieldMap userMap: Map<String, String>): Observable<Result<Int>>

    /**
     * 头像上传
     * ＠param img
     * ＠return 头像地址
     */
    @POST("hzlqswserver/uploadUserImage.do")
    fun updateUserHeaderImage(@Body req: MultipartBody): Observable<Result<String>>

    /**
     * 获取兑换商品信息
     * ＠param 基本用户信息
     */
    @FormUrlEncoded
    @POST("hzlqswserver/qryCXPartyBuildingRedeemGoodsInfo.do")
    fun getChangeGoodsDetailsInfo(@FieldMap req: Map<String, String>): Observable<Result<ExChangeGoodsDetailsBean>>

    /**
     * 获取兑换订单信息
     * ＠param 基本用户信息
     */
    @FormUrlEncoded
    @POST("hzlqswserver/qryCXPartyBuildingUserOrderInfo.do")
    fun getChangeOrderInfo(@FieldMap req: Map<String, String>): Observable<Result<ChangeOrderInfoBean>>


    /**
     * 订单确认收货
     * ＠param 基本用户信息
     */
    @FormUrlEncoded
    @POST("hzlqswserver/confirmCXPartyBuildingOrder.do")
    fun confirmReceived(@FieldMap req: Map<String, String>): Observable<Result<SignResultBean>>


    /**
     * 获取商品兑换界面商品信息
     * ＠param 基本用户信息
     */
    @FormUrlEncoded
    @POST("hzlqswserver/qryCXPartyBuildingRedeemHomePage.do")
    fun getAllShopList(@FieldMap req: Map<String, String>?): Observable<Result<ExChangeGoodsInfBean>>

    /**
     * 获取商品兑换界面更多商品信息
     * ＠param 基本用户信息
     */
    @FormUrlEncoded
    @POST("hzlqswserver/qryCXPartyBuildingRedeemGoodsList.do")
    fun getMoreGoodsInfo(@FieldMap req: Map<String, String>): Observable<Result<MoreGoodsBean>>

    /**
     * 获取商品兑换积分记录
     * ＠param 基本用户信息
     */
    @FormUrlEncoded
    @POST("hzlqswserver/qryCXPartyBuildingUserRecord.do")
    fun getScoreDetailInfo(@FieldMap req: Map<String, String>?): Observable<Result<List<ScoreDetailsBean>>>


    /**
     * 获取商品兑换订单详情
     * ＠param 基本用户信息
     */
    @FormUrlEncoded
    @POST("hzlqswserver/qryCXPartyBuildingUserRecord.do")
    fun getScoreHistoryInfo(@FieldMap req: Map<String, String>?): Observable<Result<List<ScoreHistoryBean>>>

    //资讯资料下载页面
    @FormUrlEncoded
    @POST("hzlqswserver/partyAffairs/partyAffairsList.do")
    fun getDataList(@FieldMap req: Map<String, String>): Observable<Result<OpenPartyBean>>

    //查询版本更新
    @FormUrlEncoded
    @POST("hzlqswserver/qryNewVersion.do ")
    fun checkUpdate(@FieldMap req: Map<String, String>): Observable<Result<NewVersion>>

    //积分下载界面
    @FormUrlEncoded
    @POST("hzlqswserver/qryAccountInfo.do")
    fun qryAccountInfo(@FieldMap req: Map<String, String>): Observable<Result<PostalDetailsBean>>

    //积分记录页面
    @FormUrlEncoded
    @POST("hzlqswserver/scoreRecord/scoreRecordList.do")
    fun getMyPointsListForPostal(@FieldMap req: Map<String, String>?): Observable<Result<PostScoreInfo>>

    /**
     * 我积分获取基本信息
     * ＠param userid，session
     */
    @FormUrlEncoded
    @POST("hzlqswserver/scoreRecord/qryZJYZPersonScore.do")
    fun getMyPointsList(@FieldMap req: Map<String, String>?): Observable<Result<PostScoreInfo>>

    //积分记录列表
    @FormUrlEncoded
    @POST("hzlqswserver/scoreRecord/qryZJYZScoreRecord.do")
    fun getCreditsLogList(@FieldMap req: Map<String, String>?): Observable<Result<List<CreditsLogListBean>>>

    //    获取签到次数
    @FormUrlEncoded
    @POST("hzlqswserver/scoreRecord/userScoreSum.do")
    fun getSignNum(@FieldMap req: Map<String, String>): Observable<Result<String>>

    //    账户积分界面左榜
    @FormUrlEncoded
    @POST("hzlqswserver/scoreRecord/qryZJYZCenterRankDepartmentList.do")
    fun getLeftPointData(@FieldMap req: Map<String, String>): Observable<Result<List<RankListBean>>>

    //    账户积分界面右榜
    @FormUrlEncoded
    @POST("hzlqswserver/scoreRecord/qryZJYZCenterRankEnterpriseList.do")
    fun getRightPointData(@FieldMap req: Map<String, String>): Observable<Result<List<RankListBean>>>

    //    账户积分界面排名信息
    @FormUrlEncoded
    @POST("hzlqswserver/scoreRecord/qryZJYZCenterRankUserInfo.do")
    fun getRankingInfo(@FieldMap req: Map<String, String>?): Observable<Result<AccRankingBean>>


    //   我的基本信息
    @FormUrlEncoded
    @POST("hzlqswserver/qryUserDept.do")
    fun getPersonalInformationData(@FieldMap req: Map<String, String>): Observable<Result<PersonalInformationBean>>

    /**************申报评审接口*****************/
    @FormUrlEncoded
    @POST("hzlqswserver/scoreRecord/qryDeptScoreRanking.do")
    fun getPartyRankingInfo(@FieldMap req: Map<String, String>): Observable<Result<OpenPartyBean>>

    /**************党组织入党申请创建*****************/
    //初始化创建党支部信息1
    @FormUrlEncoded
    @POST("hzlqswserver/intoPartyApplycation.do")
    fun initPartyApplycation(@FieldMap req: Map<String, String>): Observable<Result<PushDataBean>>

    //初始化修改党支部信息1
    @FormUrlEncoded
    @POST("hzlqswserver/intoModifyJoinPartyInfoPage.do")
    fun changePartyApplycation(@FieldMap req: Map<String, String>): Observable<Result<PushDataChangeBean>>

    //创建党支部信息2
    @POST("hzlqswserver/applyJoinPartyBuilding.do")
    fun submitChangePartyApplycations(@Body req: MultipartBody): Observable<Result<String>>

    //更改党支部信息2
    @POST("hzlqswserver/modifyJoinPartyApplicationInfo.do")
    fun submitChangePartyApplycation(@Body req: MultipartBody): Observable<Result<String>>


    //个人设置页面推送开关获取
    @FormUrlEncoded
    @POST("hzlqswserver//getUserIsPush.do")
    fun getUserIsPush(@FieldMap req: Map<String, String>): Observable<Result<String>>

    //个人设置页面推送开关切换
    @FormUrlEncoded
    @POST("hzlqswserver//setUserIsPush.do")
    fun setUserIsPush(@FieldMap req: Map<String, String>): Observable<Result<String>>

    /***********************我的./课程**********************/
    //我的宣誓书列表
    @FormUrlEncoded
    @POST("hzlqswserver/qryStaffDeclareList.do")
    fun getMyDeclareList(@FieldMap req: Map<String, String>): Observable<Result<MyDeclareBean>>


    /***********************我的荣誉**********************/
    //我的荣誉列表
    /**
     * qryPersonHonorList  hzlqswserver/personHonor/queryPersonHonorList.do
     *
     * @param userId
     * @param sessionId
     * @return data里面的列表
     */
    @FormUrlEncoded
    @POST("hzlqswserver/personHonor/queryPersonHonorList.do")
    fun getMyHonorData(@FieldMap req: Map<String, String>): Observable<Result<ArrayList<Honor>>>


    /***********************查询评价接口**********************/
    //课程列表
    @FormUrlEncoded
    @POST("hzlqswserver/sectioncourse/SectionCourseList.do")
    fun getVideoDetail(@FieldMap req: Map<String, String>): Observable<Result<VideoListBean>>

    //学习记录
    @FormUrlEncoded
    @POST("hzlqswserver/training/recordList.do")
    fun getStudyRecordList(@FieldMap req: Map<String, String>): Observable<Result<StudyRecordBean>>


    /***********************兑换类接口**********************/
    //兑换下单提交页面  orderSubmitShow
    /**
     * userId	用户ID	是	string
     * sessionId	Session	是	string
     * goodsId	商品id	是	string
     * specificationId	商品规格id	是	string
     * goodsNum	兑换商品数量	是	数值
     * useScore	兑换每个商品所用积分	是	数值
     * userName	收货人姓名	是	string
     * contactNumber	收货人联系方式	是	string
     * deliveryAddress	收货人地址	是	string
     */
    @FormUrlEncoded
    @POST("hzlqswserver/createCXPartyBuildingExchangeOrder.do")
    fun orderSubmitShow(@FieldMap req: Map<String, String>): Observable<Result<GoodsExChangeReturn>>


    //根据ID查询详细数据
    @FormUrlEncoded
    @POST("hzlqswserver/qryBookInfoById.do")
    fun getBookDetailById(@FieldMap req: Map<String, String>): Observable<Result<Book>>
}

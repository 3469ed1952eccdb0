/*
 * Declares the requests for accounts, points, exchange orders, learning records, party
 * applications and push settings. Every operation returns an rx Observable rather than a plain
 * value, so results and failures reach the caller through subscription. Operations whose outcome
 * is only success or failure are typed Observable<Boolean>; the rest yield a protocol bean, a list
 * of beans or a String. The interface declares no properties, so any login or session state these
 * calls rely on lives outside it. For example, the password reset steps pass the code again to
 * setNewPassWord rather than relying on what verifyCode was given.
 */
package com.veldatia.service

import com.base.dao.UserInfoBean
import com.base.data.protocol.Book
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

import rx.Observable

/**
 * Only orderSubmitShow accepts nulls, for the consignee name, phone and address; every other
 * parameter is non-null. Id types differ by call: the video id is a Long, the book id a String,
 * and order, goods and application ids are Int, so an id cannot be passed from one call to another
 * without conversion. getMyPointsList is overloaded, one form with pageNum and pageSize and one
 * without. The two party-application submits differ in signature only by mApplyId. Their parts
 * parameter is a concrete ArrayList<String>, so a read-only List must be copied into an ArrayList
 * first. getMyHonorData alone promises an ArrayList rather than a List.
 */
interface UserService {
    //注册
    fun register(mobile: String, pwd: String, username: String, sex: String, nickname: String, homeTown: String): Observable<Boolean>
    //登录
    fun login(mobile: String, pwd: String): Observable<UserInfoBean>
    //获取验证码
    fun getVerificationCode(mobile: String, msgType: Int): Observable<Boolean>
    //检验验证码
    fun checkVerificationCode(mobile: String, validateCode: String, msgType: Int): Observable<Boolean>
    //修改密码
    fun changePwd(oldPwd: String, newpwd: String): Observable<Boolean>
    //修改个人信息
    fun changeInfo(json: String): Observable<Boolean>

    //获取登录用户的账户积分
    fun getMyPointsList(): Observable<PostScoreInfo>

    //获取登录用户的账户积分
    fun getMyPointsList(pageNum: Int, pageSize: Int): Observable<PostScoreInfo>

    //获取积分记录列表
    fun getCreditsLogList(type: Int): Observable<List<CreditsLogListBean>>

    //兑换商品列表
    fun getAllShopList(type: Int): Observable<ExChangeGoodsInfBean>

    //获取排行榜数据
    fun getRankingInfo(): Observable<AccRankingBean>

    //获取用户积分明细列表
    fun getScoreDetailsInfo(type: Int): Observable<List<ScoreDetailsBean>>

    //获取用户积分历史列表
    fun getScoreHistoryInfo(type: Int): Observable<List<ScoreHistoryBean>>

    //获取兑换订单详情
    fun getChangeOrderInfo(orderId: Int): Observable<ChangeOrderInfoBean>

    //确认收货
    fun confirmReceived(orderId: Int): Observable<SignResultBean>

    //获取兑换商品详情
    fun getChangeGoodsDetailsInfo(mGoodsId: Int): Observable<ExChangeGoodsDetailsBean>

    //提交兑换订单
    fun orderSubmitShow(mGoodsId: Int, mType: Int, mInitChoseNumber: Int, consigneeName: String?, linkPhone: String?, consigneeAddress: String?): Observable<GoodsExChangeReturn>

    //更多商品或者书籍
    fun getMoreGoodsInfo(type: Int, typeId: Int): Observable<MoreGoodsBean>

    //根据id获取video详情
    fun getVideoDetail(id: Long): Observable<VideoListBean>

    //根据id获取电子书籍详情
    fun getBookDetailById(bookId: String): Observable<Book>

    //更新用户头像
    fun updateUserHeaderImage(imageData: String): Observable<String>
    //检查更新
    fun checkUpdate(versionCode: String): Observable<NewVersion>

    //获取学习记录列表
    fun getStudyRecordList(mType: Int, mPageNum: Int, mPageSize: Int): Observable<StudyRecordBean>

    //获取签到次数
    fun getSignNum(): Observable<String>

    //获取申报记录
    fun getMyDeclareList(): Observable<MyDeclareBean>

    //获取随机验证码接口
    fun getCode(account: String): Observable<String>

    //获取验证码校验接口
    fun verifyCode(account: String, code: String): Observable<String>

    //设置新密码
    fun setNewPassWord(code: String, password: String, phone: String): Observable<String>

    //获取入党申请推送人信息
    fun initPartyApplycation(): Observable<PushDataBean>

    //获取入党申请修改记录
    fun changePartyApplycation(mApplyId: Int): Observable<PushDataChangeBean>

    //提交修改申请
    fun submitChangePartyApplycation(applierName: String, applierPhone: String, content: String, parts: ArrayList<String>, mApplyId: Int): Observable<String>

    //提交入党申请
    fun submitChangePartyApplycations(applierName: String, applierPhone: String, content: String, parts: ArrayList<String>): Observable<String>

    //获取用户详细资料
    fun getPersonalInformationData(): Observable<PersonalInformationBean>

    //查询账户详情
    fun qryAccountInfo(): Observable<PostalDetailsBean>

    //获取本月积分进度
    fun getLeftPointData(): Observable<List<RankListBean>>

    //获取本月党课进度
    fun getRightPointData(): Observable<List<RankListBean>>

    //获取我的党课列表信息
    fun getDataList(mPageNum: Int, mPageSize: Int): Observable<OpenPartyBean>

    //获取当前月排行和历史
    fun getPartyRankingInfo(): Observable<OpenPartyBean>

    //查询我的荣誉
    fun getMyHonorData(): Observable<ArrayList<Honor>>


    //查询是否推送
    fun getUserIsPush():Observable<String>

    //设置是否推送
    fun setUserIsPush(isPush:Boolean): Observable<String>
}

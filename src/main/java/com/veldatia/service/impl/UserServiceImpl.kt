/*
 * Implements UserService by forwarding each call to the injected UserRepository and reshaping the
 * repository's Observable with a com.base.ext extension. convertBoolean handles the five
 * operations declared as Observable<Boolean>, and convert handles all the others. The only state
 * is the repository field, which the injector fills after the no-argument constructor runs, so an
 * instance built by plain construction cannot serve any call. Nothing here subscribes, caches or
 * combines streams. Each method returns the one Observable it builds, and when a request actually
 * runs is up to that Observable and the repository.
 */
package com.veldatia.service.impl

import com.base.dao.UserInfoBean
import com.base.data.protocol.Book
import com.base.ext.convert
import com.base.ext.convertBoolean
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
import com.veldatia.data.repository.UserRepository
import com.veldatia.service.UserService

import javax.inject.Inject

import rx.Observable

/**
 * Each override here passes its arguments to UserRepository unchanged and only adapts the result
 * type with convert or convertBoolean from com.base.ext. Any validation or mapping therefore has
 * to happen in the repository or in those extensions. The score details and history leave their
 * type out: the repository asks each for its own record type ("0" details, "1" history).
 */
class UserServiceImpl @Inject constructor() : UserService {
    //注册
    override fun register(mobile: String, pwd: String, username: String, sex: String, nickname: String, homeTown: String): Observable<Boolean> {
        // Arguments are passed by position and all six are Strings, so reordering them here would
        // still compile yet send the wrong field.
        return repository.register(mobile, pwd, username, sex, nickname, homeTown).convertBoolean()
    }

    //登录
    override fun login(mobile: String, pwd: String): Observable<UserInfoBean> {
        return repository.login(mobile, pwd).convert()
    }

    //获取验证码
    override fun getVerificationCode(mobile: String, msgType: Int): Observable<Boolean> {
        return repository.getVerificationCode(mobile, msgType).convertBoolean()
    }

    //检验验证码
    override fun checkVerificationCode(mobile: String, validateCode: String, msgType: Int): Observable<Boolean> {
        return repository.checkVerificationCode(mobile, validateCode, msgType).convertBoolean()
    }

    override fun changePwd(oldPwd: String, newpwd: String): Observable<Boolean> {
        return repository.changePwd(oldPwd, newpwd).convertBoolean()
    }

    /**
     * The new profile arrives as one JSON string and is forwarded without parsing or validation at
     * this layer.
     */
    override fun changeInfo(json: String): Observable<Boolean> {
        return repository.changeInfo(json).convertBoolean()
    }

    @Inject
    lateinit var repository: UserRepository

    override fun getMyPointsList(): Observable<PostScoreInfo> {
        return repository.getMyPointsList().convert()
    }

    /**
     * pageNum and pageSize go through with no range check, so zero or negative values reach the
     * repository unchanged; the no-argument overload above sends no paging values at all.
     */
    override fun getMyPointsList(pageNum: Int, pageSize: Int): Observable<PostScoreInfo> {
        return repository.getMyPointsList(pageNum, pageSize).convert()
    }

    //获取积分记录列表
    override fun getCreditsLogList(type: Int): Observable<List<CreditsLogListBean>> {
        return repository.getCreditsLogList(type).convert()
    }

    //兑换商品列表
    override fun getAllShopList(type: Int): Observable<ExChangeGoodsInfBean> {
        return repository.getAllShopList(type).convert()
    }

    //获取排行榜数据
    override fun getRankingInfo(): Observable<AccRankingBean> {
        return repository.getRankingInfo().convert()
    }

    //获取用户积分明细列表
    override fun getScoreDetailsInfo(type: Int): Observable<List<ScoreDetailsBean>> {
        // The type argument is not forwarded, because the repository call takes none. Every type
        // value therefore yields the same request, and details versus history is chosen only by
        // which method is called.
        return repository.getScoreDetailsInfo().convert()
    }

    //获取用户积分历史列表
    override fun getScoreHistoryInfo(type: Int): Observable<List<ScoreHistoryBean>> {
        return repository.getScoreHistoryInfo().convert()
    }

    //获取兑换订单详情
    override fun getChangeOrderInfo(orderId: Int): Observable<ChangeOrderInfoBean> {
        return repository.getChangeOrderInfo(orderId).convert()
    }

    //确认收货
    override fun confirmReceived(orderId: Int): Observable<SignResultBean> {
        return repository.confirmReceived(orderId).convert()
    }

    //获取兑换商品详情
    override fun getChangeGoodsDetailsInfo(mGoodsId: Int): Observable<ExChangeGoodsDetailsBean> {
        return repository.getChangeGoodsDetailsInfo(mGoodsId).convert()
    }

    //提交兑换订单
    override fun orderSubmitShow(mGoodsId: Int, mType: Int, mInitChoseNumber: Int, consigneeName: String?, linkPhone: String?, consigneeAddress: String?): Observable<GoodsExChangeReturn> {
        // The three nullable consignee values are forwarded as they are, with no default, trimming
        // or null check here.
        return repository.orderSubmitShow(mGoodsId, mType, mInitChoseNumber, consigneeName, linkPhone, consigneeAddress).convert()
    }

    //更多商品或者书籍
    override fun getMoreGoodsInfo(type: Int, typeId: Int): Observable<MoreGoodsBean> {
        return repository.getMoreGoodsInfo(type, typeId).convert()
    }

    //更新用户头像
    override fun updateUserHeaderImage(imageData: String): Observable<String> {
        return repository.updateUserHeaderImage(imageData).convert()
    }

    override fun checkUpdate(versionCode: String): Observable<NewVersion> {
        return repository.checkUpdate(versionCode).convert()
    }

    //获取申报记录
    override fun getMyDeclareList(): Observable<MyDeclareBean> {
        return repository.getMyDeclareList().convert()
    }

    //获取签到次数
    override fun getSignNum(): Observable<String> {
        return repository.getSignNum().convert()
    }

    //获取学习记录列表
    override fun getStudyRecordList(mType: Int, mPageNum: Int, mPageSize: Int): Observable<StudyRecordBean> {
        return repository.getStudyRecordList(mType, mPageNum, mPageSize).convert()
    }

    //根据id获取video详情
    override fun getVideoDetail(id: Long): Observable<VideoListBean> {
        // The video id stays a Long all the way to the repository, with no narrowing to the Int
        // used for order and goods ids.
        return repository.getVideoDetail(id).convert()
    }

    //根据id获取电子书籍详情
    override fun getBookDetailById(bookId: String): Observable<Book> {
        return repository.getBookDetailById(bookId).convert()
    }

    /**
     * This override names its parameter phone while UserService names it account. A named-argument
     * call must use account through the interface type and phone through this class type.
     */
    override fun getCode(phone: String): Observable<String> {
        return repository.getCode(phone).convert()
    }

    override fun verifyCode(account: String, code: String): Observable<String> {
        return repository.verifyCode(account, code).convert()
    }

    override fun setNewPassWord(code: String, password: String, phone: String): Observable<String> {
        return repository.setNewPassWord(code, password, phone).convert()
    }

    override fun initPartyApplycation(): Observable<PushDataBean> {
        return repository.initPartyApplycation().convert()
    }

    override fun changePartyApplycation(mApplyId: Int): Observable<PushDataChangeBean> {
        return repository.changePartyApplycation(mApplyId).convert()
    }

    override fun submitChangePartyApplycation(applierName: String, applierPhone: String, content: String, parts: ArrayList<String>, mApplyId: Int): Observable<String> {
        // No copy of parts is made here; the caller's ArrayList goes straight to the repository
        // together with mApplyId, the one argument that separates this call from
        // submitChangePartyApplycations below.
        return repository.submitChangePartyApplycation(applierName, applierPhone, content, parts, mApplyId).convert()
    }

    override fun submitChangePartyApplycations(applierName: String, applierPhone: String, content: String, parts: ArrayList<String>): Observable<String> {
        return repository.submitChangePartyApplycations(applierName, applierPhone, content, parts).convert()
    }

    override fun getPersonalInformationData(): Observable<PersonalInformationBean> {
        return repository.getPersonalInformationData().convert()
    }

    override fun qryAccountInfo(): Observable<PostalDetailsBean> {
        return repository.qryAccountInfo().convert()
    }

    /**
     * The left and right point calls share the result type List<RankListBean>, so the compiler
     * cannot catch one being used in place of the other.
     */
    override fun getLeftPointData(): Observable<List<RankListBean>> {
        return repository.getLeftPointData().convert()
    }

    override fun getRightPointData(): Observable<List<RankListBean>> {
        return repository.getRightPointData().convert()
    }

    override fun getDataList(mPageNum: Int, mPageSize: Int): Observable<OpenPartyBean> {
        return repository.getDataList(mPageNum, mPageSize).convert()
    }

    override fun getPartyRankingInfo(): Observable<OpenPartyBean> {
        return repository.getPartyRankingInfo().convert()
    }

    override fun getMyHonorData(): Observable<ArrayList<Honor>> {
        // Since the declared result is Observable<ArrayList<Honor>>, this convert call must
        // type-check to that mutable list type, unlike the List results above.
        return repository.getMyHonorData().convert()
    }

    //查询是否推送
    override fun getUserIsPush(): Observable<String> {
        return repository.getUserIsPush().convert()
    }


    //设置是否推送
    override fun setUserIsPush(isPush:Boolean): Observable<String> {
        // isPush goes out as a Boolean, but both push calls yield a String through convert rather
        // than a Boolean through convertBoolean.
        return repository.setUserIsPush(isPush).convert()
    }
}

/*
 * Retrofit service declaration in which each method maps to one POST endpoint under a common
 * server path prefix. Every method returns an RxJava 1 Observable of the shared Result wrapper.
 * Most methods send their arguments as a form-encoded field map. The topic and study-note
 * publishing methods instead send a prebuilt MultipartBody as the raw request body. With
 * Retrofit's RxJava adapter, a request is made only when the returned Observable is subscribed,
 * and it is made again on each new subscription.
 */
package com.cydezo.data.api

import com.base.data.protocol.Result
import com.cydezo.data.protocol.AboutMeCount
import com.cydezo.data.protocol.AddressBook
import com.cydezo.data.protocol.CommentBean
import com.cydezo.data.protocol.CommentCountBean
import com.cydezo.data.protocol.MessageBean
import com.cydezo.data.protocol.NewInteractionColumn
import com.cydezo.data.protocol.QryEnterpriseBean
import com.cydezo.data.protocol.StudyNote
import com.cydezo.data.protocol.StudyNoteDetail
import com.cydezo.data.protocol.StudyNoteTags
import com.cydezo.data.protocol.YellowPhoneUrl
import com.cydezo.ui.weight.MeCommentBean

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import rx.Observable

interface ChatApi {

    /**
     * 查询黄页ur信息
     * @param req
     */
    @POST("hzlqswserver/qryEnterpriseYellowPage.do")
    @FormUrlEncoded
    fun getYellowPhoneInfo(@FieldMap req: Map<String, String>?): Observable<Result<YellowPhoneUrl>>


    /**
     * 创建群聊
     * @param req
     */
    @POST("hzlqswserver/createTeam.do")
    @FormUrlEncoded
    fun createTeam(@FieldMap req: Map<String, String>): Observable<Result<String>>


    /**
     * 获取消息首页动态消息数量
     * @param req
     */
    @POST("hzlqswserver/qryMsgsByPosition.do")
    @FormUrlEncoded
    fun getMessageList(@FieldMap req: Map<String, String>): Observable<Result<MessageBean>>


    /**
     * 获取消息评论列表
     * @param req
     */
    @POST("hzlqswserver/qryCommentList.do")
    @FormUrlEncoded
    fun getCommentList(@FieldMap req: Map<String, String>): Observable<Result<List<CommentBean>>>

    /**
     * 获取评论点赞数量
     * @param req
     */
    @POST("hzlqswserver/qryCommentPraiseNum.do")
    @FormUrlEncoded
    fun getCommentCount(@FieldMap req: Map<String, String>): Observable<Result<CommentCountBean>>


    /**
     * 发表评论
     * @param req
     */
    @POST("hzlqswserver/addComment.do")
    @FormUrlEncoded
    fun addComment(@FieldMap req: Map<String, String>): Observable<Result<String>>

    /**
     * 删除消息
     * @param req
     */
    @POST("hzlqswserver/deleteTopic.do")
    @FormUrlEncoded
    fun delTopic(@FieldMap req: Map<String, String>): Observable<Result<String>>

    /**
     * 发布消息
     * @param req
     */
    @POST("hzlqswserver/addTopic.do")
    fun addTopIc(@Body req: MultipartBody): Observable<Result<String>>

    /**
     * 获取群成员列表
     * @param req
     */
    @POST("hzlqswserver/qryMemberListByTeamId.do")
    @FormUrlEncoded
    fun getGroupDataList(@FieldMap req: Map<String, String>): Observable<Result<String>>


    /**
     * 获取企业通信录信息
     * @param req
     */
    @POST("hzlqswserver/qryEnterpriseAddressBookList.do")
    @FormUrlEncoded
    fun getAddressBookList(@FieldMap req: Map<String, String>): Observable<Result<AddressBook>>

    /**
     * 获取企业通信录分组信息
     * @param req
     */
    @POST("hzlqswserver/qryEnterpriseGroupLevelist.do")
    @FormUrlEncoded
    fun getAddressBookTierList(@FieldMap req: Map<String, String>): Observable<Result<List<QryEnterpriseBean>>>

    /**
     * 获取评论的数量
     * @param req
     */
    @POST("hzlqswserver/qryReplyRelateMeCount.do")
    @FormUrlEncoded
    fun getRelatedCount(@FieldMap req: Map<String, String>): Observable<Result<AboutMeCount>>


    /**
     * 获取评论与我有关的列表
     * @param req
     */
    @POST("hzlqswserver/qryCommentRelateMeList.do")
    @FormUrlEncoded
    fun qryCommentRelateMeList(@FieldMap req: Map<String, String>): Observable<Result<List<MeCommentBean>>>


    /**
     * 获取话题卖弄列表
     * @param req
     */
    @POST("hzlqswserver/qryTopicList.do")
    @FormUrlEncoded
    fun getTopicList(@FieldMap req: Map<String, String>): Observable<Result<NewInteractionColumn>>


    /**
     * 话题变成已读状态
     * @param req
     */
    @POST("hzlqswserver/readReplyRelateMe.do")
    @FormUrlEncoded
    fun uploadRed(@FieldMap req: Map<String, String>): Observable<Result<String>>


    /**
     * 阅读文章心得列表
     * @param req
     */
    @POST("hzlqswserver/qryCommentList.do")
    @FormUrlEncoded
    fun getBookComment(@FieldMap req: Map<String, String>): Observable<Result<List<CommentBean>>>


    /**
     * 添加阅读文章心得
     * @param rq
     */
    @POST("hzlqswserver/addComment.do")
    @FormUrlEncoded
    fun addBookComments(@FieldMap rq: Map<String, String>): Observable<Result<String>>


    /**
     * 阅读文章心得
     * @param req
     */
    @POST("hzlqswserver/addComment.do")
    @FormUrlEncoded
    fun addBookComment(@FieldMap req: Map<String, String>): Observable<Result<String>>

    /**
     * 发布学习笔记
     * @param req
     */
    @POST("hzlqswserver/studyNotes/addFXStudyNotesInfo.do")
    fun publishStudyNote(@Body req: MultipartBody): Observable<Result<String>>

    /**
     * 针对学习笔记评论
     * @param req
     */
    @POST("hzlqswserver/studyNotes/addFXStudyNotesInfo.do")
    fun addStudyNoteComment(@Body req: MultipartBody): Observable<Result<String>>

    /**
     * 获取学习笔记列表
     * @param req
     */
    @POST("hzlqswserver/studyNotes/qryFXStudyNotesList.do")
    @FormUrlEncoded
    fun getStudyNoteData(@FieldMap req: Map<String, String>): Observable<Result<StudyNote>>

    /**
     * 获取学习笔记标签列表
     * @param req
     */
    @POST("hzlqswserver/studyNotes/qryFXStudyNotesTagList.do")
    @FormUrlEncoded
    fun getStudyNotesTag(@FieldMap req: Map<String, String>): Observable<Result<StudyNoteTags>>

    /**
     * 学习笔记点赞
     * @param req
     */
    @POST("hzlqswserver/studyNotes/fxStudyNotesLike.do")
    @FormUrlEncoded
    fun studyNoteZan(@FieldMap req: Map<String, String>): Observable<Result<String>>


    /**
     * 获取学习笔记详情
     * @param req
     */
    @POST("hzlqswserver/studyNotes/qryFXStudyNotesDetail.do")
    @FormUrlEncoded
    fun getStudyNoteDetail(@FieldMap req: Map<String, String>): Observable<Result<StudyNoteDetail>>
}

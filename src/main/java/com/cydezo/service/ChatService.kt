/*
 * Declares the chat module's remote operations, each returning an RxJava 1 Observable that the
 * caller subscribes to for one typed result. Most parameters, including paging values and ids, are
 * Strings, so callers format numbers themselves before calling.
 */
package com.cydezo.service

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
import rx.Observable

/**
 * Implemented by ChatServiceImpl, which wraps each repository call in convert or convertBoolean.
 */
interface ChatService {
    fun getYellowPhoneInfo(): Observable<YellowPhoneUrl>

    fun getAddressBookList(): Observable<AddressBook>

    fun getAddressBookTierList(): Observable<List<QryEnterpriseBean>>

    fun getMessageList(): Observable<MessageBean>

    /**
     * page, pageNum and releaseType go in as Strings, and the implementation forwards them to the
     * repository unchanged.
     */
    fun getTopicList(page: String, pageNum: String, releaseType: String): Observable<NewInteractionColumn>

    fun getRelatedCount(): Observable<AboutMeCount>

    /**
     * The Boolean result comes from convertBoolean in the implementation, not from convert.
     */
    fun delTopic(topicId: String): Observable<Boolean>

    /**
     * Same parameter shape as getBookComment, but it reaches a different repository method.
     */
    fun getCommentList( targetType: String, targetValue: String, currentCommentTime:String,  length: String):Observable<List<CommentBean>>

    /**
     * Every id here is non-null, whereas addComments below accepts nulls for the target and reply
     * fields.
     */
    fun addComment( targetType: String, targetValue: String, content:String,  targetUserId: String, targetUserAccount: String,  commentId: String):Observable<String>

    /**
     * The implementation copies the list into a new mutable list before passing it to the
     * repository, and the Boolean comes from convertBoolean.
     */
    fun addTopIc(list: List<String>, content: String): Observable<Boolean>

    fun createTeam(teamName: String, memberUids: String, allowPerson: String): Observable<String>

    fun getBookComment( targetType: String, targetValue: String, time:String,  length: String):Observable<List<CommentBean>>

    fun addBookComment( targetType: String, mId: String?, content:String):Observable<String>

    /**
     * Nullable mId, reply user and commentId let callers omit the reply target.
     */
    fun addComments( targetType: String, mId: String?, content:String,  replyCommentUserId: String?, replyCommentUserNickName: String?,  commentId: String?):Observable<String>

    fun getCommentCount(targetType: String, mId: String):Observable<CommentCountBean>

    /**
     * Unlike the other comment queries, the time argument is a Long rather than a String.
     */
    fun qryCommentRelateMeList(currentCommentTime: Long) : Observable<List<MeCommentBean>>

    fun uploadRed():Observable<String>

    /**
     * Spelled getGourpDataList here, while the implementation calls the repository's
     * getGroupDataList.
     */
    fun getGourpDataList(accId:String) :Observable<String>

    //获取学习笔记Tags
    fun getStudyNoteTags() : Observable<StudyNoteTags>

    //学习笔记列表
    fun getStudyNote(page : String, size : String, tag : String, orderType : String): Observable<StudyNote>

    //点赞
    fun studyNoteZan(id: String , type : String): Observable<String>

    //发布学习笔记
    fun publishStudyNote(content : String, images : List<String>,tag : String): Observable<String>

    //笔记详情
    fun getStudyNoteDetail(id : String): Observable<StudyNoteDetail>

    //学习笔记评论
    fun addStudyNoteComment(content : String, replayUserId : String,replySubjectId : String) :Observable<String>
}

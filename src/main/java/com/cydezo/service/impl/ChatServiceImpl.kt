/*
 * Implements ChatService by forwarding each call to the injected ChatRepository and passing the
 * returned Observable through convert. The two Boolean operations, delTopic and addTopIc, go
 * through convertBoolean instead. No state is held beyond the repository reference. The only work
 * done besides forwarding is copying the lists in addTopIc and publishStudyNote.
 */
package com.cydezo.service.impl

import com.base.ext.convert
import com.base.ext.convertBoolean
import com.cydezo.data.protocol.StudyNote
import com.cydezo.data.protocol.StudyNoteDetail
import com.cydezo.data.protocol.StudyNoteTags
import com.cydezo.data.repository.ChatRepository
import com.cydezo.service.ChatService
import javax.inject.Inject
import rx.Observable

class ChatServiceImpl @Inject constructor():ChatService  {
    /**
     * Reading this before injection throws UninitializedPropertyAccessException, because lateinit
     * has no default value.
     */
    @Inject lateinit var repository: ChatRepository

    /**
     * The return type is inferred from convert and must match the interface's
     * Observable<YellowPhoneUrl> for the override to compile.
     */
    override fun getYellowPhoneInfo() = convert(repository.getYellowPhoneInfo())

    override fun getAddressBookList() = convert(repository.getAddressBookList())

    override fun getAddressBookTierList() = convert(repository.getAddressBookTierList())

    override fun getMessageList() = convert(repository.getMessageList())

    override fun getTopicList(page: String, pageNum: String, releaseType: String) = convert(repository.getTopicList(page,pageNum,releaseType))

    override fun getRelatedCount() = convert(repository.getRelatedCount())

    /**
     * convertBoolean, rather than convert, yields the Observable<Boolean> the interface requires.
     */
    override fun delTopic(topicId: String) = convertBoolean(repository.delTopic(topicId))

    override fun getCommentList(targetType: String, targetValue: String, currentCommentTime: String, length: String)= convert(repository.getCommentList(targetType,targetValue,currentCommentTime, length))

    override fun addComment(targetType: String, targetValue: String, content: String, targetUserId: String, targetUserAccount: String, commentId: String) = convert(repository.addComment(targetType,targetValue,content,targetUserId, targetUserAccount,commentId))

    /**
     * toMutableList builds a fresh copy, so the caller's read-only list is never handed to the
     * repository directly.
     */
    override fun addTopIc(list: List<String>, content: String) = convertBoolean(repository.addTopIc( list.toMutableList(), content))

    override fun createTeam(teamName: String, memberUids: String, allowPerson: String) = convert(repository.createTeam(teamName, memberUids, allowPerson))

    override fun getBookComment(targetType: String, targetValue: String, time: String, length: String) = convert(repository.getBookComment(targetType,targetValue,time, length))

    override fun addBookComment(targetType: String, mId: String?, content: String) = convert(repository.addBookComment(targetType,mId,content))

    override fun addComments(targetType: String, mId: String?, content: String, replyCommentUserId: String?, replyCommentUserNickName: String?, commentId: String?) = convert(repository.addComments(targetType,mId,content,replyCommentUserId, replyCommentUserNickName,commentId))

    override fun getCommentCount(targetType: String, mId: String) = convert(repository.getCommentCount(targetType,mId))

    /**
     * currentCommentTime stays a Long all the way to the repository.
     */
    override fun qryCommentRelateMeList(currentCommentTime: Long) = convert(repository.qryCommentRelateMeList(currentCommentTime))

    override fun uploadRed() = convert(repository.uploadRed())

    /**
     * The override keeps the interface's spelling but calls the repository's getGroupDataList.
     */
    override fun getGourpDataList(accId: String) = convert(repository.getGroupDataList(accId))

    /**
     * The study note methods state their return types explicitly instead of relying on inference
     * from convert.
     */
    override fun getStudyNoteTags(): Observable<StudyNoteTags> = convert(repository.getStudyNoteTags())

    override fun getStudyNote(page: String, size: String, tag: String,orderType : String): Observable<StudyNote> = convert(repository.getStudyNote(page, size, tag,orderType))

    override fun studyNoteZan(id: String, type: String): Observable<String> = convert(repository.studyNoteZan(id,type))

    /**
     * images is copied with toMutableList, the same way as the list in addTopIc.
     */
    override fun publishStudyNote(content: String, images: List<String> , tag : String): Observable<String> = convert(repository.publishStudyNote(content,images.toMutableList(),tag))

    override fun getStudyNoteDetail(id: String): Observable<StudyNoteDetail> = convert(repository.getStudyNoteDetail(id))

    override fun addStudyNoteComment(content: String, replayUserId: String, replySubjectId: String): Observable<String> = convert(repository.addStudyNoteComment(content,replayUserId,replySubjectId))

}

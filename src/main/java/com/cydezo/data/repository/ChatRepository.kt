/*
 * Builds request parameters for chat, contact-list, topic, comment and study-note endpoints and
 * passes them to ChatApi through the shared Retrofit instance, returning the Observable it gives
 * back. Most methods follow one pattern: take the map from ParamsHelper.params, put the current
 * user's account, add the call's own fields, then put "cid" built from the account, a
 * method-specific string and the map's "timeStamp" entry. When that string is taken from the map,
 * as in getAddressBookList and qryCommentRelateMeList, the source entry must be set before the cid
 * line. The topic and study-note posting methods instead build bodies through ParamsHelper and set
 * no account or cid here. The class holds no fields; the user is read from UserManager at each
 * call that needs it.
 */
package com.cydezo.data.repository

import com.base.data.net.RetrofitFactory
import com.base.data.protocol.Result
import com.base.utils.JsonUtils
import com.orhanobut.logger.Logger
import com.evsarix.common.ParamsHelper
import com.evsarix.common.UserManager
import com.cydezo.data.api.ChatApi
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

import java.util.WeakHashMap

import javax.inject.Inject

import rx.Observable

class ChatRepository @Inject constructor() {
    fun getYellowPhoneInfo(): Observable<Result<YellowPhoneUrl>> {
        val params = ParamsHelper.params
        // With no logged-in user the safe call yields null, so null is stored as the account
        // instead of an exception being thrown; the same holds in every method below.
        params["account"] = UserManager.getInstance().user?.account
        // The middle cid argument is an empty string here; the "timeStamp" entry must already be
        // in the map from ParamsHelper.params, or the !! throws a NullPointerException.
        params["cid"] = ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                "", params["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(ChatApi::class.java)
                .getYellowPhoneInfo(params)
    }

    fun getAddressBookList(): Observable<Result<AddressBook>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.getInstance().user?.account
        // The fixed "0" is read back from the map for the cid below, so the field sent and the
        // signed value always agree.
        params["lastTimeStamp"] = "0"
        params["cid"] = ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                params["lastTimeStamp"].toString(), params["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(ChatApi::class.java)
                .getAddressBookList(params)
    }

    fun getAddressBookTierList(): Observable<Result<List<QryEnterpriseBean>>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.getInstance().user?.account
        params["cid"] = ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                "", params["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(ChatApi::class.java).getAddressBookTierList(
                params
        )
    }

    fun getMessageList(): Observable<Result<MessageBean>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.getInstance().user?.account
        // The cid is signed over the literal "4", the same value put into "position" below, while
        // writeSource, pageNum and length are not part of it.
        params["cid"] = ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                "4", params["timeStamp"]!!
        )
        params["position"] = "4"
        params["writeSource"] = ""
        params["pageNum"] = "1"
        // A single first page of up to 2000 rows is requested, so no paging cursor is needed.
        params["length"] = "2000"
        return RetrofitFactory.getInstance().create(ChatApi::class.java).getMessageList(
                params
        )
    }

    /**
     * 获取与我相关的数量
     */
    fun getRelatedCount(): Observable<Result<AboutMeCount>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.getInstance().user?.account
        params["cid"] = ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                "", params["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(ChatApi::class.java).getRelatedCount(params)
    }

    /**
     * 获取话题列表
     */
    fun getTopicList(
            page: String,
            pageNum: String,
            releaseType: String
    ): Observable<Result<NewInteractionColumn>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.getInstance().user?.account
        params["page"] = page
        params["pageNum"] = pageNum
        params["releaseType"] = releaseType
        // The signed string is page followed directly by pageNum, for example page "1" and pageNum
        // "10" give "110"; releaseType is sent but not signed.
        params["cid"] = ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                page + pageNum, params["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(ChatApi::class.java).getTopicList(
                params
        )
    }

    /**
     * 删除朋友圈
     */
    fun delTopic(topicId: String): Observable<Result<String>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.getInstance().user?.account
        params["topicId"] = topicId
        // The topicId is both a request field and the whole middle cid value, so the signature
        // changes with each topic.
        params["cid"] = ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                topicId, params["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(ChatApi::class.java).delTopic(
                params
        )
    }

    fun getCommentList(
            targetType: String,
            targetValue: String,
            currentCommentTime: String,
            length: String
    ): Observable<Result<List<CommentBean>>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.getInstance().user?.account
        params["targetType"] = targetType
        params["targetValue"] = targetValue
        params["currentCommentTime"] = currentCommentTime
        // The "100" sent here is appended again to the cid string below, for example targetType
        // "1", targetValue "42" and currentCommentTime "0" give "1420100".
        params["length"] = "100"
        params["cid"] = ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                "" + targetType + targetValue + currentCommentTime + "100",
                params["timeStamp"]!!
        )
        // The whole parameter map, cid included, is logged as JSON before the request is created.
        Logger.json(JsonUtils.parseMapToJson(params))
        return RetrofitFactory.getInstance().create(ChatApi::class.java)
                .getCommentList(params)
    }

    fun addComment(
            targetType: String,
            targetValue: String,
            content: String,
            targetUserId: String,
            targetUserAccount: String,
            commentId: String
    ): Observable<Result<String>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.getInstance().user?.account
        params["targetType"] = targetType
        params["targetValue"] = targetValue
        params["content"] = content
        // The reply fields are put only when non-empty, so a top-level comment sends none of them;
        // none of them enter the cid, which covers only targetType and targetValue.
        if (targetUserId.isNotEmpty()) {
            params["targetUserId"] = targetUserId
        }
        if (targetUserAccount.isNotEmpty()) {
            params["targetUserAccount"] = targetUserAccount
        }
        if (commentId.isNotEmpty()) {
            params["commentId"] = commentId
        }
        params["cid"] = ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                "" + targetType + targetValue, params["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(ChatApi::class.java).addComment(
                params
        )
    }

    fun addTopIc(list: MutableList<String>, content: String): Observable<Result<String>> {
        // The image paths and text go into a multipart body built by ParamsHelper; this method
        // puts no account or cid of its own.
        val builder = ParamsHelper.getMultipartBody(list, content)
        return RetrofitFactory.getInstance().create(ChatApi::class.java).addTopIc(builder)
    }

    fun createTeam(
            teamName: String,
            memberUids: String,
            allowPerson: String
    ): Observable<Result<String>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.getInstance().user?.account
        params["teamName"] = teamName
        params["memberUids"] = memberUids
        params["allowPerson"] = allowPerson
        // Only memberUids is signed; teamName and allowPerson are sent but left out of the cid
        // string.
        params["cid"] = ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                "" + memberUids, params["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(ChatApi::class.java)
                .createTeam(params)
    }

    fun getBookComment(
        targetType: String,
        targetValue: String,
        time: String,
        length: String
    ): Observable<Result<List<CommentBean>>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.getInstance().user?.account
        params["targetType"] = targetType
        params["targetValue"] = targetValue
        params["currentCommentTime"] = time
        params["length"] = "100"
        // The cid string is built as in getCommentList: targetType, targetValue, time and "100"
        // joined in that order.
        params["cid"] = ParamsHelper.createCid3(
            UserManager.getInstance().user?.account,
            "" + targetType + targetValue + time + "100",
            params["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(ChatApi::class.java)
            .getBookComment(params)
    }

    fun addBookComment(
        targetType: String,
        targetValue:String?,
        content: String
    ): Observable<Result<String>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.getInstance().user?.account
        params["targetType"] = targetType
        // targetValue may be null; a null is stored in the map, and string concatenation below
        // renders it as "null", so targetType "2" with a null value signs "2null".
        params["targetValue"] = targetValue
        params["content"] = content
        params["cid"] = ParamsHelper.createCid3(
            UserManager.getInstance().user?.account,
            "" + targetType + targetValue, params["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(ChatApi::class.java).addBookComment(
            params
        )
    }

    fun addComments(
        targetType: String,
        targetValue: String?,
        content: String,
        replyCommentUserId:String?,
        replyCommentUserNickName:String?,
        commentId :String?
    ): Observable<Result<String>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.getInstance().user?.account
        params["targetType"] = targetType
        params["targetValue"] = targetValue
        params["content"] = content
        // Unlike addComment, these three reply fields are always put, even when null or empty.
        params["targetUserId"] = replyCommentUserId
        params["targetUserAccount"] = replyCommentUserNickName
        params["commentId"] = commentId
        params["cid"] = ParamsHelper.createCid3(
            UserManager.getInstance().user?.account,
            "" + targetType + targetValue, params["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(ChatApi::class.java).addBookComments(
            params
        )
    }

    fun getCommentCount(
            targetType: String,
            targetValue: String
    ): Observable<Result<CommentCountBean>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.getInstance().user?.account
        params["targetType"] = targetType
        params["targetValue"] = targetValue
        // Only targetType and targetValue are signed, matching the fields this request sends
        // besides the account.
        params["cid"] = ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                "" + targetType + targetValue, params["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(ChatApi::class.java)
                .getCommentCount(params)
    }

    fun qryCommentRelateMeList(currentCommentTime: Long): Observable<Result<List<MeCommentBean>>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.getInstance().user?.account
        // Pages are five rows long, and this size is repeated as the Char '5' at the end of the
        // cid string.
        params["length"] = "5"
        // A first page (cursor 0) starts at the request's own timeStamp, so the list runs from
        // now; a further page starts below the last row shown.
        params["currentCommentTime"] = if (currentCommentTime == 0L) params["timeStamp"] else currentCommentTime.toString()
        // The signed string is the cursor written above plus "5", for example a cursor of 12345
        // gives "123455"; the !! holds because a zero cursor is replaced by the map's timeStamp
        // entry.
        params["cid"] = ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                "" + params["currentCommentTime"]!! + '5', params["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(ChatApi::class.java)
                .qryCommentRelateMeList(params)
    }

    fun uploadRed(): Observable<Result<String>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.getInstance().user?.account
        // null is passed as the middle cid value instead of the empty string other methods use;
        // how the two differ is decided inside createCid3.
        params["cid"] = ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                null, params["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(ChatApi::class.java).uploadRed(params)
    }

    fun getGroupDataList(accId: String): Observable<Result<String>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.getInstance().user?.account
        // The team id is signed before it is put under "teamId", so the cid uses the argument and
        // does not depend on the map entry's order.
        params["cid"] = ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                accId, params["timeStamp"]!!
        )
        params["teamId"] = accId
        return RetrofitFactory.getInstance().create(ChatApi::class.java)
                .getGroupDataList(params)
    }

    fun getStudyNoteTags(): Observable<Result<StudyNoteTags>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.getInstance().user?.account
        // As in uploadRed, only the account and timeStamp carry distinct values into the cid.
        params["cid"] = ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                null, params["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(ChatApi::class.java).getStudyNotesTag(params)
    }

    fun getStudyNote(
            page: String,
            size: String,
            tag: String,
            orderType: String
    ): Observable<Result<StudyNote>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.getInstance().user?.account
        params["pageNum"] = page
        params["pageSize"] = size
        params["orderType"] = orderType
        params["tag"] = tag
        // The paging, order and tag fields above are sent, but none of them enters the cid, which
        // gets null as its middle value.
        params["cid"] = ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                null, params["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(ChatApi::class.java).getStudyNoteData(params)
    }

    fun studyNoteZan(id: String, type: String): Observable<Result<String>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.getInstance().user?.account
        params["id"] = id
        params["type"] = type
        // The note id and type are sent but not signed; the cid is built as in getStudyNoteTags.
        params["cid"] = ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                null, params["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(ChatApi::class.java).studyNoteZan(params)
    }

    fun publishStudyNote(
            content: String,
            images: MutableList<String>,
            tag: String
    ): Observable<Result<String>> {
        // The keys are string literals, which stay strongly reachable as interned constants, so
        // the weak-keyed map does not lose entries before getFileParams reads them.
        val map = WeakHashMap<String, String>()
        // Publishing sends type "0"; addStudyNoteComment posts to the same endpoint with type "1".
        map["type"] = "0"
        map["content"] = content
        map["tag"] = tag
        // The image paths are attached under the part name "files", with the map's entries sent as
        // text fields.
        val body = ParamsHelper.getFileParams("files", images, map)
        return RetrofitFactory.getInstance().create(ChatApi::class.java)
                .publishStudyNote(body)
    }

    fun getStudyNoteDetail(id: String): Observable<Result<StudyNoteDetail>> {
        val params = ParamsHelper.params
        params["account"] = UserManager.getInstance().user?.account
        params["id"] = id
        // Only the note id is added for this lookup, and it is not part of the cid.
        params["cid"] = ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                null, params["timeStamp"]!!
        )
        return RetrofitFactory.getInstance().create(ChatApi::class.java).getStudyNoteDetail(params)
    }

    fun addStudyNoteComment(
            content: String,
            replayUserId: String,
            subjectId: String
    ): Observable<Result<String>> {
        val map = WeakHashMap<String, String>()
        map["content"] = content
        map["type"] = "1"
        // replyUserId is put only when non-empty, so a comment made directly on the note carries
        // no reply target.
        if (replayUserId.isNotEmpty()) {
            map["replyUserId"] = replayUserId
        }
        map["subjectId"] = subjectId
        // File name and file list keep their defaults; only text fields are sent
        val body = ParamsHelper.getFileParams(params = map)
        // This goes through publishStudyNote, the same call used to publish a note; the two
        // requests differ only in the type value and the fields sent.
        return RetrofitFactory.getInstance().create(ChatApi::class.java)
                .publishStudyNote(body)
    }
}

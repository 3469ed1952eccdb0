/*
 * Loads the forum tab, which covers the about-me count, the topic list, and study-note tags and
 * notes, and also handles topic deletion and note likes. Every method first checks the network and
 * returns with no request or callback when it is offline. Two methods combine requests: one merges
 * two streams and routes each result by its type, and the other zips two streams into one
 * StudyNoteData.
 */
package com.cydezo.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.cydezo.data.protocol.AboutMeCount
import com.cydezo.data.protocol.NewInteractionColumn
import com.cydezo.data.protocol.StudyNote
import com.cydezo.data.protocol.StudyNoteData
import com.cydezo.data.protocol.StudyNoteTags
import com.cydezo.presenter.view.ForumView
import com.cydezo.service.ChatService

import javax.inject.Inject

import rx.Observable
import rx.functions.Func2

class ForumPresenter @Inject constructor() : BasePresenter<ForumView>() {

    @Inject
    lateinit var service: ChatService

    /**
     * 获取我相关的条目个数
     * 获取互动专栏话题列表
     *  page 页码
     *  pageNum 请求数
     */
    fun getRelatedCountAndTopicList(page: Int, pageNum: Int, releaseType: String) {
        if (!checkNetWork()) return
        val topicObservable = service.getRelatedCount()
        val topicListObservable = service.getTopicList(page.toString(), pageNum.toString(), releaseType)
        // merge emits results in arrival order, so the view may get the topic list before or after
        // the count; an error from either stream ends the merged stream.
        val mergedObservable = Observable.merge(topicObservable, topicListObservable)
        excute(mergedObservable, object : BaseSubscriber<Any>(mView) {
            override fun onNext(t: Any) {
                // Items are routed by their runtime type because the merged stream is typed Any; a
                // value of any other type is dropped.
                if (t is AboutMeCount) {
                    mView.onResultRelatedCount(t)
                }
                if (t is NewInteractionColumn) {
                    mView.onResultTopicList(t)
                }
            }
        }, lifecycleProvider)
    }

    /**
     * 获取互动专栏话题列表
     *  page 页码
     *  pageNum 请求数
     */
    fun getTopicList(page: Int, pageNum: Int, releaseType: String) {
        if (!checkNetWork()) return
        excute(service.getTopicList(page.toString(), pageNum.toString(), releaseType), object : BaseSubscriber<NewInteractionColumn>(mView) {
            override fun onNext(t: NewInteractionColumn) {
                mView.onResultTopicList(t)
            }
        }, lifecycleProvider)
    }

    /**
     * 删除话题
     */
    fun delTopic(topicId: String, position: Int) {
        if (!checkNetWork()) return
        excute(service.delTopic(topicId), object : BaseSubscriber<Boolean>(mView) {
            override fun onNext(t: Boolean) {
                // position is captured from the call, so the view learns which row the result
                // belongs to.
                mView.onResultDeleteTopic(t, position)
            }
        }, lifecycleProvider)
    }

    /**
     * 获取学习笔记的标签与列表数据
     */
    fun getStudyNoteTagsAndNoteList(page: Int, size: Int = 20, tag: String) {
        if (checkNetWork()) {
            val noteTags = service.getStudyNoteTags()
            // Page and size go as strings, e.g. page 2 with the default size gives "2" and "20";
            // orderType is fixed at "0" here.
            val noteList = service.getStudyNote(page.toString(), size.toString(), tag, "0")
            // zip waits for both requests and pairs their first results. With one emission each,
            // the view gets a single StudyNoteData, and if either request fails it gets none.
            val zipObservable = Observable.zip(noteTags, noteList, Func2<StudyNoteTags, StudyNote, StudyNoteData> { tags, note ->
                return@Func2 StudyNoteData(tags, note)
            })
            excute(zipObservable, object : BaseSubscriber<StudyNoteData>(mView) {
                override fun onNext(t: StudyNoteData) {
                    mView.onResultStudyNoteTagsAndList(t)
                }
            }, lifecycleProvider)
        }
    }

    /**
     * 获取学习笔记列表
     * orderType 0默认排序
     */
    fun getStudyNote(page: Int, size: Int = 20, tag: String, orderType: String = "0") {
        if (checkNetWork()) {
            excute(service.getStudyNote(page.toString(), size.toString(), tag, orderType), object : BaseSubscriber<StudyNote>(mView) {
                override fun onNext(t: StudyNote) {
                    mView.onResultStudyNote(t)
                }
            }, lifecycleProvider)
        }
    }
    /**
     * 学习笔记点赞/ 取消点赞
     * type 0 点赞  1取消
     */
    fun studyNoteZan(id: String, type: String) {
        if (checkNetWork()){
            excute(service.studyNoteZan(id, type),object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    // As in ForumDetailPresenter, the flag is derived from type and is true only
                    // for "0".
                    mView.onResultStudyNoteZan(type == "0")
                }
            }, lifecycleProvider)
        }
    }


}

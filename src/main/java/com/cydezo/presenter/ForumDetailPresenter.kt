/*
 * Drives the study-note detail screen: it loads a note, posts comments and toggles likes through
 * ChatService. Each call is skipped silently when checkNetWork() returns false, and results reach
 * ForumDetailView only through onNext.
 */
package com.cydezo.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.cydezo.data.protocol.StudyNoteDetail
import com.cydezo.presenter.view.ForumDetailView
import com.cydezo.service.ChatService

import javax.inject.Inject

class ForumDetailPresenter @Inject constructor() : BasePresenter<ForumDetailView>() {

    @Inject
    lateinit var service: ChatService

    /**
     * 获取学习笔记详情
     */
    fun getStudyNoteDetail(id: String) {
        if (checkNetWork()){
            excute(service.getStudyNoteDetail(id),object : BaseSubscriber<StudyNoteDetail>(mView) {
                override fun onNext(t: StudyNoteDetail) {
                    mView.onResultStudyNoteDetail(t)
                }
            }, lifecycleProvider)
        }
    }

    /**
     * 学习笔记评论
     */
    fun addStudyNoteComment(content: String, subjectId: String, replayUserId: String = "") {
        if (checkNetWork()){
            // The service receives content, replayUserId and subjectId in that order, not in this
            // method's parameter order.
            excute(service.addStudyNoteComment(content, replayUserId, subjectId),object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    // Only this exact reply string counts as success; any other text completes
                    // without notifying the view.
                    if (t == "添加成功"){
                        mView.onResultStudyNoteComment()
                    }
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
                    // The flag comes from the request type, not the response: "0" gives true,
                    // while "1" or any other value gives false.
                    mView.onResultStudyNoteZan(type == "0")
                }
            }, lifecycleProvider)
        }
    }

}

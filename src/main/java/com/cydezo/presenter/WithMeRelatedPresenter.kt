/*
 * Drives the screen of comments related to the current user. It loads those comments, posts new
 * comments and calls uploadRed on the server. Each call goes through excute with the presenter's
 * lifecycleProvider and reports to the matching view callback.
 */
package com.cydezo.presenter

import android.util.Log

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.cydezo.presenter.view.WithMeRelatedView
import com.cydezo.service.ChatService
import com.cydezo.ui.weight.MeCommentBean

import javax.inject.Inject

class WithMeRelatedPresenter @Inject constructor(): BasePresenter<WithMeRelatedView>(){

    @Inject
    lateinit var service: ChatService

    /**
     * The timestamp is passed to the service unchanged; callers that omit it send 0.
     */
    fun qryCommentRelateMeList(currentCommentTime: Long = 0){
        excute(service.qryCommentRelateMeList(currentCommentTime),object : BaseSubscriber<List<MeCommentBean>>(mView){
            override fun onNext(t: List<MeCommentBean>) {
                super.onNext(t)
                mView.qryCommentRelateMeListSuccess(t)
            }

            // After the base error handling, the error is passed to the view so the screen can
            // react to a failed load; in this class only this request reports errors to the view.
            override fun onError(e: Throwable?) {
                super.onError(e)
                mView.qryCommentRelateMeListError(e)
            }
        },lifecycleProvider)
    }

    /**
     * 添加评论
     */
    fun addComment(targetType: String, id: String, content: String, targetUserId: String, targetUserAccount: String, commentId: String){
        // Without network the comment is not sent, and onResultAddComment is never called.
        if(!checkNetWork()){
            return
        }
        excute(service.addComment(targetType,id,content,targetUserId,targetUserAccount,commentId),object : BaseSubscriber<String>(mView){
            override fun onNext(t: String) {
                mView.onResultAddComment(t)
            }
        },lifecycleProvider)
    }

    fun uploadRed(){
        excute(service.uploadRed(),object : BaseSubscriber<String>(mView){
            override fun onNext(t: String) {
                super.onNext(t)
                // The reply is only logged; no view callback fires for this request.
                Log.e("刷新红点",t)
            }
        },lifecycleProvider)
    }
}

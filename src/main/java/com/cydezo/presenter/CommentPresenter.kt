/*
 * Presenter for the comment screens: each method starts one ChatService request through excute,
 * tied to lifecycleProvider, and relays the result to the CommentInformationView held in mView.
 * The service is field-injected, so the presenter must come from Dagger before any method runs.
 * Both add methods report through the same addBookCommentSuccess callback.
 */
package com.cydezo.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.cydezo.data.protocol.CommentBean
import com.cydezo.data.protocol.CommentCountBean
import com.cydezo.presenter.view.CommentInformationView
import com.cydezo.service.ChatService

import javax.inject.Inject

class CommentPresenter @Inject constructor() : BasePresenter<CommentInformationView>() {

    /**
     * Set by Dagger after construction; reading it on an instance built by hand throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var service: ChatService


    /**
     * 获取评论列表
     */
    fun getBookComment(targetType: String, targetValue: String, time: String, length: String) {
        // All four paging and target values go to the service as strings exactly as given; the
        // list result reaches the view unchanged.
        excute(service.getBookComment(targetType, targetValue, time, length), object : BaseSubscriber<List<CommentBean>>(mView) {
            override fun onNext(t: List<CommentBean>) {
                super.onNext(t)
                mView.getBookCommentSuccess(t)
            }
        }, lifecycleProvider)
    }

    /**
     * 添加图书评论
     */
    fun addComment(targetType: String, mId: String?, content: String) {
        excute(service.addBookComment(targetType, mId, content), object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                super.onNext(t)
                mView.addBookCommentSuccess(t)

            }
        }, lifecycleProvider)
    }

    /**
     * 添加评论以及回复
     */
    fun addComments(targetType: String, mId: String?, content: String, replyCommentUserId: String?, replyCommentUserNickName: String?, commentId: String?) {
        // Uses the same callback as addComment, so the callback alone does not tell a reply from a
        // top-level comment. The reply user fields and commentId are passed through as given,
        // nulls included.
        excute(service.addComments(targetType, mId, content, replyCommentUserId, replyCommentUserNickName, commentId), object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                super.onNext(t)
                mView.addBookCommentSuccess(t)

            }
        }, lifecycleProvider)
    }

    /**
     * 评论总数
     */
    fun getCommentCount(targetType: String, mId: String) {
        excute(service.getCommentCount(targetType, mId), object : BaseSubscriber<CommentCountBean>(mView) {
            override fun onNext(t: CommentCountBean) {
                super.onNext(t)
                mView.getCommentCountSuccess(t)

            }
        }, lifecycleProvider)
    }
}

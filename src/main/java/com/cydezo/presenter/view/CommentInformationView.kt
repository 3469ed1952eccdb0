/*
 * Callbacks through which a presenter hands book comment lists, the add-comment result string and
 * comment counts to the screen.
 */
package com.cydezo.presenter.view

import com.base.presenter.view.BaseView
import com.cydezo.data.protocol.CommentBean
import com.cydezo.data.protocol.CommentCountBean

interface CommentInformationView: BaseView{
    fun getBookCommentSuccess(result: List<CommentBean>)
    fun addBookCommentSuccess(result: String)
    fun getCommentCountSuccess(result: CommentCountBean)
}

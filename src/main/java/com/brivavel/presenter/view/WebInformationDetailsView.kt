/*
 * Callback contract for a web detail screen, receiving a mutable comment list and a single
 * BrivaVelBean detail.
 */
package com.brivavel.presenter.view

import com.base.presenter.view.BaseView
import com.brivavel.data.protocol.CommentBean
import com.brivavel.data.protocol.BrivaVelBean

interface WebInformationDetailsView : BaseView{

    fun getBookCommentSuccess(t: MutableList<CommentBean>)
    fun getInformationDetailsDataSuccess(t: BrivaVelBean)
}

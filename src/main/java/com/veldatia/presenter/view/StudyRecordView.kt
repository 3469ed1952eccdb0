/*
 * Callbacks StudyRecordPresenter calls: a record page with the echoed type, and a Book's details.
 */
package com.veldatia.presenter.view

import com.base.data.protocol.Book
import com.base.presenter.view.BaseView
import com.veldatia.data.protocol.StudyRecordBean

interface StudyRecordView :BaseView{
    fun getStudyRecordListSuccess(t: StudyRecordBean, type:Int)

    fun onResultBookDetail(t: Book)
}

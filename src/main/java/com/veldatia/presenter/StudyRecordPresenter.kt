/*
 * Fetches a study record page and a book's details through UserService, each via excute tied to
 * lifecycleProvider, and hands every result to the attached StudyRecordView.
 */
package com.veldatia.presenter

import com.base.data.protocol.Book
import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.veldatia.data.protocol.StudyRecordBean
import com.veldatia.presenter.view.StudyRecordView
import com.veldatia.service.UserService

import javax.inject.Inject

class StudyRecordPresenter @Inject constructor():BasePresenter<StudyRecordView>(){

    @Inject
    lateinit var userService: UserService

    /**
     * type never reaches the service; it is returned to the view unchanged beside the result.
     */
    fun getStudyRecordList(mType:Int,mPageNum:Int,mPageSize:Int,type:Int){
        excute(userService.getStudyRecordList(mType,mPageNum,mPageSize), object :BaseSubscriber<StudyRecordBean>(mView){
            override fun onNext(t: StudyRecordBean) {
                super.onNext(t)
                mView.getStudyRecordListSuccess(t,type)
            }
        },lifecycleProvider)
    }

    fun getBookDetailsById(id: Long){
        if (!checkNetWork()) return

        // The id is sent as text, so 42L goes out as "42"; this onNext, unlike the list one, skips
        // super.onNext.
        excute(userService.getBookDetailById(id.toString()), object : BaseSubscriber<Book>(mView){
            override fun onNext(t: Book) {
                mView.onResultBookDetail(t)
            }
        },lifecycleProvider)
    }
}

/*
 * Declares the training, exam, study-record, module, banner and search queries, each returned as
 * an RxJava 1 Observable and implemented by CourseServiceImpl through LordeDorRepository.
 */
package com.lordedor.service

import com.lordedor.data.protocol.BannerInfo
import com.lordedor.data.protocol.TrainCourseWareBean
import com.lordedor.data.protocol.TrainCoursewareBean2
import com.lordedor.data.protocol.TrainExamBean
import com.lordedor.data.protocol.TrainIndexBean
import rx.Observable

/**
 * 课程接口
 */
interface CourseService{
    /**
     * The four queries from here share one signature and one result type, with paging passed as
     * Strings, whereas getMoreDataList and getSearchData take Int paging.
     */
    fun getTrainList(type:String,pageNum:String,length:String,cid: String): Observable<TrainCourseWareBean>

    fun getExamList(type:String,pageNum:String,length:String,cid: String): Observable<TrainCourseWareBean>

    fun getMyExamList(type: String, pageNum: String, length: String, cid: String): Observable<TrainCourseWareBean>

    fun getUserStudyRecord(type: String, pageNum: String, length: String, cid: String): Observable<TrainCourseWareBean>

    fun getModuleList(isOfficialVersion:String): Observable<TrainIndexBean>

    fun getBannerList(cid:String): Observable<List<BannerInfo>>

    fun getMoreDataList( mPage: Int, mPageNum: Int,cid: String): Observable<TrainExamBean>

    fun getSearchData(trainName: String, mCid: String, mPage: Int, mPageNum: Int): Observable<TrainCoursewareBean2>

}

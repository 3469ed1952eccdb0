/*
 * Implements CourseService by passing each call to an injected LordeDorRepository and applying
 * convert() to what comes back. Three calls change name on the way: getExamList, getMyExamList and
 * getUserStudyRecord go to the repository's qry-prefixed methods. A search for the service name
 * alone will therefore not find the repository side.
 */
package com.lordedor.service.impl

import com.base.ext.convert
import com.lordedor.data.protocol.BannerInfo
import com.lordedor.data.protocol.TrainCourseWareBean
import com.lordedor.data.protocol.TrainCoursewareBean2
import com.lordedor.data.protocol.TrainExamBean
import com.lordedor.data.protocol.TrainIndexBean
import com.lordedor.data.repository.LordeDorRepository
import com.lordedor.service.CourseService
import javax.inject.Inject
import rx.Observable

class CourseServiceImpl @Inject constructor() : CourseService {
    /**
     * Set by the injector after the empty constructor runs; any method called before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: LordeDorRepository

    /**
     * type, pageNum, length and cid are all Strings, so paging values arrive already formatted and
     * an out-of-order argument would still compile.
     */
    override fun getTrainList(type: String, pageNum: String, length: String,cid: String): Observable<TrainCourseWareBean> {
        return repository.getTrainList(type,pageNum, length,cid ).convert()
    }

    override fun getExamList(type: String, pageNum: String, length: String,cid: String): Observable<TrainCourseWareBean> {
        return repository.qryExamList(type,pageNum, length,cid ).convert()
    }

    override fun getMyExamList(type: String, pageNum: String, length: String,cid: String): Observable<TrainCourseWareBean> {
        return repository.qryMyExamList(type,pageNum, length,cid ).convert()
    }

    override fun getUserStudyRecord(type: String, pageNum: String, length: String,cid: String): Observable<TrainCourseWareBean> {
        return repository.qryUserStudyRecord(type,pageNum, length,cid ).convert()
    }

    override fun getModuleList(isOfficialVersion:String): Observable<TrainIndexBean> {
        return repository.getModuleList(isOfficialVersion).convert()
    }

    override fun getBannerList(cid:String): Observable<List<BannerInfo>> {
        return repository.getBannerList(cid).convert()
    }

    /**
     * Unlike the queries above, paging here is Int and cid comes last.
     */
    override fun getMoreDataList(mPage: Int, mPageNum: Int,cid: String): Observable<TrainExamBean> {
        return repository.getMoreDataList( mPage, mPageNum,cid).convert()
    }

    /**
     * trainName is forwarded first, ahead of mCid. Both are Strings, so swapping them still
     * compiles.
     */
    override fun getSearchData(trainName: String, mCid: String, mPage: Int, mPageNum: Int): Observable<TrainCoursewareBean2>{
        return repository.getSearchData( trainName,mCid,mPage, mPageNum).convert()
    }

}

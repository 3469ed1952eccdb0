/*
 * Declares the Retrofit endpoints the client uses to read yearly target, grade, ranking,
 * supervision and course-management data from the server, plus one multipart upload. Each query
 * method posts its map as form-encoded fields and returns an RxJava 1 Observable that emits the
 * server reply wrapped in Result. List endpoints deliver an ArrayList, and detail endpoints
 * deliver a single object. The paths are relative, so the base URL comes from whichever Retrofit
 * instance builds this interface. That instance also needs an Rx call adapter registered for these
 * return types.
 */
package com.rallaria.data.api

import com.base.data.protocol.Result
import com.rallaria.data.protocol.Bean
import com.rallaria.data.protocol.CheckSupervision
import com.rallaria.data.protocol.CourseDeductTypeDetail
import com.rallaria.data.protocol.DepartmentSuperviseDetail
import com.rallaria.data.protocol.DepartmentSuperviseItem
import com.rallaria.data.protocol.DeptList
import com.rallaria.data.protocol.DeptYearGrade
import com.rallaria.data.protocol.ItemTargetDetail
import com.rallaria.data.protocol.ManagerDepartmentItem
import com.rallaria.data.protocol.ManagerDepartmentUnit
import com.rallaria.data.protocol.ManagerDepartmentUnitDetail
import com.rallaria.data.protocol.PartyBeanList
import com.rallaria.data.protocol.ProcessManager
import com.rallaria.data.protocol.RedDetail
import com.rallaria.data.protocol.SuperviseDepartmentItem
import com.rallaria.data.protocol.ThreeTargetDetail
import com.rallaria.data.protocol.ThreeTargetMenu
import com.rallaria.data.protocol.YearGrade
import com.rallaria.data.protocol.YearGradeDetail
import com.rallaria.ui.weight.CategoryBean

import java.util.ArrayList

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import rx.Observable

/**
 * Methods follow the server path prefixes: yearTarget and yearGrade, then indexPage, supervise and
 * courseManage. Every query takes the same untyped map, so the caller alone decides which keys and
 * values are sent.
 */
interface FxTaskApi {

    /**
     * Retrofit turns each map entry into one form field, using the key as the field name and the
     * value as its content, URL-encoded.
     */
    @FormUrlEncoded
    @POST("hzlqswserver/yearTarget/queryYearUnitGroupList.do")
    fun queryYearUnitGroupList(@FieldMap req: Map<String, String>): Observable<Result<ArrayList<DeptList>>>

    /**
     * This posts to the same path as getCountyYearGradeListData, but the items are parsed as
     * DeptYearGrade.
     */
    @FormUrlEncoded
    @POST("hzlqswserver/yearGrade/queryLeaderYearGradeList.do")
    fun queryLeaderYearGradeList(@FieldMap req: Map<String, String>): Observable<Result<ArrayList<DeptYearGrade>>>

    /**
     * This uses the same endpoint as queryLeaderYearGradeList, so the one reply shape is bound to
     * YearGrade items here instead of DeptYearGrade.
     */
    @FormUrlEncoded
    @POST("hzlqswserver/yearGrade/queryLeaderYearGradeList.do")
    fun getCountyYearGradeListData(@FieldMap req: Map<String, String>): Observable<Result<ArrayList<YearGrade>>>

    /**
     * This posts to the unit path instead of the leader path, yet returns the same YearGrade item
     * type as getCountyYearGradeListData.
     */
    @FormUrlEncoded
    @POST("hzlqswserver/yearGrade/queryUnitYearGradeList.do")
    fun getDepartmentYearGradeListData(@FieldMap req: Map<String, String>): Observable<Result<ArrayList<YearGrade>>>

    /**
     * The reply is read as YearGradeDetail rows rather than the YearGrade items of the two list
     * calls above.
     */
    @FormUrlEncoded
    @POST("hzlqswserver/yearGrade/queryGradeDetailList.do")
    fun getYearGradeDetailListData(@FieldMap req: Map<String, String>): Observable<Result<ArrayList<YearGradeDetail>>>

    /**
     * The items use the generic Bean type, while the detail call below returns one RedDetail
     * object, not a list.
     */
    @FormUrlEncoded
    @POST("hzlqswserver/indexPage/queryRedLampRankingList.do")
    fun queryRedLampRankingLis(@FieldMap req: Map<String, String>): Observable<Result<ArrayList<Bean>>>

    @FormUrlEncoded
    @POST("hzlqswserver/indexPage/queryRedLampRankingDetailList.do")
    fun queryRedLampRankingDetailList(@FieldMap req: Map<String, String>): Observable<Result<RedDetail>>

    /**
     * This returns a list of ThreeTargetMenu items, while queryThreeTargetList returns a single
     * ThreeTargetDetail object despite its name.
     */
    @FormUrlEncoded
    @POST("hzlqswserver/indexPage/queryThreeTargets.do")
    fun queryThreeTargets(@FieldMap req: Map<String, String>): Observable<Result<ArrayList<ThreeTargetMenu>>>

    @FormUrlEncoded
    @POST("hzlqswserver/indexPage/queryThreeTargetsList.do")
    fun queryThreeTargetList(@FieldMap req: Map<String, String>): Observable<Result<ThreeTargetDetail>>

    /**
     * The reply is one PartyBeanList object, not an ArrayList like most calls here.
     */
    @FormUrlEncoded
    @POST("hzlqswserver/indexPage/queryPartyBuildIndex.do")
    fun queryPartyBuildIndex(@FieldMap req: Map<String, String>): Observable<Result<PartyBeanList>>

    //监管数据
    @FormUrlEncoded
    @POST("hzlqswserver/supervise/querySuperviseNum.do")
    fun getCountyCheckSupervisionData(@FieldMap req: Map<String, String>): Observable<Result<CheckSupervision>>

    /**
     * Both this call and getCountyCheckSupervisionData yield CheckSupervision, read from
     * queryUnitSuperviseNum and querySuperviseNum respectively.
     */
    @FormUrlEncoded
    @POST("hzlqswserver/supervise/queryUnitSuperviseNum.do")
    fun getDepartmentCheckSuperviseData(@FieldMap req: Map<String, String>): Observable<Result<CheckSupervision>>

    @FormUrlEncoded
    @POST("hzlqswserver/supervise/queryDeptSuperviseNum.do")
    fun getSuperviseDepartmentListData(@FieldMap req: Map<String, String>): Observable<Result<ArrayList<SuperviseDepartmentItem>>>

    /**
     * The list is parsed as DepartmentSuperviseItem, and the detail call below returns one
     * DepartmentSuperviseDetail.
     */
    @FormUrlEncoded
    @POST("hzlqswserver/supervise/queryDeptSuperviseList.do")
    fun getDepartmentSuperviseListData(@FieldMap req: Map<String, String>): Observable<Result<ArrayList<DepartmentSuperviseItem>>>

    @FormUrlEncoded
    @POST("hzlqswserver/supervise/queryDeptSuperviseDetail.do")
    fun getDepartmentSuperviseDetailData(@FieldMap req: Map<String, String>): Observable<Result<DepartmentSuperviseDetail>>

    //管理员
    @FormUrlEncoded
    @POST("hzlqswserver/courseManage/queryOneTargetNodeStatisticalList.do")
    fun getProcessManagerCountyListData(@FieldMap req: Map<String, String>): Observable<Result<ArrayList<ProcessManager>>>

    /**
     * This returns the same ProcessManager item type as the county list, but posts to the unit
     * node statistics path.
     */
    @FormUrlEncoded
    @POST("hzlqswserver/courseManage/queryOneTargetUnitNodeStatisticalList.do")
    fun getProcessManagerDepartmentListData(@FieldMap req: Map<String, String>): Observable<Result<ArrayList<ProcessManager>>>

    /**
     * The next three calls return ManagerDepartmentItem, then ManagerDepartmentUnit, then one
     * ManagerDepartmentUnitDetail.
     */
    @FormUrlEncoded
    @POST("hzlqswserver/courseManage/queryOneTargetDeptNodeStatisticalList.do")
    fun getLinkageDepartmentData(@FieldMap req: Map<String, String>): Observable<Result<ArrayList<ManagerDepartmentItem>>>

    @FormUrlEncoded
    @POST("hzlqswserver/courseManage/queryOneTargetDeptNodeList.do")
    fun getLinkageUnitListData(@FieldMap req: Map<String, String>): Observable<Result<ArrayList<ManagerDepartmentUnit>>>

    @FormUrlEncoded
    @POST("hzlqswserver/courseManage/queryOneTargetDeptNodeDetail.do")
    fun getLinkageUnitDetailData(@FieldMap req: Map<String, String>): Observable<Result<ManagerDepartmentUnitDetail>>

    /**
     * The item type CategoryBean comes from the UI widget package rather than from data.protocol
     * like the other replies.
     */
    @FormUrlEncoded
    @POST("hzlqswserver/courseManage/queryCourseDeductType.do")
    fun queryCourseDeductType(@FieldMap req: Map<String, String>): Observable<Result<ArrayList<CategoryBean>>>

    @FormUrlEncoded
    @POST("hzlqswserver/courseManage/queryCourseDeductTypeDetail.do")
    fun queryCourseDeductTypeDetail(@FieldMap req: Map<String, String>): Observable<Result<CourseDeductTypeDetail>>

    /**
     * This call shares the yearTarget prefix with queryYearUnitGroupList but returns
     * ItemTargetDetail items.
     */
    @FormUrlEncoded
    @POST("hzlqswserver/yearTarget/queryDeptYearTargetList.do")
    fun queryDeptYearTargetList(@FieldMap req: Map<String, String>): Observable<Result<ArrayList<ItemTargetDetail>>>

    // 述职表
    @POST("hzlqswserver/leaderWritten/submitWrittenNode.do")
    fun submitWritten(@Body req: MultipartBody): Observable<Result<String>>

}

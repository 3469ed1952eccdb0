/*
 * Declares the queries behind the supervision, process-management, annual-assessment,
 * three-target, linkage, classroom-deduction and ranking screens, plus one submission call. Each
 * method returns an RxJava 1 Observable that a presenter subscribes to. For example,
 * FxTaskSupervisePresenter subscribes to getCheckSupervisionData through excute and forwards the
 * CheckSupervision to its view. Several result types line up with one view callback:
 * ArrayList<DepartmentSuperviseItem> with FxTaskSuperviseDepartmentItemView,
 * ArrayList<ProcessManager> with FxTaskManagerView, PartyBeanList with FxTaskCountyMainView, and
 * ArrayList<YearGrade> with FxTaskCheckView. Keeping these element types in step with the view
 * interfaces lets a presenter pass a result straight through.
 */
package com.rallaria.service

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

import rx.Observable

/**
 * queryThreeTargetList and queryDeptYearTargetList declare default arguments, so callers may omit
 * deptName or the four target filters. By Kotlin rules an implementing class must not restate
 * these defaults and inherits them, so changing a default here changes every call site that omits
 * it. The paged queries (queryThreeTargetList, queryCourseDeductTypeDetail,
 * queryRedLampRankingDetailList) take pageNum and pageSize and return one wrapper object
 * (ThreeTargetDetail, CourseDeductTypeDetail, RedDetail) rather than an ArrayList. Views such as
 * FxTaskCountyManagerView and FxTaskMainDepartmentDetailView take ArrayList arguments, so a
 * presenter has to get the rows out of the wrapper first.
 */
interface FxTaskService {
    /**
     *  获取督查任务信息
     */
    fun getCheckSupervisionData(): Observable<CheckSupervision>

    /**
     * 获取督查部门信息
     */
    fun getDepartmentSuperviseListData(deptId:String):Observable<ArrayList<DepartmentSuperviseItem>>

    /**
     * 获取督查任务列表
     */
    fun getSuperviseDepartmentListData():Observable<ArrayList<SuperviseDepartmentItem>>

    /**
     * 获取督查部门详情
     */
    fun getDepartmentSuperviseDetailData(superviseId:String):Observable<DepartmentSuperviseDetail>

    /**
     * 获取流程管理部门
     */
    fun getProcessManagerListData():Observable<ArrayList<ProcessManager>>

    /**
     * 获取党建指数
     */
    fun queryPartyBuildIndex(type: String): Observable<PartyBeanList>

    /**
     * 获取县级领导分管的单位 年度考核等级信息
     * @param nameType String 领导类别:1:分管单位;2:分管领域
     */
    fun queryYearUnitGroupList(nameType: String): Observable<ArrayList<DeptList>>

    /**
     *  加载县级领导年度考核 - 列表等级数据
     */
    fun queryLeaderYearGradeList(nameType: String): Observable<ArrayList<DeptYearGrade>>

    /**
     *  加载县级领导年度考核 - 列表等级数据
     */
    fun getYearGradeListData(sort: String):Observable<ArrayList<YearGrade>>

    /**
     *  加载县级领导年度考核 - 列表数据
     */
    fun getYearGradeDetailListData(deptId: String,
                                   queryType:String):Observable<ArrayList<YearGradeDetail>>

    /**
     * 查询县级三大目标 绩效考评 - 菜单列表
     */
    fun queryThreeTargets(type: String, unitType: String):
            Observable<ArrayList<ThreeTargetMenu>>

    /**
     * 查询县级三大目标 绩效考评 - 详情列表
     */
    fun queryThreeTargetList(type:String,
                             unitType:String,
                             threeTarget:String,
                             pageNum: Int, pageSize: Int,
                             deptName:String? = null):
            Observable<ThreeTargetDetail>
    /**
     * 查询县级领导 年度部门考核库
     */
    fun queryDeptYearTargetList(id: String, oneTarget: String = "", twoTarget: String = "",
                                threeTarget: String = "", fourTarget: String = ""):
            Observable<ArrayList< ItemTargetDetail>>

    /**
     * 查询县级校级联动列表数据
     */
    fun getLinkageDepartmentData(targetName: String):Observable<ArrayList<ManagerDepartmentItem>>

    /**
     * 查询县级校级联动单位列表数据
     */
    fun getLinkageDepartmentUnitData(deptId: String, oneTargetName: String):
            Observable<ArrayList<ManagerDepartmentUnit>>

    /**
     * 县级校级联动单位列表子项信息
     */
    fun getLinkageDepartmentUnitDetailData(nodeId: String):
    Observable<ManagerDepartmentUnitDetail>

    /**
     * 查询课堂扣分信息
     */
    fun queryCourseDeductType(): Observable<ArrayList<CategoryBean>>

    /**
     * 查询课堂扣分详情
     */
    fun queryCourseDeductTypeDetail(type: String,
                                    pageNum: Int,
                                    pageSize: Int,
                                    deptName: String): Observable<CourseDeductTypeDetail>

    /**
     * 绩效考评 - 排行榜信息
     */
    fun queryRedLampRankingLis(type: String, unintType: String): Observable<ArrayList<Bean>>

    /**
     * 绩效考评 - 红黄Td 列表信息
     */
    fun queryRedLampRankingDetailList(pageNum: Int, pageSize: Int,
                                      type: String, id: String): Observable<RedDetail>

    /**
     * 提交书面意见
     */
    fun submitWritten(file: String, content: String,
                      deptId: String, unitName: String, nodeId: String): Observable<String>

}

/*
 * Exposes the task, supervision, grading, target, ranking and submission queries of FxTaskService
 * by forwarding every call to the injected FxTaskRepository. Each method passes its arguments to
 * the repository method of the same name, in the same order in all but one case. It then hands the
 * returned value to convert, which produces the Observable given back to the caller. No method
 * keeps state of its own, so the repository field is the only state every method shares. The class
 * also adds no validation, caching or error handling between caller and repository.
 */
package com.rallaria.service.impl

import com.base.ext.convert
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
import com.rallaria.data.repository.FxTaskRepository
import com.rallaria.service.FxTaskService
import com.rallaria.ui.weight.CategoryBean

import java.util.ArrayList

import javax.inject.Inject

import rx.Observable

/**
 * The constructor takes no arguments and does no work, so the injector can create the class and
 * then fill the repository field.
 */
class FxTaskServiceImpl @Inject constructor() : FxTaskService {

    /**
     * Under javax.inject, the injector sets this field after the constructor runs. Calling any
     * method before injection makes Kotlin throw UninitializedPropertyAccessException when the
     * lateinit field is read.
     */
    @Inject
    lateinit var repository: FxTaskRepository

    override fun getProcessManagerListData(): Observable<ArrayList<ProcessManager>> {
        // The repository method runs as soon as this service method is called, because its result
        // is evaluated as the argument to convert. This pattern holds for every method below.
        return convert(repository.getProcessManagerListData())
    }

    override fun getLinkageDepartmentData(targetName: String):
            Observable<ArrayList<ManagerDepartmentItem>> =
        convert(repository.getLinkageDepartmentData(targetName))

    override fun getLinkageDepartmentUnitData(deptId: String, oneTargetName: String): Observable<ArrayList<ManagerDepartmentUnit>> {
        return convert(repository.getLinkageDepartmentUnitData(deptId, oneTargetName))
    }

    override fun getLinkageDepartmentUnitDetailData(nodeId: String):
            Observable<ManagerDepartmentUnitDetail> =
        convert(repository.getLinkageDepartmentUnitDetailData(nodeId))

    override fun getCheckSupervisionData(): Observable<CheckSupervision> =
        convert(repository.getCheckSupervisionData())

    override fun getSuperviseDepartmentListData():
            Observable<ArrayList<SuperviseDepartmentItem>> =
        convert(repository.getSuperviseDepartmentListData())

    override fun getDepartmentSuperviseListData(deptId: String):
            Observable<ArrayList<DepartmentSuperviseItem>> =
        convert(repository.getDepartmentSuperviseListData(deptId))

    override fun getDepartmentSuperviseDetailData(superviseId: String): Observable<DepartmentSuperviseDetail> {
        return convert(repository.getDepartmentSuperviseDetailData(superviseId))
    }

    override fun getYearGradeListData(sort: String): Observable<ArrayList<YearGrade>> {
        return convert(repository.getYearGradeListData(sort))
    }

    override fun getYearGradeDetailListData(deptId: String, queryType: String): Observable<ArrayList<YearGradeDetail>> {
        return convert(repository.getYearGradeDetailListData(deptId, queryType))
    }

    override fun queryYearUnitGroupList(nameType: String): Observable<ArrayList<DeptList>> {
        return convert(repository.queryYearUnitGroupList(nameType))
    }

    override fun queryLeaderYearGradeList(nameType: String): Observable<ArrayList<DeptYearGrade>> {
        return convert(repository.queryLeaderYearGradeList(nameType))
    }

    /**
     * The five strings reach the repository unchanged and in the same order. Empty or blank values
     * are not checked here.
     */
    override fun queryDeptYearTargetList(id: String, oneTarget: String, twoTarget: String, threeTarget: String,
                                         fourTarget: String): Observable<ArrayList<ItemTargetDetail>> {
        return convert(repository.queryDeptYearTargetList(id, oneTarget, twoTarget, threeTarget, fourTarget))
    }

    override fun queryCourseDeductType(): Observable<ArrayList<CategoryBean>> {
        return convert(repository.queryCourseDeductType())
    }

    /**
     * The page number and page size are forwarded as given, with no range check, so zero or
     * negative values reach the repository as they are.
     */
    override fun queryCourseDeductTypeDetail(type: String, pageNum: Int, pageSize: Int, deptName: String): Observable<CourseDeductTypeDetail> {
        return convert(repository.queryCourseDeductTypeDetail(type, pageNum, pageSize, deptName))
    }

    override fun queryThreeTargets(type: String,unitType: String): Observable<ArrayList<ThreeTargetMenu>> {
        return convert(repository.queryThreeTargets(type,unitType))
    }

    /**
     * Only deptName is nullable in this class, and a null value is passed straight through to the
     * repository.
     */
    override fun queryThreeTargetList(type: String, unitType: String, threeTarget: String
                                      , pageNum: Int, pageSize: Int, deptName: String?): Observable<ThreeTargetDetail> {
        return convert(repository.queryThreeTargetList(type, unitType, threeTarget, pageNum, pageSize, deptName))
    }
    override fun queryPartyBuildIndex(type: String): Observable<PartyBeanList> {
        return convert(repository.queryPartyBuildIndex(type))
    }

    /**
     * The parameter name unintType is forwarded as the second repository argument, after type.
     */
    override fun queryRedLampRankingLis(type: String, unintType: String): Observable<ArrayList<Bean>> {
        return convert(repository.queryRedLampRankingLis(type,unintType))
    }

    override fun queryRedLampRankingDetailList(pageNum: Int, pageSize: Int, type: String, id: String): Observable<RedDetail> {
        // the repository takes the id before the type
        return convert(repository.queryRedLampRankingDetailList(pageNum, pageSize, id, type))
    }

    /**
     * All five strings are forwarded in signature order. The submission's result is whatever
     * convert produces from the repository's reply.
     */
    override fun submitWritten(file: String, content: String, deptId: String, unitName: String
                               , nodeId: String): Observable<String> {
        return convert(repository.submitWritten(file, content, deptId, unitName, nodeId))
    }

}

/*
 * Builds request parameter maps for the signed-in user and passes them to FxTaskApi endpoints
 * created through RetrofitFactory, returning the Retrofit rx Observables without subscribing to
 * them. Every method except submitWritten starts from ParamsHelper.getParams(), puts the user's
 * account, and then puts a "cid" derived from that account and the map's own "timeStamp" entry.
 * Some methods then add their own query fields. Three methods choose between department and county
 * endpoints based on the user's govDuty string. No state is kept between calls: each call reads
 * UserManager again and builds a fresh map, so results always reflect whoever is logged in at call
 * time.
 */
package com.rallaria.data.repository

import com.base.data.net.RetrofitFactory
import com.base.data.protocol.Result
import com.rallaria.data.api.FxTaskApi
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
import com.evsarix.common.ParamsHelper
import com.evsarix.common.UserManager

import java.util.ArrayList
import java.util.WeakHashMap

import javax.inject.Inject

import rx.Observable

class FxTaskRepository @Inject constructor() {

    /**
     * 获取我的任务列表
     */
    fun getProcessManagerListData(): Observable<Result<ArrayList<ProcessManager>>> {
        // getParams() must already contain a "timeStamp" entry, because the cid below reads it
        // with !!, and a missing entry throws NullPointerException before any request is built. If
        // no user is logged in, the account put here is null.
        val params = ParamsHelper.getParams()
        params.put("account", UserManager.getInstance().user?.account)
        // The cid is computed from the account, a null second argument and the timestamp already
        // in the map. The same three inputs are used by every method that builds its map from
        // getParams().
        params.put(
            "cid",
            ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                null,
                params["timeStamp"]!!
            )
        )
        // Routing by govDuty: "2" and "3" go to the department task list, while "4", "5", any
        // other value and a null user or govDuty all fall to the county list. For example, govDuty
        // "3" calls getProcessManagerDepartmentListData, and govDuty "7" calls
        // getProcessManagerCountyListData.
        return when (UserManager.getInstance().user?.govDuty) {
            "2" -> {
                RetrofitFactory.getInstance().create(FxTaskApi::class.java)
                    .getProcessManagerDepartmentListData(params)
            }
            "3" -> {
                RetrofitFactory.getInstance().create(FxTaskApi::class.java)
                    .getProcessManagerDepartmentListData(params)
            }
            "4" -> {
                RetrofitFactory.getInstance().create(FxTaskApi::class.java)
                    .getProcessManagerCountyListData(params)
            }
            "5" -> {
                RetrofitFactory.getInstance().create(FxTaskApi::class.java)
                    .getProcessManagerCountyListData(params)
            }
            else -> {
                RetrofitFactory.getInstance().create(FxTaskApi::class.java)
                    .getProcessManagerCountyListData(params)
            }
        }
    }

    /**
     * 获取我的任务部门列表
     * @param targetName 任务类型
     */
    fun getLinkageDepartmentData(targetName: String): Observable<Result<ArrayList<ManagerDepartmentItem>>> {
        val params = ParamsHelper.getParams()
        params.put("account", UserManager.getInstance().user?.account)
        // The server key is "oneTargetName" even though the argument is called targetName. The
        // caller's value is sent unchanged, and an empty string is still put.
        params.put("oneTargetName", targetName)
        params.put(
            "cid",
            ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                null,
                params["timeStamp"]!!
            )
        )
        return RetrofitFactory.getInstance().create(FxTaskApi::class.java)
            .getLinkageDepartmentData(params)
    }

    /**
     * 获取我的任务部门单位列表
     * @param deptId
     * @param oneTargetName
     */
    fun getLinkageDepartmentUnitData(
        deptId: String,
        oneTargetName: String
    ): Observable<Result<ArrayList<ManagerDepartmentUnit>>> {
        val params = ParamsHelper.getParams()
        params.put("account", UserManager.getInstance().user?.account)
        // deptId and oneTargetName narrow the unit list to one department under one first-level
        // target. Both are sent even when empty.
        params.put("deptId", deptId)
        params.put("oneTargetName", oneTargetName)
        params.put(
            "cid",
            ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                null,
                params["timeStamp"]!!
            )
        )
        // This uses the getLinkageUnitListData endpoint, not getLinkageDepartmentData, so the
        // result is ManagerDepartmentUnit items for the given department.
        return RetrofitFactory.getInstance().create(FxTaskApi::class.java)
            .getLinkageUnitListData(params)
    }

    /**
     * 获取我的任务部门单位详情
     * @param nodeId
     */
    fun getLinkageDepartmentUnitDetailData(nodeId: String): Observable<Result<ManagerDepartmentUnitDetail>> {
        val params = ParamsHelper.getParams()
        params.put("account", UserManager.getInstance().user?.account)
        // nodeId identifies a single unit entry. It is presumably taken from a
        // ManagerDepartmentUnit returned by getLinkageDepartmentUnitData, though the code here
        // only forwards the string.
        params.put("nodeId", nodeId)
        params.put(
            "cid",
            ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                null,
                params["timeStamp"]!!
            )
        )
        return RetrofitFactory.getInstance().create(FxTaskApi::class.java)
            .getLinkageUnitDetailData(params)
    }


    /**
     * FX检查督办
     */
    fun getCheckSupervisionData(): Observable<Result<CheckSupervision>> {
        val params = ParamsHelper.getParams()
        params.put("account", UserManager.getInstance().user?.account)
        params.put(
            "cid",
            ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                null,
                params["timeStamp"]!!
            )
        )
        // This uses the same split as getProcessManagerListData. "2" and "3" call the department
        // check-supervise endpoint, and everything else, including null, calls the county one.
        return when (UserManager.getInstance().user?.govDuty) {
            "2" -> {
                RetrofitFactory.getInstance().create(FxTaskApi::class.java)
                    .getDepartmentCheckSuperviseData(params)
            }
            "3" -> {
                RetrofitFactory.getInstance().create(FxTaskApi::class.java)
                    .getDepartmentCheckSuperviseData(params)
            }
            "4" -> {
                RetrofitFactory.getInstance().create(FxTaskApi::class.java)
                    .getCountyCheckSupervisionData(params)
            }
            "5" -> {
                RetrofitFactory.getInstance().create(FxTaskApi::class.java)
                    .getCountyCheckSupervisionData(params)
            }
            else -> {
                RetrofitFactory.getInstance().create(FxTaskApi::class.java)
                    .getCountyCheckSupervisionData(params)
            }
        }

    }

    /**
     * 获取处级领导督导的部门列表
     */
    fun getSuperviseDepartmentListData(): Observable<Result<ArrayList<SuperviseDepartmentItem>>> {
        val params = ParamsHelper.getParams()
        params.put("account", UserManager.getInstance().user?.account)
        params.put(
            "cid",
            ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                null,
                params["timeStamp"]!!
            )
        )
        // Only account, cid and the getParams defaults are sent. The server scopes the department
        // list by the account.
        return RetrofitFactory.getInstance().create(FxTaskApi::class.java)
            .getSuperviseDepartmentListData(params)
    }

    /**
     * 获取部门下的处级领导督导内容
     */
    fun getDepartmentSuperviseListData(deptId: String): Observable<Result<ArrayList<DepartmentSuperviseItem>>> {
        val params = ParamsHelper.getParams()
        // Put order does not matter for the request. The cid depends only on account and
        // timeStamp, so adding deptId before or after it gives the same map.
        params["deptId"] = deptId
        params.put("account", UserManager.getInstance().user?.account)
        params.put(
            "cid",
            ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                null,
                params["timeStamp"]!!
            )
        )
        return RetrofitFactory.getInstance().create(FxTaskApi::class.java)
            .getDepartmentSuperviseListData(params)
    }

    /**
     * 获取部门下某个处级督导内容详情
     */
    fun getDepartmentSuperviseDetailData(superviseId: String): Observable<Result<DepartmentSuperviseDetail>> {
        val params = ParamsHelper.getParams()
        // superviseId selects one item of the list returned by getDepartmentSuperviseListData.
        params["superviseId"] = superviseId
        params.put("account", UserManager.getInstance().user?.account)
        params.put(
            "cid",
            ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                null,
                params["timeStamp"]!!
            )
        )
        return RetrofitFactory.getInstance().create(FxTaskApi::class.java)
            .getDepartmentSuperviseDetailData(params)
    }


    /**
     * 获取处级领导一年总课评分列表
     * @param sort 排序方式，仅县级（govDuty 为 4、5）时传递
     */
    fun getYearGradeListData(sort: String): Observable<Result<ArrayList<YearGrade>>> {
        val params = ParamsHelper.getParams()
        params.put("account", UserManager.getInstance().user?.account)
        params.put(
            "cid",
            ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                null,
                params["timeStamp"]!!
            )
        )
        // Here the default branch differs from the task and supervision methods. Unknown or null
        // govDuty goes to the department year-grade endpoint, and only "4" and "5" reach the
        // county one.
        return when (UserManager.getInstance().user?.govDuty) {
            "2" -> {
                RetrofitFactory.getInstance().create(FxTaskApi::class.java)
                    .getDepartmentYearGradeListData(params)
            }
            "3" -> {
                RetrofitFactory.getInstance().create(FxTaskApi::class.java)
                    .getDepartmentYearGradeListData(params)
            }
            "4" -> {
                // sort is put only in the two county branches. For govDuty "2", "3" or anything
                // else, the sort argument is ignored and no "sort" key is sent.
                params.put("sort", sort)
                RetrofitFactory.getInstance().create(FxTaskApi::class.java)
                    .getCountyYearGradeListData(params)
            }
            "5" -> {
                params.put("sort", sort)
                RetrofitFactory.getInstance().create(FxTaskApi::class.java)
                    .getCountyYearGradeListData(params)
            }
            else -> {
                RetrofitFactory.getInstance().create(FxTaskApi::class.java)
                    .getDepartmentYearGradeListData(params)
            }
        }

    }

    /**
     * 获取处级领导某个部门的评分详情明细
     * @param deptId
     * @param queryType 查询类型
     */
    fun getYearGradeDetailListData(
        deptId: String,
        queryType: String
    ): Observable<Result<ArrayList<YearGradeDetail>>> {
        val params = ParamsHelper.getParams()
        // queryType is forwarded as given. Its allowed values are defined by the server, not
        // checked here.
        params.put("deptId", deptId)
        params.put("queryType", queryType)
        params.put("account", UserManager.getInstance().user?.account)
        params.put(
            "cid",
            ParamsHelper.createCid3(
                UserManager.getInstance().user?.account,
                null,
                params["timeStamp"]!!
            )
        )

        // Unlike getYearGradeListData, this has no govDuty split. Every role calls the same detail
        // endpoint.
        return RetrofitFactory.getInstance().create(FxTaskApi::class.java)
            .getYearGradeDetailListData(params)
    }


    /**
     * 年度评分-单位列表对应的排名
     * @param nameType 一类目标代码
     */
    fun queryYearUnitGroupList(
        nameType: String
    ): Observable<Result<ArrayList<DeptList>>> {
        val map = ParamsHelper.getParams()
        map.put(
            "account", UserManager.getInstance()
                .user?.account
        )

        map.put(
            "cid",
            ParamsHelper.createCid3(
                UserManager.getInstance()
                    .user?.account, null, map["timeStamp"]!!
            )
        )
        // nameType is added after the cid. The cid does not include it, so changing nameType does
        // not change the cid.
        map.put("nameType", nameType)
        return RetrofitFactory.getInstance().create(FxTaskApi::class.java)
            .queryYearUnitGroupList(
                map
            )
    }

    /**
     * 年度评分领导列表
     */
    fun queryLeaderYearGradeList(
        nameType: String
    ): Observable<Result<ArrayList<DeptYearGrade>>> {
        val map = ParamsHelper.getParams()
        map.put(
            "account", UserManager.getInstance()
                .user?.account
        )

        map.put(
            "cid",
            ParamsHelper.createCid3(
                UserManager.getInstance()
                    .user?.account, null, map["timeStamp"]!!
            )
        )
        // The map is built the same way as in queryYearUnitGroupList. Only the endpoint, and
        // therefore the result type DeptYearGrade, differs.
        map.put("nameType", nameType)
        return RetrofitFactory.getInstance().create(FxTaskApi::class.java)
            .queryLeaderYearGradeList(
                map
            )
    }

    /**
     * 部门年度评分详情
     * @param id 部门id
     * @param oneTarget 一级目标代码
     * @param twoTarget 二级目标代码
     * @param threeTarget 三级目标代码
     * @param fourTarget 四级目标代码
     */
    fun queryDeptYearTargetList(
        id: String,
        oneTarget: String = "",
        twoTarget: String = "",
        threeTarget: String = "",
        fourTarget: String = ""
    ): Observable<Result<ArrayList<ItemTargetDetail>>> {
        // The target levels default to empty strings, and all four are always put. For example,
        // queryDeptYearTargetList("12", "A") sends deptId=12, oneTarget=A and empty twoTarget,
        // threeTarget and fourTarget rather than omitting them.
        val map = ParamsHelper.getParams()
        map.put(
            "account", UserManager.getInstance()
                .user?.account
        )

        map.put(
            "cid",
            ParamsHelper.createCid3(
                UserManager.getInstance()
                    .user?.account, null, map["timeStamp"]!!
            )
        )

        map.put("deptId", id)
        map.put("oneTarget", oneTarget)
        map.put("twoTarget", twoTarget)
        map.put("threeTarget", threeTarget)
        map.put("fourTarget", fourTarget)

        return RetrofitFactory.getInstance().create(FxTaskApi::class.java)
            .queryDeptYearTargetList(
                map
            )
    }

    /**
     * A类扣分类型
     */
    fun queryCourseDeductType(
    ): Observable<Result<ArrayList<CategoryBean>>> {
        // This takes no arguments. The request is only the getParams defaults plus account and
        // cid.
        val map = ParamsHelper.getParams()
        map.put(
            "account", UserManager.getInstance()
                .user?.account
        )
        map.put(
            "cid",
            ParamsHelper.createCid3(
                UserManager.getInstance()
                    .user?.account, null, map["timeStamp"]!!
            )
        )
        return RetrofitFactory.getInstance().create(FxTaskApi::class.java)
            .queryCourseDeductType(
                map
            )
    }

    /**
     * A类扣分明细
     * deptName 为空时不传
     */
    fun queryCourseDeductTypeDetail(
        type: String,
        pageNum: Int,
        pageSize: Int,
        deptName: String
    ): Observable<Result<CourseDeductTypeDetail>> {
        val map = ParamsHelper.getParams()
        map.put(
            "account", UserManager.getInstance()
                .user?.account
        )
        map.put(
            "cid",
            ParamsHelper.createCid3(
                UserManager.getInstance()
                    .user?.account, null, map["timeStamp"]!!
            )
        )
        map.put("type", type)
        // Page numbers are sent as decimal strings. pageNum 2 with pageSize 20 becomes "2" and
        // "20". No range check is made, so 0 or negative values are passed through.
        map.put("pageNum", pageNum.toString())
        map.put("pageSize", pageSize.toString())
        // An empty deptName is left out of the map rather than sent as an empty value. For
        // example, "" sends no deptName key, while "Finance" sends deptName=Finance.
        if (deptName.isNotEmpty()) {
            map.put("deptName", deptName)
        }
        return RetrofitFactory.getInstance().create(FxTaskApi::class.java).queryCourseDeductTypeDetail(
            map
        )
    }

    /**
     * 三级目标选择
     */
    fun queryThreeTargets(type: String, unitType: String): Observable<Result<ArrayList<ThreeTargetMenu>>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("cid", ParamsHelper.createCid3(
            UserManager.getInstance().user?.account, null, map["timeStamp"]!!
        ))
        // type and unitType are put with index syntax. This is the same as put, so both are sent
        // even when empty.
        map["type"] = type
        map["unitType"] = unitType
        return RetrofitFactory.getInstance().create(FxTaskApi::class.java).queryThreeTargets(map)
    }

    /**
     * 三级目标下的部门年度评分列表
     */
    fun queryThreeTargetList(
        type: String,
        unitType: String,
        threeTarget: String,
        pageNum: Int,
        pageSize: Int,
        deptName: String? = null,

    ): Observable<Result<ThreeTargetDetail>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put(
            "cid", ParamsHelper.createCid3(
                UserManager.getInstance().user?.account, null, map["timeStamp"]!!
            )
        )
        // threeTarget is expected to come from a ThreeTargetMenu returned by queryThreeTargets
        // with the same type and unitType, though nothing here enforces that.
        map["type"] = type
        map["unitType"] = unitType
        map["threeTarget"] = threeTarget
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        // deptName is omitted only when it is null. Unlike queryCourseDeductTypeDetail, an empty
        // string here is still sent as deptName with an empty value.
        deptName?.let {
            map["deptName"] = deptName
        }
        return RetrofitFactory.getInstance().create(FxTaskApi::class.java).queryThreeTargetList(map)
    }
    /**
     * 党建指数 排名
     */
    fun queryPartyBuildIndex(type: String): Observable<Result<PartyBeanList>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("cid", ParamsHelper.createCid3(
            UserManager.getInstance().user?.account, null, map["timeStamp"]!!
        ))
        // Only type is added to the common fields. The ranking returned is a single PartyBeanList,
        // not a list of items.
        map["type"] = type
        return RetrofitFactory.getInstance().create(FxTaskApi::class.java).queryPartyBuildIndex(map)
    }

    /**
     * 红灯排名列表
     */
    fun queryRedLampRankingLis(type: String, unitType: String): Observable<Result<ArrayList<Bean>>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("cid", ParamsHelper.createCid3(
            UserManager.getInstance().user?.account, null, map["timeStamp"]!!
        ))
        // type and unitType pick which red-lamp ranking is returned. Both are sent even when
        // empty.
        map.put("type", type)
        map.put("unitType", unitType)
        return RetrofitFactory.getInstance().create(FxTaskApi::class.java).queryRedLampRankingLis(map)
    }

    /**
     * Fetches one page of red-lamp detail for a single department. deptId presumably comes from a
     * row of queryRedLampRankingLis. Paging values are sent as strings in the same way as the
     * other paged queries.
     */
    fun queryRedLampRankingDetailList(pageNum: Int, pageSize: Int,  deptId: String, type: String): Observable<Result<RedDetail>> {
        val map = ParamsHelper.getParams()
        map.put("account", UserManager.getInstance().user?.account)
        map.put("cid", ParamsHelper.createCid3(
            UserManager.getInstance().user?.account, null, map["timeStamp"]!!
        ))
        map.put("type", type)
        map.put("deptId", deptId)
        map.put("pageNum", pageNum.toString())
        map.put("pageSize", pageSize.toString())
        return RetrofitFactory.getInstance().create(FxTaskApi::class.java).queryRedLampRankingDetailList(map)
    }
    //提交书面内容及语音文件
    fun submitWritten(
        file: String,
        content: String,
        deptId: String,
        unitName: String,
        nodeId: String
    ): Observable<Result<String>> {
        // This map is not built from getParams, and no account, cid or timeStamp is put into it
        // here. It holds only the four form fields, which are sent even when empty.
        val map = WeakHashMap<String, String>()
        map["content"] = content
        map["deptId"] = deptId
        map["unitName"] = unitName
        map["nodeId"] = nodeId
        // The file path is handed to getFileParams under the "voice" key together with the text
        // fields. The combined result is what the submitWritten endpoint receives.
        return RetrofitFactory.getInstance().create(FxTaskApi::class.java)
            .submitWritten(ParamsHelper.getFileParams("voice", file, map))
    }
}

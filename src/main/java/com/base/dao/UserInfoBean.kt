/*
 * Carries the logged-in user's full profile as plain Serializable properties, so the whole object
 * can be written to and read back from a Java serialization stream. Almost every field is a
 * nullable String, including coded values such as status, userType and staffType, so callers
 * compare text like "1" rather than numbers. Besides the properties, the class declares only
 * getGovDuty, which sits alongside the renamed govDuty getter, and a fixed serialVersionUID that
 * keeps the serialized form stable.
 */
package com.base.dao

import java.io.Serializable

/**
 * desc   :进入的为当前登陆用户的个人信息实体对象，此对象只包含一些基本的用户信息
 */
class UserInfoBean : Serializable {
    var staffId //移动端系统人员ID
            : String? = null
    var account // 账号
            : String? = null
    var password // 密码
            : String? = null
    var accId // IM账号
            : String? = null
    var userScoreSum //用户积分总和
            : Int = 0
    var headImage // 头像
            : String? = null
    var nickName // 昵称
            : String? = null
    var desc //简介
            : String? = null
    var sex //性别
            : String? = null
    var age: String? = null
    var birthday //出生日期
            : String? = null
    var interest //兴趣爱好
            : String? = null
    var job: String? = null
    /**
     * Renames the generated getter to govDutyValue on the JVM. Without it, the property's getter
     * getGovDuty() would clash with the explicit getGovDuty() declared next; both return the same
     * value.
     */
    @get:JvmName("govDutyValue")
    var govDuty //行政职务
            : String? = null
    fun getGovDuty() = govDuty
    var homeTown //家乡
            : String? = null
    var partyName // 所属的组织
            : String? = null
    var partyState //党员组织关系状态
            : String? = null
    var branchNo: String? = null
    var isPartyBatch //是否是党员批次 1-是 / 0-否
            : String? = null
    var liveNow //居住地
            : String? = null
    /**
     * Kept as text here, while UserBean stores closeTime as a Long, so copying between the two
     * classes needs a conversion.
     */
    var closeTime //用户注销时间
            : String? = null
    var staffName //工作人员名字
            : String? = null
    var status //登录状态1是已经登陆，0或者null是未登陆
            : String? = null
    var key //登录的令牌有效时间
            : String? = null
    var isPush //判断是否是首次登陆
            : String? = null
    var token //设备的token
            : String? = null
    var isAnchor //判断是否是主播用户
            /*
     * 判断主播权限
     */ : String? = null
    var fromType: String? = null
    var userType //用户类型(1-就属于管理员-可以仿佛两个端都可以进去（对应的是公安，公安的增删改查），正常2-公安人员（工作人员），
            // 1-不常用 4-派系党员（对应的是公安党员），5-党员（对应的是局，社区，企事业单位党员），
            // 6培训时申请注册的游客)
            : String? = null
    var enterpriseId //资料填写完成之后会有这个ID
            : String? = null
    var userRole: String? = null
    var userPositionMark //公安党员标示（2-正职，1-副职，0-无，3-在这是普通警员），社区党员标示（1-书记，2-主任），企事业单位（2-正职（企业法人），1-副职，3-党员）
            : String? = null
    var postName //岗位名字
            : String? = null
    var joinPartyTime //入党的时间
            : String? = null
    var joinPartyTimeStr //入党的时间默认到月
            : String? = null

    /**
     * Its type is inferred as non-null String from the empty default, so unlike the other text
     * fields it can never hold null.
     */
    var cardNum = "" //身份证号（若用户修改了身份证信息，将会自动转成真实用户）
    var department //所属部门
            : String? = null
    var departmentNo //部门编号（部门标识）
            : String? = null
    var staffPosition //职位
            : String? = null
    var staffPositionName //职位名称
            : String? = null
    var staffPhone //电话号码
            : String? = null
    var workUnit //工作单位
            : String? = null
    var staffLevelMark //保安等级（1-一级...含1级，2-二级...）
            : String? = null //判断是否是保安培训用户
    var serviceSpecialties //服务专长
            : String? = null
    var serviceStartTime: String? = null
    var serviceFinishTime //服务有效期限
            : String? = null
    var termerId //公益ID
            : String? = null

    var promise //我的承诺
            : String? = null
    var staffType //职工类型（1-正式职工，2-不适合在岗，3-离退休党员，4-建档立卡，'外出务工人员'，'临时基层力量'，'北京内转'）
            : String? = null
    var address //地址
            : String? = null
    var homeUtterance //我的家乡话
            : String? = null

    companion object {
        /**
         * Deserialization compares this value with the one recorded in the stream, so keeping it
         * fixed lets data written before compatible field changes still load; changing it makes
         * earlier serialized instances fail with InvalidClassException.
         */
        private const val serialVersionUID = 6070337373516202835L
    }
}

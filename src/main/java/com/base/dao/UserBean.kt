/*
 * Holds the current user's basic profile as a LitePal DataSupport model, so its public mutable
 * fields are the values LitePal stores for each saved row. Callers build it with one of three
 * constructors (all eight login fields, just account and password, or nothing) and fill the rest
 * through property setters. The sex setter normalises its input before storing it, and toString
 * prints only some of the fields, with the password masked.
 */
package com.base.dao

import org.litepal.annotation.Column
import org.litepal.crud.DataSupport

/**
 * desc   :进入的为当前用户的个人信息实体对象，此对象只包含一些基本的用户信息
 */
class UserBean : DataSupport {
    /**
     * Sets every login-related field at once, including the private key, which this class assigns
     * nowhere else; all other fields keep their defaults.
     */
    constructor(account: String, password: String, key: String, loginTime: Long, isKeepPwd: Int, imAccount: String, imToken: String, staffId: String) {
        this.account = account
        this.password = password
        this.key = key
        this.loginTime = loginTime
        this.isKeepPwd = isKeepPwd
        this.imAccount = imAccount
        this.imToken = imToken
        this.staffId = staffId
    }

    constructor() {}
    constructor(account: String, password: String) {
        this.account = account
        this.password = password
    }

    @Column(unique = true, defaultValue = "unknown")
    var id = 0
    var staffId //移动端系统人员ID
            : String? = null
    var soundId //设备ID
            : String? = null
    var imsi // IMSI
            : String? = null
    var account // 账号
            : String? = null
    var password // 密码
            : String? = null
    var headImage // 头像
            : String? = null
    var nickName // 昵称
            : String? = null
    var userScoreSum //用户积分总和
            : Int = 0
    var desc //简介
            : String? = null

    /**
     * 0-男 / 1-女
     */
    var sex: String? = null
        set(sex) {
            // Stores only "0" or "1": "男" or "0" become "0", "女" or "1" become "1", and anything
            // else, including null, falls to "1", so setting "2" stores "1".
            field = when (sex) {
                "男", "0" -> "0"
                "女", "1" -> "1"
                else -> "1"
            }
        }
    var birthday: String? = null
    var interest: String? = null
    var job: String? = null
    var govDuty //行政职务
            : String? = null
    var homeTown //家乡
            : String? = null
    var isPartyBatch //是否是党员批次 1-是 / 0-否
            : String? = null
    var loginStatus //是否已经登录状态（0-未登录  1-已登录）
            = 0
    var liveNow //居住地
            : String? = null
    var loginUserName //登录用户名
            : String? = null
    var closeTime //用户注销时间
            : Long = 0
    var staffName //姓名
            : String? = null
    private var key //登录的令牌有效时间
            : String? = null
    var loginTime //用户登录的时间戳
            : Long = 0
    var isKeepPwd = 0
    var imAccount // IM账号
            : String? = null
    var imToken // IM Token
            : String? = null

    /**
     * Uses the label UserInfoBean and prints headImage under the name headUrl; the password shows
     * as ****** whenever it is non-null, and fields such as key, imToken and staffName are left
     * out.
     */
    override fun toString(): String {
        return "UserInfoBean [id=" + id + ",staffId=" + staffId + ", soundId=" + soundId + ", imsi=" + imsi + ", account=" + account + ", password=" + (if (password == null) "null" else "******") + ", headUrl=" + headImage + ", nickName=" + nickName + ", sex=" + sex + ", birthday=" + birthday + ", loginStatus=" + loginStatus + ", isKeepPwd=" + isKeepPwd + "]"
    }

}

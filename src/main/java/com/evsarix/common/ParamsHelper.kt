/*
 * Builds request parameters for network calls, both multipart upload bodies and plain parameter
 * maps. Every upload builder reads the current user's account, takes one millisecond timestamp and
 * derives a cid from it. It then adds the file parts, followed by account, enterpriseId,
 * accountType, clientType, timeStamp and cid, plus any caller extras. The cid helpers join
 * account, the type constants, the timestamp and optional values in a fixed order and pass the
 * string with LOGINKEY to Base64.base64Encode. The constants are mutable vars shared by all these
 * methods, so changing one affects every later body and cid.
 */
package com.evsarix.common

import com.base.utils.Base64

import java.io.File
import java.util.WeakHashMap

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 网络请求帮助类
 */
object ParamsHelper {
    private val map by lazy { WeakHashMap<String, String>() }

    private val hosts by lazy { WeakHashMap<String, Any>() }

    /**
     * 定义的常量系列
     */
    @get:JvmName("enterpriseId")
    var ENTERPRISEID = "10000268"
    /**
     * The JVM getters are renamed to enterpriseId and loginKey because the default names
     * getENTERPRISEID and getLOGINKEY would clash with the explicit functions of those names
     * further down.
     */
    @get:JvmName("loginKey")
    var LOGINKEY = "YOUR_LOGIN_KEY"
    /**
     * ACCOUNTTYPE and CLIENTTYPE go into every body, map and cid built here, so changing either
     * changes every cid.
     */
    var ACCOUNTTYPE = "1"
    var CLIENTTYPE = "android_1.1.6"

    /**
     * @desc 文件上传
     */
    /**
     *
     * @param fileKey String 文件的key值
     * @param list MutableList<String> 文件列表
     * @return MultipartBody 上传body
     */
    fun getFileParams(fileKey: String = "",
                      list: MutableList<String> = mutableListOf(),
                      params: WeakHashMap<String, String>):
            MultipartBody {
        // One timestamp string feeds both the cid and the timeStamp part, so both describe the
        // same instant within a body.
        val timeStamp = System.currentTimeMillis().toString()
        // With an empty value2, createCid3 appends nothing after ENTERPRISEID.
        val cid = createCid3(UserManager.getInstance().getUser()?.account, "", timeStamp)
        val builder = MultipartBody.Builder()
        // No files are attached when fileKey is empty, and empty paths are skipped. Every file
        // shares the part name fileKey and is sent with its full path as the file name.
        if (fileKey.isNotEmpty()) {
            for (item in list) {
                if (item.isNotEmpty()) {
                    builder.addFormDataPart(fileKey, item,
                            RequestBody.create(MediaType.parse("application/octet-stream"), File(item)))
                }
            }
        }

        builder.addFormDataPart("account", UserManager.getInstance().getUser()?.account)
                .addFormDataPart("enterpriseId", ENTERPRISEID)
                .addFormDataPart("accountType", ACCOUNTTYPE)
                .addFormDataPart("clientType", CLIENTTYPE)
                .addFormDataPart("timeStamp", timeStamp)
                .addFormDataPart("cid", cid)

        // Caller extras follow the fixed fields in WeakHashMap iteration order, which is not
        // insertion order. A key equal to a fixed field adds a second part rather than replacing
        // the first.
        for ((key, value) in params) {
            builder.addFormDataPart(key, value)
        }

        return builder.build()
    }

    fun getFileParams(fileKey: String = "",
                      filePath: String,
                      params: WeakHashMap<String, String>): MultipartBody {
        val timeStamp = System.currentTimeMillis().toString()
        val cid = createCid3(UserManager.getInstance().getUser()?.account, "", timeStamp)
        val builder = MultipartBody.Builder()
        // In this single-file variant the file part is added only when both fileKey and filePath
        // are non-empty; otherwise the body carries just the fixed fields and extras.
        if (fileKey.isNotEmpty() && filePath.isNotEmpty()) {
            builder.addFormDataPart(fileKey, filePath,
                    RequestBody.create(MediaType.parse("application/octet-stream"),
                            File(filePath)))
        }

        builder.addFormDataPart("account", UserManager.getInstance().getUser()?.account)
                .addFormDataPart("enterpriseId", ENTERPRISEID)
                .addFormDataPart("accountType", ACCOUNTTYPE)
                .addFormDataPart("clientType", CLIENTTYPE)
                .addFormDataPart("timeStamp", timeStamp)
                .addFormDataPart("cid", cid)
        for ((key, value) in params) {
            builder.addFormDataPart(key, value)
        }
        return builder.build()
    }

    /**
     * @desc 上传图片
     */
    fun getMultipartBody(list: MutableList<String>):
            MultipartBody {
        val timeStamp = System.currentTimeMillis().toString()
        // This variant signs with createCid, which leaves out ENTERPRISEID; passing "" as value2
        // adds nothing.
        val cid = createCid(UserManager.getInstance().getUser()?.account, "", timeStamp)
        val builder = MultipartBody.Builder()
        // Every path in list becomes an imageData part named by its full path.
        for (it in list) {
            builder.addFormDataPart("imageData", it,
                    RequestBody.create(MediaType.parse("application/octet-stream"), File(it)))
        }
        builder.addFormDataPart("account", UserManager.getInstance().getUser()?.account)
                .addFormDataPart("enterpriseId", ENTERPRISEID)
                .addFormDataPart("accountType", ACCOUNTTYPE)
                .addFormDataPart("clientType", CLIENTTYPE)
                .addFormDataPart("timeStamp", timeStamp)
                .addFormDataPart("cid", cid)
        return builder.build()
    }

    /**
     * @desc 上传图片及内容
     */
    fun getMultipartBody(list: MutableList<String>, content: String):
            MultipartBody {
        val timeStamp = System.currentTimeMillis().toString()
        val cid = createCid3(UserManager.getInstance().getUser()?.account, "", timeStamp)

        val builder = MultipartBody.Builder()
        for (it in list) {
            // Part names are numbered from one by position, so a list [a, b] yields image1 and
            // image2.
            builder.addFormDataPart("image${list.indexOf(it) + 1}", it,
                    RequestBody.create(MediaType.parse("application/octet-stream"), File(it)))
        }
        builder.addFormDataPart("account", UserManager.getInstance().getUser()?.account)
                .addFormDataPart("enterpriseId", ENTERPRISEID)
                .addFormDataPart("accountType", ACCOUNTTYPE)
                .addFormDataPart("clientType", CLIENTTYPE)
                .addFormDataPart("timeStamp", timeStamp)
                .addFormDataPart("cid", cid)
                .addFormDataPart("content", content)
        return builder.build()
    }

    fun getMultipartBody(list: MutableList<String>,
                         map: WeakHashMap<String, String>): MultipartBody {
        val timeStamp = System.currentTimeMillis().toString()
        val cid = createCid3(UserManager.getInstance().getUser()?.account, "", timeStamp)
        val builder = MultipartBody.Builder()
        //TODO 不确定的参数:文件最大个数
        var count = if (list.size < 6) list.size else 6
        for (it in 0 until count) {
            // Here parts are named files, carry the file's bare name rather than its path, and are
            // typed multipart/form-data.
            val file = File(list[it])
            var body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            builder.addPart(MultipartBody.Part.createFormData("files", file.name, body))
        }
        builder.addFormDataPart("account", UserManager.getInstance().getUser()?.account)
                .addFormDataPart("enterpriseId", ENTERPRISEID)
                .addFormDataPart("accountType", ACCOUNTTYPE)
                .addFormDataPart("clientType", CLIENTTYPE)
                .addFormDataPart("timeStamp", timeStamp)
                .addFormDataPart("cid", cid)
        //TODO 不确定的参数:不同内容添加
        for ((key, value) in map) {
            builder.addFormDataPart(key, value)
        }
        return builder.build()
    }

    /**
     * @desc 凭证上传
     */
    fun getMultipartBody(list: MutableList<String>, otherparams: MutableList<String>):
            MultipartBody {
        val timeStamp = System.currentTimeMillis().toString()
        val cid = createCid3(UserManager.getInstance().getUser()?.account, "", timeStamp)
        val builder = MultipartBody.Builder()

        // Empty paths are skipped, and each remaining file becomes a voucherData part.
        for (it in list) {
            if (it.isNotEmpty()) {
                builder.addFormDataPart("voucherData", it,
                        RequestBody.create(MediaType.parse("application/octet-stream"),
                                File(it)))
            }
        }

        // otherparams must hold at least three entries, read as activityName, partyId and
        // activityId in that order; a shorter list throws IndexOutOfBoundsException.
        builder.addFormDataPart("account", UserManager.getInstance().getUser()?.account)
                .addFormDataPart("enterpriseId", ENTERPRISEID)
                .addFormDataPart("accountType", ACCOUNTTYPE)
                .addFormDataPart("clientType", CLIENTTYPE)
                .addFormDataPart("timeStamp", timeStamp)
                .addFormDataPart("cid", cid)
                .addFormDataPart("activityName", otherparams[0])
                .addFormDataPart("partyId", otherparams[1])
        // activityId is sent only when the third entry is non-empty.
        if (otherparams[2].isNotEmpty()) {
            builder.addFormDataPart("activityId", otherparams[2])
        }
        return builder.build()
    }

    /**
     * @desc 获取编码时候需要用的 cid
     */
    fun createCid3(value1: String?, value2: String?, timeStamp: String): String? {
        // The order is account, ACCOUNTTYPE, CLIENTTYPE, timeStamp, ENTERPRISEID, then value2 if
        // non-empty. StringBuffer appends a null value1 as the text null.
        val strBuffer = StringBuffer()
        strBuffer.apply {
            append(value1)
            append(ACCOUNTTYPE)
            append(CLIENTTYPE)
            append(timeStamp)
            append(ENTERPRISEID)
            if (!(value2.isNullOrEmpty())) {
                append(value2)
            }
        }
        // The joined string goes to Base64.base64Encode together with LOGINKEY and the UTF-8
        // charset name, and its result is returned as is.
        return Base64.base64Encode(strBuffer.toString(), LOGINKEY, "UTF-8")
    }

    fun createCid(value1: String?, value2: String, timeStamp: String): String? {
        // Same as createCid3 but without ENTERPRISEID, and value2 is always appended, so an empty
        // value2 contributes nothing.
        val strBuffer = StringBuffer()
        strBuffer.append(value1)
        strBuffer.append(ACCOUNTTYPE)
        strBuffer.append(CLIENTTYPE)
        strBuffer.append(timeStamp)
        strBuffer.append(value2)
        return Base64.base64Encode(strBuffer.toString(), LOGINKEY, "UTF-8")
    }

    /**
     * @desc 通用
     */
    fun getENTERPRISEID() = ENTERPRISEID

    fun getLOGINKEY() = LOGINKEY

    /**
     * The getter is renamed to paramsValue so it does not clash with getParams(). Each read calls
     * getParams and returns a new map with a new timestamp.
     */
    @get:JvmName("paramsValue")
    val params get() = getParams()

    fun getParams(): WeakHashMap<String, String> {
        // Each call builds a new map with only enterpriseId, accountType, clientType and the
        // current millisecond timestamp; unlike the upload bodies, it has no account or cid.
        val weakHashMap = WeakHashMap<String, String>()
        weakHashMap.put("enterpriseId", ENTERPRISEID)
        weakHashMap.put("accountType", ACCOUNTTYPE)
        weakHashMap.put("clientType", CLIENTTYPE)
        weakHashMap.put("timeStamp", System.currentTimeMillis().toString())
        return weakHashMap

    }

    /**
     * @desc 含企业id的 cid
     */
    fun createBookCid(value: String?, timeStamp: String, value1: String): String {
        // This follows the createCid3 order, except that value1 is always appended after
        // ENTERPRISEID, even when empty.
        val strBuffer = StringBuffer()
        strBuffer.apply {
            append(value)
            append(ACCOUNTTYPE)
            append(CLIENTTYPE)
            append(timeStamp)
            append(ENTERPRISEID)
            append(value1)
        }
        return Base64.base64Encode(strBuffer.toString(), LOGINKEY, "UTF-8")
    }

    /**
     * @desc 不含企业id的 cid
     */
    fun createCodeCid(value: String, timeStamp: String): String {
        // The string is just value, ACCOUNTTYPE, CLIENTTYPE and timeStamp in that order, with
        // neither ENTERPRISEID nor an extra value.
        val strBuffer = StringBuffer()
        strBuffer.apply {
            append(value)
            append(ACCOUNTTYPE)
            append(CLIENTTYPE)
            append(timeStamp)
        }
        return Base64.base64Encode(strBuffer.toString(), LOGINKEY, "UTF-8")
    }


}

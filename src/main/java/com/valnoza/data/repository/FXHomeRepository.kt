/*
 * Builds request parameter maps for the home-screen endpoints and sends them through a FXHomeApi
 * proxy from RetrofitFactory, returning the Observable unchanged so callers can subscribe. Most
 * methods start from ParamsHelper.getParams, add the current user's account and their own fields,
 * then derive cid from that account and the map's timeStamp. Because cid needs timeStamp, it has
 * to be computed after getParams has filled the map. submitWritten instead builds file parameters
 * through ParamsHelper.getFileParams from a file path and text fields.
 */
package com.valnoza.data.repository

import com.base.dao.UserInfoBean
import com.base.data.net.RetrofitFactory
import com.base.data.protocol.Result
import com.valnoza.data.api.FXHomeApi
import com.valnoza.data.protocol.Notify
import com.valnoza.data.protocol.Unit
import com.valnoza.data.protocol.Writtens
import com.evsarix.common.ParamsHelper
import com.evsarix.common.UserManager
import java.util.WeakHashMap
import javax.inject.Inject
import okhttp3.MultipartBody
import rx.Observable

class FXHomeRepository @Inject constructor() {
     fun saveHuaWeiUserToken(token: String): Observable<Result<Any>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().user?.account
        // The !! throws a NullPointerException if getParams returned no timeStamp entry. The
        // account is null when UserManager holds no user, and that null is passed on as it is.
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().user?.account,"",params["timeStamp"]!!)
        params["token"] = token
        return RetrofitFactory.getInstance().create(FXHomeApi::class.java).saveHuaWeiUserToken(params)
    }


    fun getPartyNotifyData(pageNum: Int, pageSize: Int): Observable<Result<Notify>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().user?.account
        // Page numbers arrive as Int here and are sent as strings; for example, page 2 with 20 per
        // page becomes pageNum "2" and pageSize "20".
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = pageSize.toString()
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().user?.account,"",params["timeStamp"]!!)
        return RetrofitFactory.getInstance().create(FXHomeApi::class.java).getPartyNotifyData(params)
    }

    fun setIsRead(id: String): Observable<Result<String>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().user?.account
        params["id"] = id
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().user?.account,"",params["timeStamp"]!!)
        return RetrofitFactory.getInstance().create(FXHomeApi::class.java).setIsRead(params)
    }
    fun getUnitList(): Observable<Result<ArrayList<Unit>>>  {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().user?.account
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().user?.account,"",params["timeStamp"]!!)
        return RetrofitFactory.getInstance().create(FXHomeApi::class.java).getUnitList(params)
    }
    fun submitWritten(file: String,content: String,deptIds: String,unitNames: String): Observable<Result<String>> {
        // The text fields go into a separate map, which is handed to getFileParams along with the
        // file under the key voice. This method adds no account or cid itself.
        val map : WeakHashMap<String,String> = WeakHashMap()
        map.put("content",content)
        map.put("deptIds",deptIds)
        map.put("unitNames",unitNames)
        val params = ParamsHelper.getFileParams("voice",file,map)
        return RetrofitFactory.getInstance().create(FXHomeApi::class.java).submitWritten(params)
    }
    fun getWrittens(pageNum: String,pageSize: String,type : Int) : Observable<Result<Writtens>> {
        val params = ParamsHelper.getParams()
        params["account"] = UserManager.getInstance().user?.account
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        params["cid"] = ParamsHelper.createCid3(UserManager.getInstance().user?.account,"",params["timeStamp"]!!)
        // A type of 1 selects getWrittened; any other value, such as 0 or 2, selects getWrittens,
        // and both get identical parameters.
        if (type != 1)
            return RetrofitFactory.getInstance().create(FXHomeApi::class.java).getWrittens(params)
        else
            return RetrofitFactory.getInstance().create(FXHomeApi::class.java).getWrittened(params)

    }
}

/*
 * Builds the request parameters for the video upload and video detail endpoints and sends them
 * through a Retrofit-created VideoPlayerApi, returning the still-wrapped Result streams. Both
 * methods start from ParamsHelper.getParams(), add the current user's account and a cid derived
 * from that account and the map's timeStamp, then add one field specific to the endpoint.
 */
package com.zenlavex.data.repository

import com.base.data.net.RetrofitFactory
import com.base.data.protocol.Result
import com.evsarix.common.ParamsHelper
import com.evsarix.common.UserManager
import com.zenlavex.data.api.VideoPlayerApi
import com.zenlavex.data.protocol.VideoListBean

import javax.inject.Inject

import rx.Observable

/**
 * 描述：视频播放模块的网络层
 */
class VideoPlayerRepository @Inject constructor() {

    fun uploadVideoTime(jsonString: String): Observable<Result<String>> {
        val map = ParamsHelper.getParams()
        // The account is null when UserManager has no user.
        map["account"] = UserManager.getInstance().getUser()?.account
        // The non-null assertion requires getParams() to have already put a timeStamp; if it is
        // missing, this throws before any request is built.
        val cid = map["timeStamp"]!!
        map["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account, "", cid)
        map["lengthJson"] = jsonString
        return RetrofitFactory.getInstance().
            create(VideoPlayerApi::class.java).uploadVideoTime(map)
    }

    fun getVideoDetail(id: Long): Observable<Result<VideoListBean>> {
        val map = ParamsHelper.getParams()
        map["account"] = UserManager.getInstance().getUser()?.account
        val cid = map["timeStamp"]!!
        map["cid"] = ParamsHelper.createCid3(UserManager.getInstance().getUser()?.account, "", cid)
        // The Long id is sent as its decimal string, so 42 becomes "42".
        map["courseId"] = id.toString()
        return RetrofitFactory.getInstance().
            create(VideoPlayerApi::class.java).getVideoDetail(map)
    }
}

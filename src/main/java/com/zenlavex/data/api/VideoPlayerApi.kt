/*
 * Declares two form-encoded POST calls for Retrofit. Each takes a map of form fields and returns
 * an RxJava Observable of the server's Result wrapper.
 */
package com.zenlavex.data.api

import com.base.data.protocol.Result
import com.zenlavex.data.protocol.VideoListBean

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import rx.Observable

interface VideoPlayerApi {

    //查看课件 -> 上传视频观看时间
    @POST("hzlqswserver/addUserRecord.do")
    @FormUrlEncoded
    fun uploadVideoTime(@FieldMap req: Map<String, String>?): Observable<Result<String>>

    //根据课件ID查询视频详细信息列表
    @POST("hzlqswserver/sectioncourse/SectionCourseList.do")
    @FormUrlEncoded
    fun getVideoDetail(@FieldMap req: Map<String, String>): Observable<Result<VideoListBean>>

}

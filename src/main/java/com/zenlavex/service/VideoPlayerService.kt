/*
 * Service contract whose streams emit payloads that are already unwrapped from the server's Result
 * envelope.
 */
package com.zenlavex.service

import com.zenlavex.data.protocol.VideoListBean

import rx.Observable

interface VideoPlayerService {
    fun uploadVideoTime(jsonString: String): Observable<String>

    fun getVideoDetail(id: Long): Observable<VideoListBean>
}

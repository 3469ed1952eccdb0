/*
 * Implements VideoPlayerService by delegating to VideoPlayerRepository. convert() turns each
 * Result-wrapped stream into a stream of the payload type. The repository arrives through field
 * injection, so it is available only after Dagger has built this object.
 */
package com.zenlavex.service.impl

import com.base.ext.convert
import com.zenlavex.data.protocol.VideoListBean
import com.zenlavex.data.repository.VideoPlayerRepository
import com.zenlavex.service.VideoPlayerService

import javax.inject.Inject

import rx.Observable

class VideoPlayerServiceImpl @Inject constructor() : VideoPlayerService {
    @Inject
    lateinit var mRepository: VideoPlayerRepository

    override fun uploadVideoTime(jsonString: String): Observable<String> {
        return mRepository.uploadVideoTime(jsonString).convert()
    }

    override fun getVideoDetail(id: Long): Observable<VideoListBean> {
        return mRepository.getVideoDetail(id).convert()
    }
}

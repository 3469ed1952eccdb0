/*
 * Binds the VideoPlayerService interface to VideoPlayerServiceImpl, so any presenter field of the
 * interface type receives the implementation.
 */
package com.zenlavex.injection.module

import com.zenlavex.service.VideoPlayerService
import com.zenlavex.service.impl.VideoPlayerServiceImpl

import dagger.Module
import dagger.Provides

@Module
class VideoPlayerModule {

    @Provides
    fun providesUserService(service: VideoPlayerServiceImpl): VideoPlayerService {
        return service
    }
}

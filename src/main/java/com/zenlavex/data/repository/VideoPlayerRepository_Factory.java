/*
 * Dagger factory that builds a new VideoPlayerRepository on every get call, behind one shared
 * factory instance.
 */
package com.zenlavex.data.repository;

import dagger.internal.Factory;

public final class VideoPlayerRepository_Factory implements Factory<VideoPlayerRepository> {
    private static final VideoPlayerRepository_Factory INSTANCE = new VideoPlayerRepository_Factory();

    @Override
    public VideoPlayerRepository get() {
        return new VideoPlayerRepository();
    }

    public static Factory<VideoPlayerRepository> create() {
        return INSTANCE;
    }
}

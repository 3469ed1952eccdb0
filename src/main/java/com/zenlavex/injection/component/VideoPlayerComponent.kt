/*
 * Dagger component that injects VideoPlayActivity and VideoListActivity. It inherits bindings from
 * ActivityComponent and takes the VideoPlayerService binding from VideoPlayerModule.
 */
package com.zenlavex.injection.component

import com.base.injection.PerComponentScope
import com.base.injection.component.ActivityComponent
import com.zenlavex.injection.module.VideoPlayerModule
import com.zenlavex.ui.activity.VideoListActivity
import com.zenlavex.ui.activity.VideoPlayActivity

import dagger.Component

/**
 * The dependency on ActivityComponent must be supplied when the component is built.
 */
@PerComponentScope
@Component(dependencies = [ActivityComponent::class], modules = [VideoPlayerModule::class])
interface VideoPlayerComponent {

    fun inject(activity: VideoPlayActivity)

    fun inject(activity: VideoListActivity)
}

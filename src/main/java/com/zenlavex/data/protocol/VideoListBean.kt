/*
 * Pairs a FirstVideoDetail with an optional list of VideoDetailsList sections.
 */
package com.zenlavex.data.protocol

import java.util.ArrayList

/**
 * Either field stays null unless it is set.
 */
data class VideoListBean (
        var courseDO: FirstVideoDetail? = null,
        var sectionCourseDOList:ArrayList<VideoDetailsList>? = null
)

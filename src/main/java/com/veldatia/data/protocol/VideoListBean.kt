/*
 * Pairs a FirstVideoDetail with an ArrayList of VideoDetailsList sections; either may be null.
 */
package com.veldatia.data.protocol

import java.util.ArrayList

data class VideoListBean(
    var courseDO: FirstVideoDetail?=null,
    var sectionCourseDOList: ArrayList<VideoDetailsList>?=null
)

/*
 * Receives three kinds of results: a banner list, a TrainCourseWareBean tagged with a String type,
 * and a TrainIndexBean.
 */
package com.lordedor.presenter.view

import com.base.presenter.view.BaseView
import com.lordedor.data.protocol.BannerInfo
import com.lordedor.data.protocol.TrainCourseWareBean
import com.lordedor.data.protocol.TrainIndexBean

interface CourseView:BaseView
{
    fun onResultBanner(t: List<BannerInfo>)

    fun onResult(type: String, t: TrainCourseWareBean)

    fun onResultModuleList(t: TrainIndexBean)
}

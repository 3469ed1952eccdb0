package com.lordedor.data.protocol

/**
 *TodayLessonBean 的描述 开学第一课头部信息数据源
 */
data class TodayLessonBean
    (
    var banners: MutableList<PostalLordeDorBannerListBean> = mutableListOf(),
    var videos: PostalLordeDorSonBean,
    var offices: MutableList<OfficePracticeBean> = mutableListOf()
)

/*
 * Holds one chapter entry of a training learning list as a mutable record of IDs, display text,
 * scores, progress counts and an end time.
 */
package com.lordedor.data.protocol

/**
 * Every property has a default, so an instance can be built with no arguments and filled in later;
 * equality and hashCode cover all these mutable fields.
 */
data class TrainLearnListChapterBean(
        /* 培训ID：培训项目ID */
        var trainId: Int = 0,
        /* 评测ID */
        var evaluationId: Int = 0,

        /* 章节项目ID */
        var chapterId: Int = 0,

        /*项目名称*/
        var name: String? = null,

        /*评测简介*/
        var shortIntro: String? = null,

        /*缩略图*/
        var coverImg1: String? = null,

        /*总分*/
        var score: Int = 0,

        /*通过分数*/
        var passScore: Int = 0,

        /*章节最高分*/
        var userScore: Int = 0,

        /*完成百分比*/
        var percent: Int = 0,

        /*课程数量*/
        var chapterNum: Int = 0,
        /*学习人数*/
        var learnerNum: Int = 0,
        /*结束时间*/
        var endTime: Long = 0,

        /*答题用户数量*/
        var examUserNum: Int = 0,
        var examTotalNum: Int = 0,
        var wrongNum: Int = 0,
        var noNum: Int = 0,
        var examRepeatFlag: String? = null
)

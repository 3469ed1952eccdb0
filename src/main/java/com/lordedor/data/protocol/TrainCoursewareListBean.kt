/*
 * Holds, in one mutable object, either a training courseware entry or a question-bank exam entry
 * together with its score-list fields, so one list can carry both kinds. Every field has a default
 * of null, zero or false, so any field that is never assigned keeps that value. Through
 * MultiItemEntity, a multi-type adapter reads the item type to choose each row's layout.
 */
package com.lordedor.data.protocol

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 训练课件列表数据信息--------学员端需要合并题库对象返回值
 */
data class TrainCoursewareListBean(
		var subTitle: String? = null,  //课件list副标题
		var type: String? = null,  //课件类型
		var trainId: Int = 0,  //课件id
		var name: String? = null,  //课件名称
		var shortIntro: String? = null,
		var longIntro: String? = null,
		var coverImg1: String? = null,
		var chapterNum: Int = 0,  //章节数目
		var hasExam: String? = null,
		var hasComment: String? = null,
		var learnerNum: Int = 0,  //学习人数
		var endTime: Long = 0,  //学习截至时间
		var hasStudy: String? = null,  //是否学习
		var createTime: Long = 0,  //课件创建时间
		var lecturerName: String? = null,  //讲师名字
		var trainType: Int = 0,  //是否是现场培训
		var typeName: String? = null,  //课件类型(如:图文,视频)
		//以下是题库需要字段
		var evaluationId: String? = null,
		var title: String? = null,
		var examItemNum: String? = null,  //题库总数目
		var score: String? = null,
		var userNum: String? = null,
		var limitTime: String? = null,
		var coverImg: String? = null,
		var handPaperTime: String? = null,
		var rightNum: String? = null,
		var userScore: String? = null,  //分数
		var usedTime: String? = null,  //考试用的时间
		var examRepeatFlag: String? = null,
		var chapterEvaluaList: MutableList<TrainLearnListChapterBean>? = null,
		//以下是供给题库成绩列表使用字段
		var joinedExam: Boolean? = false,//是否参加了考试
		var passScore: String? = null,//及格线
		var percent: String? = null,//百分比
		var examUserNum: String? = null,//参加考试总人数
		var examTotalNum: String? = null,//已经考试人数
		var wrongNum: String? = null,//回答题目错误数目
		var noNum: String? = null,//不需要考试人数
		var studyTime: String? = null,//学习时间
		var chapterId: String? = null,//章节id
		//用于判断类型标识
		var itemTypes: Int = 0//类型
) : MultiItemEntity {
	// Returns itemTypes unchanged, so callers must assign it before the list is shown; a bean
	// built with only trainId = 5 still reports type 0.
	override fun getItemType(): Int {
		return itemTypes
	}
}

/*
 * Shows one course's details: a header view with the course name, brief, class type and lecturer
 * sits above a list of its sections. initData asks the presenter for the details using the "id"
 * extra, which is 0 when the extra is absent. The presenter answers through getVideoDetailSuccess,
 * which fills the header and adds the sections to mDataList, then refreshes the adapter. Child
 * clicks open a section's courseware or route to the video list for the same id. initView must run
 * before initListener and the success callback, because both use the lateinit adapter and header
 * views.
 */
package com.veldatia.ui.activity

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.base.ui.activity.BaseMvpActivity
import com.veldatia.R
import com.veldatia.data.protocol.VideoDetailsList
import com.veldatia.data.protocol.VideoListBean
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.StudyRecordVideoPresenter
import com.veldatia.presenter.view.StudyRecordVideoView
import com.veldatia.ui.adapter.StudyRecordVideoAdapter

import org.jetbrains.anko.startActivity

class StudyRecordVideoListActivity:
        BaseMvpActivity<StudyRecordVideoPresenter>(),StudyRecordVideoView{
    private lateinit var mAdapter: StudyRecordVideoAdapter
    private lateinit var mTvName:TextView
    private lateinit var mTvTitle:TextView
    /**
     * The adapter is given this same list object, so adding to it and then calling
     * notifyDataSetChanged is enough to update the rows.
     */
    private val mDataList= ArrayList<VideoDetailsList>()

    //加载视图
    override fun getLayoutId(): Int {
        return R.layout.activity_study_record_video
    }

    //注入
    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        // The presenter delivers getVideoDetailSuccess through mView, so it must be set before
        // initData runs.
        mPresenter.mView = this
    }

    //初始化
    override fun initView() {
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)
        mAdapter =  StudyRecordVideoAdapter(R.layout.item_activity_study_record_video,mDataList)
        // The header is inflated with no parent; the recycler attaches it once it becomes the
        // adapter's header.
        val view = View.inflate(this, R.layout.item_activity_study_record_video_head, null)
        mTvTitle = view.findViewById<TextView>(R.id.mTvTitle)
        mTvName = view.findViewById<TextView>(R.id.mTvName)

        mAdapter.addHeaderView(view)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
    }

    //数据
    override fun initData() {
        mPresenter.getVideoDetail(intent.getLongExtra("id", 0))
    }
    //监听
    override fun initListener() {
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.mTvCourseware -> {
                    startActivity<CourseWareActivity>("fileUrl" to mDataList[position].appFileUrl, "page" to mDataList[position].page)
                }
                R.id.mIvImage -> {
                    ARouter.getInstance().build("/VideoList/VideoList").withLong("id",intent.getLongExtra("id", 0)).withBoolean("shoot",true).navigation()
                }
            }
        }

    }
    //获取视频详情
    override fun getVideoDetailSuccess(t: VideoListBean) {
        val courseDO = t.courseDO
        if (courseDO!=null){
            mTvTitle.text = courseDO.courseName.toString()
            // rootView returns the top of the hierarchy holding the title, so this lookup also
            // finds the other header views without keeping fields for them.
            mTvTitle.rootView.findViewById<TextView>(R.id.mTvDetail).text = courseDO.courseBrief.toString()
            mTvTitle.rootView.findViewById<TextView>(R.id.mTvClassify).text = courseDO.classTypeName.toString()
            val sectionCourseDOList = t.sectionCourseDOList
            if (sectionCourseDOList!=null){
                // Only the first section's lecturer is shown; an empty list leaves the name
                // unchanged.
                sectionCourseDOList.firstOrNull()?.let { mTvName.text = it.lecturer.toString() }
                // Each callback adds to the list without clearing it first.
                mDataList.addAll(sectionCourseDOList)
            }
            // When courseDO is null nothing is updated, even if sections are present.
            mAdapter.notifyDataSetChanged()
        }

    }

}

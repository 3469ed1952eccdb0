/*
 * Shows a two-column grid of exams for the course id passed in the intent. initData requests a
 * single page from the presenter. getMoreDataSuccess replaces the grid contents only when examList
 * is non-null and non-empty. Tapping a cell opens WebActivity with that exam's evaluationId and
 * the course id, and fast repeat taps are ignored.
 */
package com.lordedor.ui.activity

import android.support.v7.widget.GridLayoutManager

import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.lordedor.data.protocol.TrainExamBean
import com.lordedor.data.protocol.TrainExamListBean
import com.lordedor.injection.component.DaggerLordeDorComponent
import com.lordedor.injection.module.LordeDorModule
import com.lordedor.presenter.CourseMorePresenter
import com.lordedor.presenter.view.CoureMoreView
import com.lordedor.ui.adapter.CourseMoreAdapter
import com.briberix.lordedor.R
import kotlinx.android.synthetic.main.activity_course_more.*

import org.jetbrains.anko.startActivity

class CourseMoreActivity : BaseMvpActivity<CourseMorePresenter>(), CoureMoreView {

    //列表数据
    private val mDataList = ArrayList<TrainExamListBean>()
    /**
     * Both values are fixed, so only page 1 with 10 items is ever requested.
     */
    private val mPage = 1
    private val mPageNum = 10
    private var mCid = ""
    /**
     * The adapter wraps mDataList itself, so clear and addAll show up after notifyDataSetChanged.
     */
    private lateinit var mAdapter: CourseMoreAdapter

    override fun getLayoutId(): Int = R.layout.activity_course_more

    override fun injectComponent() {
        DaggerLordeDorComponent.builder().activityComponent(mActivityComponent)
                .lordeDorModule(LordeDorModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun initView() {
        mCid = intent.getStringExtra("cid")
        //设置布局管理器
        mRecyclerView.layoutManager = (GridLayoutManager(this, 2))
        //设置adapter
        mAdapter = CourseMoreAdapter(R.layout.item_activity_course_more, mDataList)
        mRecyclerView.adapter = mAdapter
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { adapter, view, i ->
            if (ClickHelper.isNotFastClick()) {
                // Passes CourseActivity's class name as "from", and "1" as the type, which marks
                // an exam.
                startActivity<WebActivity>("from" to CourseActivity::class.java.name
                        , "trainId" to mDataList[i].evaluationId.toString() //培训ID    考试ID
                        , "trainType" to ""
                        , "type" to "1"  //类型   0 培训   1 考试  2 党性分析
                        , "title" to "考试"
                        , "cid" to mCid)   //课程ID
            }
        }
    }

    override fun initData() {
        mPresenter.getMoreDataList(mPage, mPageNum, mCid)
    }

    override fun getMoreDataSuccess(t: TrainExamBean) {
        t.examList?.let {
            // A null or empty reply leaves the rows already shown in place.
            if (it.isNotEmpty()) {
                mDataList.clear()
                mDataList.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
        }
    }
}

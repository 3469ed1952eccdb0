/*
 * Shows a two-pane category browser: a single-column list of top-level categories on the left and
 * a two-column grid of their subcategories on the right. The "type" extra decides whether the
 * presenter loads book or video categories. Its success callback caches the raw list, builds the
 * left rows with the first one selected, and fills the grid from that first category. Tapping a
 * left row moves the single selection and rebuilds the grid from the cache by matching titles;
 * tapping a grid cell opens PostalLordeDorListActivity with that cell's ids and the selected left
 * title. initView sets mFrom and both adapters, which initData and initListener then read.
 */
package com.lordedor.ui.activity

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.data.protocol.Book
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.lordedor.data.protocol.PostalLordeDorClassifyLeftBean
import com.lordedor.data.protocol.PostalLordeDorClassifyRightBean
import com.lordedor.data.protocol.PostalLordeDorClassifyVideoBean
import com.lordedor.data.protocol.VideoListBean
import com.lordedor.injection.component.DaggerLordeDorComponent
import com.lordedor.injection.module.LordeDorModule
import com.lordedor.presenter.PostalLordeDorClassifyPresenter
import com.lordedor.presenter.view.PostalLordeDorClassifyView
import com.lordedor.ui.adapter.PostalLordeDorClassifyLeftAdapter
import com.lordedor.ui.adapter.PostalLordeDorClassifyRightAdapter
import com.briberix.lordedor.R
import kotlinx.android.synthetic.main.activity_postal_party_learn_classify.*
import org.jetbrains.anko.internals.AnkoInternals

@Route(path = "/LordeDor/clssify")
class PostalLordeDorClassifyActivity : BaseMvpActivity<PostalLordeDorClassifyPresenter>(), PostalLordeDorClassifyView {

    /**
     * Holds the "type" extra; exactly "书籍" selects the book branch in every method, and any other
     * value selects the video branch.
     */
    private lateinit var mFrom: String

    private lateinit var mLeftAdapter: PostalLordeDorClassifyLeftAdapter

    private lateinit var mRightAdapter: PostalLordeDorClassifyRightAdapter

    /**
     * Raw book categories from the last non-empty load, kept so getRightData can look up
     * subcategories by category name.
     */
    private val mBookList = arrayListOf<Book>()

    /**
     * Raw video categories from the last non-empty load, used the same way as mBookList.
     */
    private val mVideoList = arrayListOf<VideoListBean>()

    /**
     * Backs the left adapter; the load callbacks select only the first row, and the click handler
     * keeps exactly one row selected.
     */
    private val mLeftDataList = ArrayList<PostalLordeDorClassifyLeftBean>()

    /**
     * Backs the right grid and is rebuilt in place, so the adapter keeps seeing the same list
     * object.
     */
    private val mRightDataList = ArrayList<PostalLordeDorClassifyRightBean>()

    override fun getLayoutId(): Int {
        return R.layout.activity_postal_party_learn_classify
    }

    override fun injectComponent() {
        DaggerLordeDorComponent.builder()
                .activityComponent(mActivityComponent)
                .lordeDorModule(LordeDorModule())
                .build().inject(this)
        // Gives the presenter this view so its results reach getBookSortListSuccess or
        // getVideoSortListSuccess.
        mPresenter.mView = this
    }

    override fun initView() {

        mFrom = intent.getStringExtra("type")

        mRecyclerViewLeft.layoutManager = LinearLayoutManager(this)
        mRecyclerViewRight.layoutManager = GridLayoutManager(this, 2)

        // Both adapters are given the list fields themselves, so clearing or refilling a list and
        // then calling notifyDataSetChanged is enough to redraw it.
        mLeftAdapter = PostalLordeDorClassifyLeftAdapter(R.layout.item_activity_party_learn_classify_left, mLeftDataList)
        mRightAdapter = PostalLordeDorClassifyRightAdapter(R.layout.item_activity_party_learn_classify_right, mRightDataList)

        mRecyclerViewLeft.adapter = mLeftAdapter
        mRecyclerViewRight.adapter = mRightAdapter
    }

    override fun initData() {
        // Exact string match, so any other spelling falls through to the video request.
        if (mFrom == "书籍") {
            mPresenter.getBookSortList()
        } else {
            mPresenter.getVideoSortList()
        }
    }

    override fun initListener() {
        mLeftAdapter.setOnItemClickListener { _, _, position ->
            if (ClickHelper.isNotFastClick()) {
                // Tapping the row that is already selected returns early and skips a needless
                // rebuild of the grid.
                if (mLeftDataList[position].hasSelect) {
                    return@setOnItemClickListener
                }

                //清空所有选中状态
                mLeftDataList.forEach {
                    it.hasSelect = false
                }
                mLeftDataList[position].hasSelect = true
                mLeftAdapter.notifyDataSetChanged()

                // The grid is rebuilt by matching this row's title against the cached category
                // names, not by position.
                getRightData(mLeftDataList[position].title!!)
            }
        }

        mRightAdapter.setOnItemClickListener { _, _, position ->
            if (mFrom == "书籍") {
                // Because exactly one left row is selected, item[0] is that row, and its title is
                // passed on as "title".
                val item = mLeftDataList.filter {
                    it.hasSelect
                }
                // Book cells pass both firstId and twoId, while the video branch below passes only
                // id.
                AnkoInternals.internalStartActivity(this, PostalLordeDorListActivity::class.java
                        , arrayOf("from" to mFrom
                        , "id" to mRightDataList[position].firstId
                        , "twoId" to mRightDataList[position].twoId
                        , "type" to "classify"
                        , "title" to item[0].title))
            } else {
                val item = mLeftDataList.filter {
                    it.hasSelect
                }
                AnkoInternals.internalStartActivity(this, PostalLordeDorListActivity::class.java
                        , arrayOf("from" to mFrom
                        , "id" to mRightDataList[position].id
                        , "type" to "classify"
                        , "title" to item[0].title))
            }
        }
    }

    // 根据左侧选中的分类标题刷新右侧数据
    private fun getRightData(type: String) {
        // Cleared before matching, so a title with no matching category leaves the grid empty.
        mRightDataList.clear()
        if (mFrom == "书籍") {
            for (i in 0 until mBookList.size) {
                // Only the first category whose name equals the title is used, because of the
                // break below; if two categories are both named "A", the second one's
                // subcategories never show.
                if (type == mBookList[i].name) {
                    // A category whose subSortList is null adds nothing, so the grid stays empty.
                    mBookList[i].subSortList?.let {
                        for (j in it) {
                            val dataBean = PostalLordeDorClassifyRightBean().apply {
                                title = j.name
                                firstId = j.parentId   //一级分类id
                                twoId = j.sortId       //二级分类id
                                imageUrl = j.coverUrl
                            }
                            mRightDataList.add(dataBean)
                        }
                    }
                    break
                }
            }
        } else {
            for (i in 0 until mVideoList.size) {
                if (type == mVideoList[i].name) {
                    val item = mVideoList[i].courseTypeDOList
                    for (j in 0 until item.size) {
                        val dataBean = PostalLordeDorClassifyRightBean().apply {
                            title = item[j].name
                            id = item[j].id
                            imageUrl = item[j].imgUrl
                        }
                        mRightDataList.add(dataBean)
                    }
                    break
                }
            }
        }
        mRightAdapter.notifyDataSetChanged()
    }

    override fun getBookSortListSuccess(t: List<Book>) {

        Log.e("书籍分类", t.toString())
        // An empty result returns before anything is cleared, so the rows already on screen stay.
        if (t.isEmpty()) return

        t.let {
            mBookList.clear()
            mBookList.addAll(it)

            mLeftDataList.clear()
            mRightDataList.clear()
            // Every category gets a left row, but only index 0 adds cells to the grid. For
            // example, three categories give three left rows with the first selected, and the grid
            // shows only category 0's subcategories.
            for (i in 0 until it.size) {
                val item = it[i]
                val dataBean = PostalLordeDorClassifyLeftBean().apply {
                    title = item.name   //一级分类标题
                    //默认第一条选中状态
                    hasSelect = i == 0
                }
                mLeftDataList.add(dataBean)

                item.subSortList?.let { subList ->
                    if (i == 0) {
                        for (j in 0 until subList.size) {
                            val subDataBean = PostalLordeDorClassifyRightBean().apply {
                                title = subList[j].name
                                firstId = subList[j].parentId   //一级分类id
                                twoId = subList[j].sortId       //二级分类id
                                imageUrl = subList[j].coverUrl
                            }
                            mRightDataList.add(subDataBean)
                        }
                    }
                }
            }

            mLeftAdapter.notifyDataSetChanged()
            mRightAdapter.notifyDataSetChanged()

        }
    }

    override fun getVideoSortListSuccess(t: PostalLordeDorClassifyVideoBean) {

        Log.e("视频分类", t.toString())

        t.let {
            // A null or empty list returns early and keeps the current rows, as the book callback
            // does.
            if (it.list.isNullOrEmpty()) return
            with(it.list!!) {
                mLeftDataList.clear()
                mRightDataList.clear()
                mVideoList.clear()

                // Inside with, `it` still refers to the response object, so this copies the whole
                // list into the cache.
                mVideoList.addAll(it.list!!)

                for (i in 0 until size) {
                    val item = this[i]
                    val dataBean = PostalLordeDorClassifyLeftBean().apply {
                        title = item.name
                        //默认第一条选中状态
                        hasSelect = i == 0
                    }
                    mLeftDataList.add(dataBean)
                }

                // The grid starts with the first category's course types, to match the left row
                // that is selected by default.
                val item = this[0].courseTypeDOList
                for (j in 0 until item.size) {
                    val dataBean = PostalLordeDorClassifyRightBean().apply {
                        title = item[j].name
                        id = item[j].id
                        imageUrl = item[j].imgUrl
                    }
                    mRightDataList.add(dataBean)
                }

                // Both adapters are refreshed only after both lists are rebuilt, so the two panes
                // redraw from consistent data.
                mLeftAdapter.notifyDataSetChanged()
                mRightAdapter.notifyDataSetChanged()

            }
        }
    }

}

/*
 * Shows one tab of study records, either books or videos depending on the title passed to
 * newInstance, and opens a reader when a book is tapped. Once the view exists, the title is read
 * from the arguments, the adapter layout is picked from it, and the presenter is asked for the
 * first page. Results come back through getStudyRecordListSuccess, which fills the shared
 * mDataList that the adapter draws from. A book tap requests the book's details and stores the
 * record's chapter index. onResultBookDetail then fetches and parses the book's table of contents
 * and opens the reader at that chapter.
 */
package com.veldatia.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.base.data.protocol.Book
import com.base.ui.fragment.BaseMvpFragment
import com.base.utils.ClickHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.veldatia.R
import com.veldatia.data.protocol.StudyRecordBean
import com.veldatia.data.protocol.StudyRecordListBean
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.StudyRecordPresenter
import com.veldatia.presenter.view.StudyRecordView
import com.veldatia.ui.activity.StudyRecordVideoListActivity
import com.veldatia.ui.adapter.StudyRecordAdapter
import com.veldatia.util.XMLHelper
import org.jetbrains.anko.runOnUiThread
import org.jetbrains.anko.support.v4.startActivity
import java.net.URL
import javax.xml.parsers.SAXParserFactory

class StudyRecordFragment : BaseMvpFragment<StudyRecordPresenter>(), StudyRecordView {
    private lateinit var mTitle: String
    private lateinit var mAdapter: StudyRecordAdapter
    private val mDataList = ArrayList<StudyRecordListBean>()
    /**
     * Request type sent with a list request and handed back to getStudyRecordListSuccess: 0 marks
     * a first load or refresh, and LOADMORE (1) marks a page to append.
     */
    private var REFRESH = 0
    private var mPageNum = 1
    private var mPageSize = 10
    private val LOADMORE = 1
     /**
      * Chapter index of the last tapped book record; onResultBookDetail uses it to pick the entry
      * in the parsed table of contents.
      */
     var mPosition: Int = 0
    companion object {
        /**
         * The title is the only argument and decides the fragment's whole mode; it must be
         * supplied, because mTitle is lateinit and every later step reads it.
         */
        fun newInstance(title: String): StudyRecordFragment {
            val fragment = StudyRecordFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_study_record, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title must be read before initView and initData, which both branch on it, so these
        // calls depend on this order.
        arguments?.let {
            mTitle = it.getString("title")
        }
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(context)
        // Only the exact title "书籍" selects the book row layout; any other title gets the video
        // layout.
        mAdapter = if (mTitle == "书籍") {
            StudyRecordAdapter(R.layout.item_fragment_study_record_book, mDataList)
        } else {
            StudyRecordAdapter(R.layout.item_fragment_study_record_video, mDataList)
        }

        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        mAdapter.bindToRecyclerView(view!!.findViewById(R.id.mRecyclerView))

    }

    private fun initData() {

        // The same title check maps to the record type sent to the server: 1 for the "书籍" title, 2
        // for any other.
        val type = if (mTitle == "书籍") {
            1
        } else {
            2
        }
        mPresenter.getStudyRecordList(type, mPageNum, mPageSize, REFRESH)
    }

    private fun initListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if(ClickHelper.isNotFastClick()){
                // Book records go through a detail request first, while video records open the
                // video list directly with the record id.
                if (mTitle == "书籍") {
                    readBook(mDataList[position].id)
                    mPosition=mDataList[position].chapterIndex
                } else {
                    startActivity<StudyRecordVideoListActivity>("id" to mDataList[position].id)
                }

            }
        }


    }

    private fun readBook(id: Long) {
        mPresenter.getBookDetailsById(id)


    }

    /**
     * The fetch and SAX parse block, so they run on a new thread, and only the navigation goes
     * back to the UI thread. If the connection, the parse or the list lookup throws, for example
     * when mPosition is at or past the end of navPointList, the catch ends the attempt and no
     * reader opens.
     */
    override fun onResultBookDetail(t: Book) {
        try{
            Thread(Runnable {
                try {
                val url = URL(t.ncxUrl)
                val urlConnection = url.openConnection()
                urlConnection.setConnectTimeout(5000)
                val  inputStream= urlConnection.getInputStream();
                val  factory = SAXParserFactory.newInstance();
                val  helper = XMLHelper();
                val  parser = factory.newSAXParser();
                inputStream.use { parser.parse(it, helper) }
                // With mPosition 3, this takes the fourth nav point, which becomes the reader's
                // starting item; the whole list is passed as data.
                val item = helper.navPointList[mPosition]
                // context is null once the fragment is detached, and in that case the navigation
                // is skipped.
                context?.runOnUiThread {
                    ARouter.getInstance().build("/ReadingBook/ReadingBook").withSerializable("book",t).withSerializable("data",helper.navPointList).withInt("readType",2).withSerializable("item",item).navigation()
                }
                } catch (e: Exception) {
                }
            }).start()
        } catch (e: Exception) {
        }
    }

    override fun getStudyRecordListSuccess(t: StudyRecordBean, type: Int) {
        Log.e("记录详情", t.toString())
        // A non-empty page either ends the refresh and replaces the list, or ends the load-more
        // and appends to it.
        if (!t.list.isNullOrEmpty()) {
            t.list?.let {
                if (type == REFRESH) {
                    view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).finishRefresh()
                    mDataList.clear()
                } else if (type == LOADMORE) {
                    view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).finishLoadMore()
                }
                mDataList.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
        } else {
            // An empty first page shows the no-data view. An empty later page marks the end of the
            // data, so the refresh layout stops offering more.
            if (type == REFRESH) {
                view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).finishRefresh()
                mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
            } else {
                view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setNoMoreData(true)
                view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).finishLoadMore()
            }
        }
    }
}

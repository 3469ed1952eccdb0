/*
 * Shows one question as up to five option rows (A to E), each holding a label and a three-column
 * grid of JudgeDO people that can be added, removed and collected per option. Construction
 * inflates the layout and fills four parallel lists, so row i's container, label, grid and adapter
 * share index i. setAssessData then fills the rows from the question's options. Callers hit-test
 * drag points with getInnerIndex, drop people in with addItemPerson, highlight rows with the
 * colour methods and read results with getSelectPersonList. setAssessData must run before
 * getCurrentIndex or getSelectPersonList, which force-unwrap the stored index and question.
 */
package com.calnotra.fxcadrecenter.ui.view.AssessView

import android.content.Context
import android.graphics.Rect
import android.support.annotation.ColorInt
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.base.ext.gone
import com.base.ext.visible
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ruffian.library.widget.RTextView
import com.calnotra.fxcadrecenter.R
import com.calnotra.fxcadrecenter.data.protocol.JudgeDO
import com.calnotra.fxcadrecenter.data.protocol.Questions
import com.calnotra.fxcadrecenter.data.protocol.SelectInfo

class AssessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var mRootView: View

    /**
     * Index i in each of these four lists refers to option row i, filled in A to E order by
     * initData.
     */
    private val mTvList = ArrayList<TextView>()
    private val mRvList = ArrayList<RecyclerView>()
    private val mAdapterList = ArrayList<AssessAdapter>()
    private val mLlList = ArrayList<LinearLayout>()
    /**
     * Both stay null until setAssessData stores them.
     */
    private var index: Int? = null
    private var question: Questions? = null

    init {
        initialize()
    }

    private fun initialize() {
        // Passing this as root attaches the layout to this view, so findViewById on the view
        // itself, as in setAssessData, also finds its children.
        mRootView = LayoutInflater.from(context).inflate(R.layout.layout_assess_view, this)
        // initView and initListener index into the lists, so initData must run first.
        initData()
        initView()
        initListener()
    }

    private fun initData() {
        mRvList.add(mRootView.findViewById(R.id.mRvOptionA))
        mRvList.add(mRootView.findViewById(R.id.mRvOptionB))
        mRvList.add(mRootView.findViewById(R.id.mRvOptionC))
        mRvList.add(mRootView.findViewById(R.id.mRvOptionD))
        mRvList.add(mRootView.findViewById(R.id.mRvOptionE))

        mTvList.add(mRootView.findViewById(R.id.mTvOptionA))
        mTvList.add(mRootView.findViewById(R.id.mTvOptionB))
        mTvList.add(mRootView.findViewById(R.id.mTvOptionC))
        mTvList.add(mRootView.findViewById(R.id.mTvOptionD))
        mTvList.add(mRootView.findViewById(R.id.mTvOptionE))

        mLlList.add(mRootView.findViewById(R.id.mLlA))
        mLlList.add(mRootView.findViewById(R.id.mLlB))
        mLlList.add(mRootView.findViewById(R.id.mLlC))
        mLlList.add(mRootView.findViewById(R.id.mLlD))
        mLlList.add(mRootView.findViewById(R.id.mLlE))

        mAdapterList.add(AssessAdapter())
        mAdapterList.add(AssessAdapter())
        mAdapterList.add(AssessAdapter())
        mAdapterList.add(AssessAdapter())
        mAdapterList.add(AssessAdapter())
    }

    private fun initView() {
        mRvList.forEachIndexed { index, rv ->
            val layoutManger = GridLayoutManager(rv.context, 3)
            rv.layoutManager = layoutManger
            mAdapterList[index].let {
                it.bindToRecyclerView(rv)
                // The empty layout is shown while this row's adapter holds no people.
                it.setEmptyView(R.layout.layout_empty_nobody, rv)
                rv.adapter = it
            }
        }
    }

    private fun initListener() {
        // The captured index is the option row, which is passed to the listener with the removed
        // person.
        mAdapterList.forEachIndexed { index, adapter ->
            adapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { _, _, position ->
                LogUtils.iTag("remove data", position, adapter.data.size)
                val person = adapter.data[position] as JudgeDO
                // The listener fires before the removal, so a size query made inside the callback
                // still counts the person.
                mListener?.onAssessRemoved(index, person)
                adapter.remove(position)
            })
        }
    }

    fun setAssessData(question: Questions, index: Int, maxAE: Int) {
        this.question = question
        findViewById<TextView>(R.id.mTvTitle).text = question.contentTitle
        this.index = index
        findViewById<RTextView>(R.id.mTvIndex).visible()
        findViewById<RTextView>(R.id.mTvIndex).text = (index + 1).toString()
        // Every row is hidden and every adapter cleared first, so after a five-option question a
        // three-option one shows only rows A to C, with no stale people.
        mLlList.forEach {
            it.gone()
        }
        mAdapterList.forEach {
            it.setNewData(null)
        }
        // Option i fills row i, so the question can have at most five options.
        question.optionDOS.forEachIndexed { index, data ->
            mLlList[index].visible()
            mTvList[index].text = AssessUtils.checkOption(index, data.optionName, maxAE)
            mAdapterList[index].setNewData(data.judgeDOList)
        }
    }

    /**
     * Returns the position of the option row containing the given screen point,
     * ignoring the rightmost [drawerWidth] pixels of each row, or -1 if none does.
     */
    fun getInnerIndex(x: Float, y: Float, drawerWidth: Int): Int {
        // Rows are checked in order A to E, and the first containing the point wins. For a row
        // rect left 0 and right 1080 with drawerWidth 200, x must fall strictly between 0 and 880.
        // A point on an edge misses because the bounds are strict.
        for ((index, ll) in mLlList.withIndex()) {
            val mRect = Rect()
            ll.getGlobalVisibleRect(mRect)
            val left: Int = mRect.left
            val right: Int = mRect.right - drawerWidth
            val top: Int = mRect.top
            val bottom: Int = mRect.bottom
            val isInner = x > left && x < right && y > top && y < bottom
            LogUtils.iTag("drag", "getInnerIndex", "position = $index", "x = $x y = $y",
                "left = $left right = $right", "top = $top bottom = $bottom", "isInner = $isInner")
            if (isInner) {
                return index
            }
        }
        return -1
    }

    fun getCurrentIndex(): Int {
        // Throws if setAssessData has not run yet.
        return index!!
    }

    fun addItemPerson(position: Int, judgeDO: JudgeDO) {
        // position is a row index 0 to 4, such as a non-negative result of getInnerIndex.
        mAdapterList[position].addData(judgeDO)
    }

    fun setItemColorChanged(position: Int, @ColorInt colorSelect: Int, @ColorInt colorNormal: Int) {
        // Only the matching row gets colorSelect. A position outside 0 to 4, such as -1, leaves
        // every row colorNormal.
        mLlList.forEachIndexed { index, ll ->
            if (index == position) {
                ll.setBackgroundColor(colorSelect)
            } else {
                ll.setBackgroundColor(colorNormal)
            }
        }
    }

    fun setAllItemColorChanged(@ColorInt color: Int) {
        mLlList.forEach {
            it.setBackgroundColor(color)
        }
    }

    fun getSelectedPersonSize(): Int {
        var personSize = 0
        // Sums all five adapters, including rows hidden by setAssessData, which hold no data after
        // it clears them.
        mAdapterList.forEach {
            personSize += it.data.size
        }
        return personSize
    }

    fun getSelectPersonList(): ArrayList<SelectInfo> {
        val selectPersonList = ArrayList<SelectInfo>()
        // take keeps only the rows the question uses, so the index lines up with optionDOS.
        mAdapterList.take(question!!.optionDOS.size).forEachIndexed { index, data ->
            val judgeList = ArrayList(data.data).apply {
                forEach {
                    it.initData()
                }
            }
            selectPersonList.add(
                SelectInfo(
                    question!!.assessId.toString(),
                    question!!.id.toString(),
                    question!!.optionDOS[index].id.toString(),
                    judgeList
                )
            )
        }
        return selectPersonList
    }

    fun getSelectIndexPersonSize(index: Int): Int {
        return mAdapterList[index].data.size
    }

    /**
     * Set only by setOnAssessRemoveListener. While it is null, removals are not reported.
     */
    private var mListener: AssessListener? = null

    fun setOnAssessRemoveListener(onRemove: (position: Int, item: JudgeDO) -> Unit) {
        // Each call replaces the previous listener.
        mListener = object : AssessListener {
            override fun onAssessRemoved(index: Int, item: JudgeDO) {
                onRemove(index, item)
            }
        }
    }
}

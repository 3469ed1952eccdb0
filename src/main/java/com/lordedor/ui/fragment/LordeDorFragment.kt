/*
 * Shows the book list page: onViewCreated builds a RecyclerView adapter with three header views
 * and asks the presenter for SpecialInfo data. The presenter calls back onResult, which puts the
 * first entry's image in the header and the remaining entries in the adapter. Taps on the header
 * image or on a row both go through itemClick, and the two shortcut headers open BookListActivity
 * or CourseActivity.
 */
package com.lordedor.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.support.v7.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.base.ext.onClick
import com.base.ui.fragment.BaseMvpFragment
import com.base.utils.ClickHelper
import com.base.utils.GlideUtils
import com.lordedor.data.protocol.SpecialInfo
import com.lordedor.injection.component.DaggerLordeDorComponent
import com.lordedor.injection.module.LordeDorModule
import com.lordedor.presenter.LordeDorPresenter
import com.lordedor.presenter.view.LordeDorView
import com.lordedor.ui.activity.BookListActivity
import com.lordedor.ui.activity.CourseActivity
import com.lordedor.ui.adapter.LordeDorAdapter
import com.briberix.lordedor.R

import kotlinx.android.synthetic.main.fragment_party_learn.*
import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.toast

/**
 * 党员学习-图书fragment
 */
class LordeDorFragment : BaseMvpFragment<LordeDorPresenter>(), LordeDorView {


    private var mTitle = ""
    private lateinit var learnAdapter: LordeDorAdapter
    private lateinit var mHeaderImg: ImageView
    private lateinit var mHeaderItem1: LinearLayout
    private lateinit var mHeaderItem2: LinearLayout
    /**
     * Holds the whole last non-empty result, including the first entry shown in the header. It
     * stays null until onResult receives data, so header taps do nothing before then.
     */
    private var list: List<SpecialInfo>? = null

    companion object {
        /**
         * The title is stored under the "title" argument key, which onViewCreated reads back into
         * mTitle.
         */
        fun newInstance(title: String): LordeDorFragment {
            val fragment = LordeDorFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_party_learn, container, false)
    }

    override fun injectComponent() {
        DaggerLordeDorComponent.builder().activityComponent(mActivityComponent)
            .lordeDorModule(LordeDorModule()).build().inject(this)
        // The presenter reports results through mView, so without this assignment onResult would
        // never be called.
        mPresenter.mView = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { mTitle = it.getString("title") }

        // initListener uses the adapter and header views that initView assigns to the lateinit
        // fields, so it must run after initView.
        initView()
        getData()
        initListener()
    }

    private fun initListener() {
        mHeaderImg.onClick {
            // the header shows the first item, which is only known once data has arrived
            list?.firstOrNull()?.let { itemClick(it) }
        }
        mHeaderItem1.onClick {
            startActivity<BookListActivity>()
        }
        mHeaderItem2.onClick {

            startActivity<CourseActivity>()
        }

        learnAdapter.setOnItemClickListener { adapter, _, i ->
            if (ClickHelper.isNotFastClick()) {
                // The cast relies on the adapter holding only SpecialInfo items, which is what
                // onResult gives it.
                val item = adapter.getItem(i) as SpecialInfo
                itemClick(item)
            }
        }
    }

    private fun itemClick(item: SpecialInfo) {
        // The type is parsed with toInt, so a non-numeric type throws. Only TYPE_BOOKSURL does
        // anything; the banner, books and URL branches are empty.
        when (item.type.toInt()) {
            SpecialInfo.TYPE_BANNER, SpecialInfo.TYPE_BOOKS -> {
            }
            SpecialInfo.TYPE_BOOKSURL -> {
                // For example, with books = [b0, b1], the reader route receives b0.bookId as the
                // string "id". With an empty list, a toast says the book has been taken off the
                // shelf.
                if (item.books.isNotEmpty())
                    ARouter.getInstance().build("/BookReader/BookReader")
                        .withString("id", item.books[0].bookId.toString())
                        .navigation()
                else requireActivity().toast("书籍已下架")
            }
            SpecialInfo.TYPE_URL -> {
            }
        }
    }

    private fun getData() {
        mPresenter.getSpecialInfoList()
    }

    private fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(activity)

        learnAdapter = LordeDorAdapter(R.layout.item_party_learn, ArrayList())
        learnAdapter.bindToRecyclerView(mRecyclerView)

        // The headers are added in order (image, the two shortcut items, then the label), so they
        // appear in that order above the data rows.
        val mHeaderImgV = View.inflate(activity, R.layout.header_img, null)
        mHeaderImg = mHeaderImgV.findViewById<ImageView>(R.id.mHeaderImg)
        learnAdapter.addHeaderView(mHeaderImgV)

        val mHeaderTwoItemV = View.inflate(activity, R.layout.header_two_item, null)
        mHeaderItem1 = mHeaderTwoItemV.findViewById(R.id.mHeaderItem1)
        mHeaderItem2 = mHeaderTwoItemV.findViewById(R.id.mHeaderItem2)
        learnAdapter.addHeaderView(mHeaderTwoItemV)
        learnAdapter.addHeaderView(View.inflate(activity, R.layout.header_zhuanti_label, null))

        // This keeps the headers visible above the empty view when onResult finds no data.
        learnAdapter.setHeaderAndEmpty(true)

        mRecyclerView.adapter = learnAdapter
    }

    override fun onResult(s: List<SpecialInfo>) {
        if (s.isEmpty())
            // The header image and list keep their previous values in this case.
            learnAdapter.setEmptyView(R.layout.fragment_nodata_empty)
        else {
            // For example, with four entries, s[0] supplies the header image, list keeps all four
            // for header taps, and the adapter shows entries 1 to 3.
            val imgUrl = s[0].imgUrl
            list = s
            GlideUtils.loadUrlImage(mHeaderImg.context, imgUrl, mHeaderImg)
            val drop = s.drop(1)
            learnAdapter.setNewData(drop)
        }
    }
}

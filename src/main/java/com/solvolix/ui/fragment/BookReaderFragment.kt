/*
 * Hosts the book reader screen as an MVP fragment. injectComponent builds the Dagger component and
 * points the presenter back at this fragment as its view; onCreateView inflates
 * fragment_bookreader; onStart then runs initView followed by getData.
 */
package com.solvolix.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.base.ui.fragment.BaseMvpFragment
import com.solvolix.R
import com.solvolix.data.protocol.BookContent
import com.solvolix.injection.component.DaggerBookReaderComponent
import com.solvolix.injection.module.BookReaderModule
import com.solvolix.presenter.BookReaderPresenter
import com.solvolix.presenter.view.BookReaderView

class BookReaderFragment : BaseMvpFragment<BookReaderPresenter>(), BookReaderView {
    override fun onResultChapterInfo(t: BookContent) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view returned by super is not used; the fragment's view is the layout inflated
        // below.
        super.onCreateView(inflater, container, savedInstanceState)
        val emptyView = inflater.inflate(R.layout.fragment_bookreader, container, false)
        return emptyView
    }

    override fun injectComponent() {
        DaggerBookReaderComponent.builder()
            .activityComponent(mActivityComponent)
            .bookReaderModule(BookReaderModule())
            .build().inject(this)
        // Runs after inject so the presenter being linked is the injected one.
        mPresenter.mView = this
    }

    /**
     * onStart runs each time the fragment becomes visible again, so initView and getData repeat on
     * every start, not just once.
     */
    override fun onStart() {
        super.onStart()
        initView()
        getData()
    }

    private fun initView() {

    }

    private fun getData() {

    }
}

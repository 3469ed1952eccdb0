/*
 * Screen opened through the ARouter route that shows an assessment notice and an icon leading to
 * the test list. Dagger injection builds the presenter and points its view back at this fragment.
 * When initialize runs, the click handler is wired and the presenter is asked for the notice. The
 * presenter then calls getAssessNoticeSuccess with the text.
 */
package com.calnotra.fxcadrecenter.ui.fragment

import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ext.onClick
import com.evsarix.basic.BasicMvpFragment
import com.calnotra.fxcadrecenter.R
import com.calnotra.fxcadrecenter.injection.component.DaggerFxCadreComponent
import com.calnotra.fxcadrecenter.injection.module.FxCadreModule
import com.calnotra.fxcadrecenter.presenter.CadreCenterPresenter
import com.calnotra.fxcadrecenter.presenter.view.CadreCenterView
import com.calnotra.fxcadrecenter.ui.activity.TestListActivity

import org.jetbrains.anko.support.v4.startActivity

@Route(path = "/FX_CADRE_CENTER/FxCadreCenter")
class CadreCenterFragment : BasicMvpFragment<CadreCenterPresenter>(), CadreCenterView {

    override fun injectComponent() {
        DaggerFxCadreComponent.builder().activityComponent(mActivityComponent).fxCadreModule(FxCadreModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun bindLayoutRes() = R.layout.fragment_cadre_center

    override fun initialize() {
        initListener()
        initData()
    }

    private fun initData() {
        mPresenter.getAssessNotice()
    }

    private fun initListener() {
        // view!! throws if the layout has not been created, so this relies on initialize running
        // after the fragment's view exists.
        view!!.findViewById<ImageView>(R.id.mIvList).onClick {
            startActivity<TestListActivity>()
        }
    }

    override fun getAssessNoticeSuccess(noticeContent: String) {
        view!!.findViewById<TextView>(R.id.mTvNotices).run {
            // Each line gets the same eight-space indent, so "a\nb" becomes eight spaces + "a", a
            // newline, then eight spaces + "b".
            text = "        $noticeContent".replace("\n", "\n        ")
        }
    }
}

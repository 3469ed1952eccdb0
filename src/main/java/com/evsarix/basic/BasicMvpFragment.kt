/*
 * Gives MVP fragments a fixed setup order. onCreateView inflates the layout that bindLayoutRes()
 * names without attaching it to the container. onViewCreated then calls initialize() after the
 * base class has run, so subclasses can reach their views there.
 */
package com.evsarix.basic

import android.os.Bundle
import android.support.annotation.LayoutRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.presenter.BasePresenter
import com.base.ui.fragment.BaseMvpFragment

/**
 * MVP fragment that inflates bindLayoutRes() and then calls initialize(), as BasicActivity does.
 */
abstract class BasicMvpFragment<T : BasePresenter<*>> : BaseMvpFragment<T>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(bindLayoutRes(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    @LayoutRes
    abstract fun bindLayoutRes(): Int

    abstract fun initialize()
}

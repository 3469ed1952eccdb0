package com.base.ui.fragment

import android.content.Context
import android.view.View
import com.base.widgets.ProgressLoading
import com.trello.rxlifecycle.components.support.RxFragment

/**
 * Fragment 基类: a lifecycle provider for the Rx requests of its presenter.
 */
open class BaseFragment : RxFragment() {

    /** 上下文对象, valid once the fragment is attached */
    val mContext: Context
        get() = activity!!

    /** 加载中对话框, built on first use */
    val mLoadingDialog: ProgressLoading by lazy {
        ProgressLoading.create(mContext)
    }

    /**
     * 根 View (support-fragment 28 has no requireView); throws while there is none, before
     * onCreateView returns or after onDestroyView.
     */
    fun requireView(): View = view
            ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
}

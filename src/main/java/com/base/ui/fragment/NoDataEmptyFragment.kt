package com.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.shanwen.baselib.R

/**
 * 暂无数据: the page shown when there is nothing to list.
 */
class NoDataEmptyFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_no_data, container, false)
    }
}

/*
 * Shows a selectable list of units that the presenter fetches, lets the user toggle units and
 * filter them by name, and posts the checked units on the bus before closing. initData asks the
 * presenter for the list, and getUnitListResult fills it. Units whose deptId appears in the
 * "unitList" intent extra start out checked, and each unit is tagged and sorted by the first
 * pinyin letter of its name. The search watcher switches the adapter between list and a filtered
 * searchList that holds the same Unit objects, so a toggle made while filtering still shows in
 * list.
 */
package com.valnoza.ui.activity

import android.text.Editable
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.base.ext.onClick
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.valnoza.R
import com.valnoza.UnitListEvent
import com.valnoza.data.protocol.Unit
import com.valnoza.injection.component.DaggerFXHomeComponent
import com.valnoza.injection.module.FXHomeModule
import com.valnoza.presenter.UnitListPresenter
import com.valnoza.presenter.view.UnitListView
import com.valnoza.utils.HanYuPinYinUtil
import com.kotlin.base.widgets.DefaultTextWatcher
import com.briberix.rxbus.bus.Bus
import kotlinx.android.synthetic.main.activity_unitlist.*

class UnitListActivity : BaseMvpActivity<UnitListPresenter>(), UnitListView {
    override fun getLayoutId(): Int = R.layout.activity_unitlist

    override fun injectComponent() {
        DaggerFXHomeComponent.builder().activityComponent(mActivityComponent).fXHomeModule(FXHomeModule()).build().inject(this)
        // mPresenter is only available after inject runs, so setMView has to come after it.
        mPresenter.setMView(this)
    }

    private lateinit var mAdapter: HomeUnitAdapter
    private val list = ArrayList<Unit>()
    private val searchList = ArrayList<Unit>()
    private val checkList = ArrayList<Unit>()

    override fun initData() {
        showLoading()
        mPresenter.getUnitList()

    }

    override fun getUnitListResult(t: ArrayList<Unit>) {
        val mList = intent.getStringArrayListExtra("unitList")
        if (t.isNotEmpty()) {
            t.forEach {
                it.isCheck = mList.contains(it.deptId)
                val s = HanYuPinYinUtil.chineseWordToPinyin(it.name)
                // Only the first pinyin character is kept as the sort key, so a name whose pinyin
                // starts with "b" sorts before one that starts with "z".
                it.firstName = s.substring(0, 1)
                list.add(it)
            }
            if (list.size > 1) {
                list.sortBy { it.firstName }
            }
        }
        mAdapter.replaceData(list)
    }

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = HomeUnitAdapter(R.layout.item_unit, arrayListOf())
        mRecyclerView.adapter = mAdapter
        mAdapter.run {
            setEmptyView(View.inflate(this@UnitListActivity, R.layout.fragment_nodata_empty, null))
            bindToRecyclerView(mRecyclerView)
        }

    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (ClickHelper.isNotFastClick()) {
                val item = adapter.getItem(position) as Unit
                // The shared Unit is changed in place, so the new flag shows in list even while
                // the adapter displays searchList.
                item.isCheck = !item.isCheck
                adapter.notifyItemChanged(position)
            }

        }

        mTvSearch.addTextChangedListener(object : DefaultTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                val keyWord = s.toString()
                // Clearing the text restores the hint and the full list.
                if (keyWord.isEmpty()) {
                    mTvSearch.hint = "搜索联系单位"
                    mAdapter.replaceData(list)
                } else {
                    // searchList is cleared and rebuilt from list on each text change, so results
                    // never pile up between keystrokes.
                    searchList.clear()
                    list.forEach {
                        // This is a plain substring test on the name. Typing "中" keeps every unit
                        // whose name contains that character.
                        if ((it.name).contains(keyWord)) {
                            searchList.add(it)
                        }
                    }
                    mAdapter.replaceData(searchList)
                }
            }
        })

        mHeaderBar.rightView.onClick {
            // This loop walks list rather than the adapter data, so checked units hidden by the
            // current filter are still sent.
            list.forEach {
                if (it.isCheck) {
                    checkList.add(it)
                }
            }
            Bus.send(UnitListEvent(checkList))
            finish()
        }
    }
}

/*
 * Lists the user's declarations vertically, with a no-data layout when there are none, and opens
 * MyDeclareDetailsActivity for a tapped entry. initView creates the adapter over the shared
 * mDataList, initData shows loading and asks the presenter for the list, and
 * getMyDeclareListSuccess refills mDataList in place and notifies the adapter. initListener reads
 * the lateinit mAdapter, so initView must have run before it. The click handler copies the tapped
 * entry's fields into intent extras.
 */
package com.veldatia.ui.activity

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.veldatia.R
import com.veldatia.data.protocol.MyDeclareBean
import com.veldatia.data.protocol.MyDeclareInfoBean
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.MyDeclarePresenter
import com.veldatia.presenter.view.MyDeclareView
import com.veldatia.ui.adapter.MyDeclareAdapter
import kotlinx.android.synthetic.main.activity_my_declare.*
import org.jetbrains.anko.startActivity

/**
 * 我的申报
 */
@Route(path = "/PersonalDeclartion/Declartion")
class MyDeclareActivity: BaseMvpActivity<MyDeclarePresenter>(), MyDeclareView {

    /**
     * Handed to the adapter by reference and never reassigned; it is only cleared and refilled, so
     * the adapter always shows these entries.
     */
    private val mDataList = arrayListOf<MyDeclareInfoBean>()
    private lateinit var mAdapter: MyDeclareAdapter

    override fun getLayoutId(): Int = R.layout.activity_my_declare

    override fun injectComponent() {
        DaggerUserComponent.builder()
                .activityComponent(mActivityComponent)
                .userModule(UserModule())
                .build()
                .inject(this)
        mPresenter!!.setMView(this)

    }

    override fun initView() {
        mRecyclerView.run {
            layoutManager = LinearLayoutManager(this@MyDeclareActivity)
            mAdapter = MyDeclareAdapter(R.layout.item_activity_my_declare,mDataList)
            adapter = mAdapter
            // Binding the adapter to the RecyclerView is what lets setEmptyView take a layout id,
            // which the adapter inflates against that view.
            mAdapter.bindToRecyclerView(mRecyclerView)
            mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
        }
    }

    override fun initData() {
        showLoading()
        mPresenter.getMyDeclareList()
    }

    override fun initListener() {
        mAdapter.onItemClickListener = object: BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                if (ClickHelper.isNotFastClick()){
                    // The details screen reads name, type, imageUrl and failedStr as strings and
                    // sign and status as ints; a null refuseCause is sent as an empty string so
                    // failedStr is never null.
                    startActivity<MyDeclareDetailsActivity>(
                        "name" to mDataList[position].declareName,
                        "type" to mDataList[position].declareType,
                        "sign" to mDataList[position].integralScore,
                        "imageUrl" to mDataList[position].imgUrl,
                        "status" to mDataList[position].declareStatus,
                        "failedStr" to (if (mDataList[position].refuseCause == null) "" else mDataList[position].refuseCause!!)
                    )
                }
            }
        }
    }

    /**
     * 获取申报列表成功
     */
    override fun getMyDeclareListSuccess(t: MyDeclareBean) {
        // A null or empty list only sets the empty view again and returns, so mDataList and any
        // rows already shown stay as they were.
        if (t.list == null || t.list!!.isEmpty()){
            mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
            return
        }
        // Clearing before addAll replaces rather than appends: a repeated response with 3 entries
        // leaves exactly 3 rows.
        mDataList.clear()
        mDataList.addAll(t.list!!)
        mAdapter.notifyDataSetChanged()
    }
}

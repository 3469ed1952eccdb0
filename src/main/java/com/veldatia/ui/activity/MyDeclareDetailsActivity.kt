/*
 * Shows one declaration's name, type, points, review status and images, all read from intent
 * extras. onCreate calls initView before initData because initView creates the lateinit mAdapter
 * that initData notifies; in the other order that access would throw. The status code chooses the
 * label and icon, and only the rejected case reveals the reason row. The image extra is a
 * comma-separated string split into mDataList, which backs a horizontal list whose taps open an
 * image viewer.
 */
package com.veldatia.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.base.ui.activity.BaseActivity
import com.base.utils.ClickHelper
import com.base.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.veldatia.R
import com.veldatia.ui.adapter.MyDeclareDetailsAdapter
import kotlinx.android.synthetic.main.activity_my_declare_details.*

/**
 * 我的申报详情
 */
class MyDeclareDetailsActivity : BaseActivity() {

    private lateinit var mAdapter: MyDeclareDetailsAdapter

    // Image URLs for the horizontal list, filled once from the imageUrl extra.
    private val mDataList = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_declare_details)
        initView()
        initData()
    }

    private fun initData() {
        mTvName.text = intent.getStringExtra("name")
        mTvType.text = intent.getStringExtra("type")
        // Points arrive as an Int extra, 0 when absent, and are shown as text.
        mTvSign.text = intent.getIntExtra("sign",0).toString()
        val imageUrl = intent.getStringExtra("imageUrl")
        // Status 0 is pending review, 1 completed and 2 rejected; any other value leaves the
        // status views as the layout defines them.
        when(intent.getIntExtra("status",0)){
            0 -> {
                mTvStatus.text = "待审核"
                mIvStatus.setImageResource(R.drawable.declare_ing)
            }
            1 -> {
                mTvStatus.text = "已完成"
                mIvStatus.setImageResource(R.drawable.declare_success)
            }
            2 -> {
                mTvStatus.text = "未通过"
                mIvStatus.setImageResource(R.drawable.declare_failed)
                // Only the rejected state shows the reason row, filled from failedStr, which the
                // list screen sends as an empty string when there is no reason.
                mLlField.visibility = View.VISIBLE
                mTvField.text = intent.getStringExtra("failedStr")
            }

        }
        // For example "a.jpg,b.jpg" gives two entries and two thumbnails, while a value with no
        // comma gives one entry.
        val imageList = imageUrl.split(",")
        mDataList.addAll(imageList)
        mAdapter.notifyDataSetChanged()
        mAdapter.onItemClickListener = object: BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                if (ClickHelper.isNotFastClick()){
                    // Passes the tapped index together with the whole URL list.
                    GlideUtils.ImageDetail(this@MyDeclareDetailsActivity,position,mDataList)
                }
            }
        }
    }

    private fun initView() {
        mRecyclerView.run {
            layoutManager = LinearLayoutManager(this@MyDeclareDetailsActivity,LinearLayoutManager.HORIZONTAL,false)
            mAdapter = MyDeclareDetailsAdapter(R.layout.item_activity_my_declare_details,mDataList)
            adapter = mAdapter
        }
    }
}

/*
 * Shows the tag list passed in and lets the user pick exactly one, returning its value and name to
 * the caller. lastPosition holds the selected index. initView sets it from the tag whose value
 * matches the incoming "value" extra. Each item click then moves the check mark to the clicked
 * row, and the header's right button refuses to return while lastPosition is still -1. Callers
 * read the result back with getValue and getName.
 */
package com.cydezo.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.widget.Toast

import com.base.ext.onClick
import com.base.ext.setVisible
import com.base.ui.activity.BaseActivity
import com.cydezo.R
import com.cydezo.data.protocol.Tag
import com.cydezo.ui.adapter.PublishTypeAdapter
import kotlinx.android.synthetic.main.activity_publish_type.*

class PublishTypeActivity : BaseActivity() {
    companion object {
        /**
         * The extra keys used here match those read in initView and those written back when the
         * choice is confirmed.
         */
        fun startForResult(activity: Activity, value: String, tags: ArrayList<Tag>, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, PublishTypeActivity::class.java)
                    .putExtra("value", value)
                    .putParcelableArrayListExtra("list", tags), requestCode
            )
        }

        fun getValue(intent: Intent): String {
            return intent.getStringExtra("value")
        }

        fun getName(intent: Intent): String {
            return intent.getStringExtra("name")
        }
    }

    private var mData: ArrayList<Tag>? = null
    private val mAdapter by lazy {
        PublishTypeAdapter()
    }
    private var value: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_publish_type)
        initView()
    }

    // -1 means no tag is selected
    internal var lastPosition = -1

    private fun initView() {
        mData = intent.getParcelableArrayListExtra("list")
        value = intent.getStringExtra("value")
        mData?.let { list ->
            for ((index, tag) in list.withIndex()) {
                if (tag.value == value) {
                    lastPosition = index
                    break
                }
            }

            mRvType.apply {
                layoutManager = LinearLayoutManager(mContext)
                mAdapter.value = value
                mAdapter.bindToRecyclerView(mRvType)
                mAdapter.setOnItemClickListener { _, _, position ->
                    mAdapter.getViewByPosition(lastPosition, R.id.mIvTypeSelected)?.setVisible(false)
                    mAdapter.getViewByPosition(position, R.id.mIvTypeSelected)?.setVisible(true)
                    lastPosition = position
                }
                mAdapter.setNewData(list)
                adapter = mAdapter
            }
            mHeaderBar.getRightView().onClick {
                if (lastPosition == -1) {
                    val makeText = Toast.makeText(this, "请选择学习心得标签", Toast.LENGTH_SHORT)
                    makeText.show()
                } else {
                    val data = Intent()
                    // Returns the tag at lastPosition under "value" and "name", the same keys that
                    // getValue and getName read.
                    data.putExtra("value", list[lastPosition].value)
                    data.putExtra("name", list[lastPosition].name)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
        }
    }
}

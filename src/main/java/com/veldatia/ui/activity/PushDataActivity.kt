/*
 * Lets a user file an application with a name, phone, text and up to six proof photos, or follow
 * and revise one already filed. On start the presenter loads the current application, and its
 * callback either shows the blank form or fills a list of status and flow-step rows. A refused
 * application can be reopened through the change link, which fetches the earlier entries back into
 * the form. Photos live in `list`, which carries a trailing add tile while it holds fewer than six
 * entries, and `datalist` mirrors the locally picked media so the picker gets them back as its
 * current selection. `submit` sends either a new application or a revision, depending on
 * `mApplyId`, and a flag blocks repeat submits until the presenter reports back.
 */
package com.veldatia.ui.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.base.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.evsarix.imageUtil.ImagePickerUitl
import com.veldatia.R
import com.veldatia.data.protocol.ImageBean
import com.veldatia.data.protocol.PartyApplyingBean
import com.veldatia.data.protocol.PushDataBean
import com.veldatia.data.protocol.PushDataChangeBean
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.PushDataPresenter
import com.veldatia.presenter.view.PushDataView
import com.veldatia.ui.adapter.PartyApplyingAdapter
import com.veldatia.ui.adapter.PushDataAdapter
import com.veldatia.util.LimitEditText

class PushDataActivity : BaseMvpActivity<PushDataPresenter>(), PushDataView, View.OnClickListener, TextWatcher {

    private lateinit var mTvLoading: TextView
    private lateinit var mLlLoading: LinearLayout
    private lateinit var mTvChange: TextView
    private lateinit var mRecyclerViewFlow: RecyclerView
    private lateinit var mBtnSubmit: Button
    private lateinit var mEtName: LimitEditText
    private lateinit var mEtPhone: EditText
    private lateinit var mEtContent: EditText
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mLlAppFlow: LinearLayout
    /**
     * Rows shown by the flow list. They are rebuilt from scratch on each status load that returns
     * an application.
     */
    private val mDataList = ArrayList<PartyApplyingBean>()
    /**
     * Stays -1 while no application exists. It is set from `t.applyId` when a status is loaded,
     * and `submit` uses it to choose between a revision and a new application.
     */
    private var mApplyId = -1
    private lateinit var mAdapter: PartyApplyingAdapter

    private lateinit var adapter: PushDataAdapter
    /**
     * Entries for the photo strip. These are remote URLs, local paths and, while there is room,
     * one add tile with no path.
     */
    private lateinit var list: MutableList<ImageBean>
    /**
     * Local media picked through the picker. It is kept in step with the local entries of `list`,
     * so deleting a photo also drops it here.
     */
    private val datalist = ArrayList<LocalMedia>()
    /**
     * Starts true, so the first submit is allowed through.
     */
    private var mHasCommintSuccess = true

    override fun getLayoutId(): Int = R.layout.activity_push_data

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent)
                .userModule(UserModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun initView() {
        val title = intent.getStringExtra("title")
        mTvLoading = findViewById(R.id.mTvLoading)
        mLlAppFlow = findViewById(R.id.mLlAppFlow)
        mTvChange = findViewById(R.id.mTvChange)
        mRecyclerViewFlow = findViewById(R.id.mRecyclerViewFlow)
        mBtnSubmit = findViewById(R.id.mBtnSubmit)
        mEtName = findViewById(R.id.mEtName)
        mLlLoading = findViewById(R.id.mLlLoading)
        mEtPhone = findViewById(R.id.mEtPhone)
        mEtContent = findViewById(R.id.mEtContent)
        mEtContent.addTextChangedListener(this)
        mRecyclerView = findViewById(R.id.mRecyclerView)
        val mTvTitle = findViewById<TextView>(R.id.mTvTitle)
        mTvTitle.text = title

        list = ArrayList()
        // The list starts with only the add tile, so a size of 1 means no photo has been chosen,
        // which `submit` checks.
        list.add(ImageBean(R.drawable.add_img_icon))
        adapter = PushDataAdapter(R.layout.push_data_item, list)
        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // Only entries with a path go to the preview. The add tile sits last, so the
                // clicked position still lines up with this list.
                val imgList = ArrayList<String>()
                for (i in list.indices) {
                    if(list[i].mImgPath!=null)
                        imgList.add(list[i].mImgPath)
                }
                if (list[position].mImgId == R.drawable.add_img_icon) {
                    // The picker limit is six minus the remote photos. For example, 2 remote and 1
                    // local photo plus the tile give 6 - (4 - 1) + 1 = 4. Request code 188 ties
                    // the result back to `onActivityResult`.
                    ImagePickerUitl.takePhoto(this@PushDataActivity, 6 - (list.size - 1) + datalist.size, 188, datalist)
                } else {
                    GlideUtils.ImageDetail(this@PushDataActivity, position, imgList)
                }
            }
        }
        adapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                if (view.id == R.id.delete) {
                    // Removes the matching local media first, so the picker will not preselect a
                    // photo that was deleted from the strip.
                    for (i in datalist.indices) {
                        if (list[position].mImgPath == datalist[i].path) {
                            datalist.removeAt(i)
                            break
                        }
                    }
                    list.removeAt(position)
                    // After a removal leaves room, the add tile is put back at the end if it is
                    // not already there.
                    if (list.size < 6 && list[adapter.data.size - 1].mImgId != R.drawable.add_img_icon) {
                        list.add(ImageBean(R.drawable.add_img_icon))
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
        mRecyclerView.layoutManager = LinearLayoutManager(this
                , LinearLayoutManager.HORIZONTAL, false)
        mRecyclerView.adapter = adapter

        mRecyclerViewFlow.layoutManager = LinearLayoutManager(this)
        mAdapter = PartyApplyingAdapter(mDataList)
        mRecyclerViewFlow.adapter = mAdapter
    }

    override fun initListener() {
        findViewById<View>(R.id.mBackbut).setOnClickListener(this)
        mBtnSubmit.setOnClickListener(this)
        mTvChange.setOnClickListener(this)
    }

    override fun initData() {
        initType()
    }

    private fun initType() {
        mPresenter.initPartyApplycation()
    }


    override fun initPartyApplyCationSuccess(t: PushDataBean) {
        Log.e("sssss", t.toString())
        mLlLoading.visibility = View.GONE
        // When neither a flow name nor a reason is present, there is no application yet, so the
        // empty form is shown instead of the flow rows.
        if (t.controlName == null && t.reason == null) {
            mLlAppFlow.visibility = View.VISIBLE
            mRecyclerViewFlow.visibility = View.GONE
        } else {
            mDataList.clear()
            mLlAppFlow.visibility = View.GONE
            mRecyclerViewFlow.visibility = View.VISIBLE
            mApplyId = t.applyId
            val status = t.controlStatus//流程状态;0审核中、1成功、2拒绝
            val controlName = t.controlName
            val reason = t.reason
            //最上显示
            val baseStatusBean = PartyApplyingBean()
            // The status drives the header text and color. Only status 2 also reveals the change
            // link and, when a reason exists, adds a second key/value pair for it.
            when (status) {
                0 -> {
                    baseStatusBean.title = "审核中"
                    baseStatusBean.titleColor = "#faab00"
                    baseStatusBean.flowKey = "待审核流程"
                    baseStatusBean.flowValue = controlName
                }
                1 -> {
                    baseStatusBean.title = "已通过"
                    baseStatusBean.titleColor = "#00db95"
                    baseStatusBean.flowKey = "恭喜您成为中国共产党正式党员!"
                }
                2 -> {
                    baseStatusBean.title = "未通过"
                    baseStatusBean.titleColor = "#e5383a"
                    baseStatusBean.flowKey = "审核未通过流程:"
                    baseStatusBean.flowValue = controlName
                    if (!reason.isNullOrEmpty()) {
                        baseStatusBean.notPassKey = "未通过原因:"
                        baseStatusBean.notPassValue = reason
                    }
                    mTvChange.visibility = View.VISIBLE
                }
            }
            // The row kinds are 0 for this header, 1 for the empty row added right after it, and 2
            // for each flow step.
            baseStatusBean.type = 0
            mDataList.add(baseStatusBean)

            val lineBaseBean = PartyApplyingBean()
            lineBaseBean.type = 1
            mDataList.add(lineBaseBean)

            val beans = t.flowInfos

            if (beans != null && beans.size > 0) {
                for (index in 0 until beans.size) {
                    val children = beans[index]
                    val childrenBean = PartyApplyingBean()
                    childrenBean.title = children.flowName
                    // A step of type 0 takes its pass marker from `flowStatus` without the red
                    // mark. Type 1 gets the red mark and pass 0. Any other type keeps only the
                    // title.
                    when (children.flowType) {
                        0 -> {
                            childrenBean.titleColor = "#666666"
                            childrenBean.hasShowPass = children.flowStatus
                            childrenBean.hasShowRed = false
                        }

                        1 -> {
                            childrenBean.titleColor = "#000000"
                            childrenBean.hasShowRed = true
                            childrenBean.hasShowPass = 0
                        }
                    }
                    childrenBean.type = 2
                    mDataList.add(childrenBean)
                }
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the result of the picker started with code 188. A null intent leaves the
        // strip unchanged.
        if (requestCode == 188) {
            if (data != null) {
                datalist.clear()
                // Walks backwards so that `removeAt` does not shift entries not yet visited.
                // Remote "http" entries stay, while local paths and the add tile are dropped.
                for (i in list.size - 1 downTo 0) {
                    if (list[i].mImgPath != null) {
                        Log.e("资源文件开头", list[i].mImgPath)
                        if (!list[i].mImgPath.startsWith("http")) {
                            list.removeAt(i)
                        }
                    } else {
                        list.removeAt(i)
                        Log.e("资源文件开头else", "hhhhhh")
                    }
                }
                // The picker's result replaces `datalist`, and the local entries removed above are
                // rebuilt from it after the kept remote ones.
                datalist.addAll(PictureSelector.obtainMultipleResult(data))
                for (i in datalist.indices) {
                    list.add(ImageBean(datalist[i].path))
                }
                // The add tile returns only while fewer than six entries are present.
                if (list.size < 6) {
                    list.add(ImageBean(R.drawable.add_img_icon))
                }
                adapter.replaceData(list)
            }
        }
    }

    override fun onClick(v: View) {
        if (!ClickHelper.isNotFastClick()) return
        when (v.id) {
            R.id.mBackbut -> finish()
            R.id.mBtnSubmit -> submit()
            R.id.mTvChange -> change()
        }
    }

    private fun change() {
        mPresenter.changePartyApplycation(mApplyId)
    }

    /**
     * Switches back to the editable form with the earlier application's values, and hides the
     * change link.
     */
    override fun changePartyApplycationSuccess(t: PushDataChangeBean) {
        mRecyclerViewFlow.visibility = View.GONE
        mLlAppFlow.visibility = View.VISIBLE
        mTvChange.visibility = View.GONE
        mEtName.setText(t.applierName)
        mEtPhone.setText(t.applierPhone)
        mEtContent.setText(t.content)
        // Splits the stored comma-joined URLs and drops trailing empty pieces. For example, "a,b,"
        // becomes ["a","b"], which gives the list 2 photos plus the add tile.
        val imgPaths = t.picUrls?.split(Regex(","))?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        list.clear()
        if (imgPaths != null) {
            for (str in imgPaths) {
                list.add(ImageBean(str))
            }
            if (list.size < 6) {
                list.add(ImageBean(R.drawable.add_img_icon))
            }
            adapter.replaceData(list)
        }
    }

    private fun submit() {
        // This flag blocks a second submit while one is in flight. It turns true again when the
        // submission succeeds or fails.
        if (!mHasCommintSuccess)
            return
        // Fields are checked in order and the first empty one stops the submit with its own
        // message. `list.size <= 1` means only the add tile remains.
        if (mEtName.text == null || mEtName.text.toString() == "") {
            Toast.makeText(this, "请填写申请人姓名", Toast.LENGTH_SHORT).show()
            return
        } else if (mEtPhone.text == null || mEtPhone.text.toString() == "") {
            Toast.makeText(this, "请填写申请人联系电话", Toast.LENGTH_SHORT).show()
            return
        } else if (mEtContent.text == null || mEtContent.text.toString() == "") {
            Toast.makeText(this, "请填写申请内容", Toast.LENGTH_SHORT).show()
            return
        } else if (list.size <= 1) {
            Toast.makeText(this, "请上传凭证", Toast.LENGTH_SHORT)
                    .show()
            return
        } else {
            mTvLoading.text = "正在提交，请耐心等待！"
            mLlLoading.visibility = View.VISIBLE
            // From here on the flag stays false until the success or error callback resets it.
            mHasCommintSuccess = false
            val pics = ArrayList<Any>()
            // An existing application ID sends the data as a revision of that application, and
            // this path builds the URL list on a new thread. Without an ID, the data goes out as a
            // new application.
            if (mApplyId != -1) {
                Thread(Runnable {
                    var max = 6
                    // Below six entries the last one is the add tile, so it is skipped. For
                    // example, 3 photos plus the tile give size 4 and max 3.
                    if (list.size < 6)
                        max = list.size - 1
                    val mList = java.util.ArrayList<String>()
                    for (j in 0 until max)
                        mList.add(list[j].mImgPath)
                    mPresenter.submitChangePartyApplycation(mEtName.text.toString(), mEtPhone.text.toString(), mEtContent.text.toString(), mList, mApplyId)
                }).start()
                return
            }
            var max = 6
            if (list.size < 6)
                max = list.size - 1
            val mList = java.util.ArrayList<String>()
            for (j in 0 until max)
                mList.add(list[j].mImgPath)
            mPresenter.submitChangePartyApplycations(mEtName.text.toString(), mEtPhone.text.toString(), mEtContent.text.toString(), mList)
            return
        }
    }

    override fun submitChangePartyApplycationSuccess(t: String) {
        Toast.makeText(this, t, Toast.LENGTH_SHORT).show()
        // Reloads the application status, so the view switches from the form to the updated flow
        // rows.
        initType()
        mHasCommintSuccess = true
        mLlLoading.visibility = View.GONE
    }

    override fun submitChangePartyApplycationError() {
        mHasCommintSuccess = true
        mLlLoading.visibility = View.GONE
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Only shows a warning when the length reaches exactly 200. No text is cut here.
        if (s.length == 200) {
            Toast.makeText(this, "字数不能超过200字", Toast.LENGTH_LONG).show()
        }
    }

}

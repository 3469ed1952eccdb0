/*
 * Lets the user write a study note with text, up to nine picked images and one tag, then hands
 * them to PublishPresenter to publish. childData backs the horizontal image list and keeps the
 * add-image marker string as its last item while fewer than nine images are held. Picker results
 * in onActivityResult and deletions in initListener both edit childData and then restore that
 * marker. The tag comes from PublishTypeActivity, which is started with the current tag and with
 * the tag list received through startForResult. The header's right button checks the text and tag,
 * drops the marker and calls publishStudyNote; onResultPublish then returns RESULT_OK and closes.
 */
package com.cydezo.ui.activity

import android.app.Activity
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.widget.Toast

import com.base.ext.onClick
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.base.utils.GlideUtils
import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.PictureSelector
import com.evsarix.imageUtil.ImagePickerUitl
import com.cydezo.R
import com.cydezo.data.protocol.Tag
import com.cydezo.injection.component.DaggerChatComponent
import com.cydezo.injection.module.ChatModule
import com.cydezo.presenter.PublishPresenter
import com.cydezo.presenter.view.PublishView
import com.cydezo.ui.adapter.PushDataAdapter
import kotlinx.android.synthetic.main.activity_publish_study_note.*

class PublishStudyNoteActivity : BaseMvpActivity<PublishPresenter>(), PublishView {
    companion object {
        /**
         * Passes the tag list under the "list" extra, which initView reads back; the result comes
         * back to the fragment's onActivityResult with the given requestCode.
         */
        fun startForResult(fragment: Fragment, requestCode: Int, tags: ArrayList<Tag>) {
            fragment.startActivityForResult(
                Intent(fragment.context, PublishStudyNoteActivity::class.java).putParcelableArrayListExtra(
                    "list", tags
                ), requestCode
            )
        }
    }

    // The "add image" button is kept in the list as the drawable id string
    private var childData: ArrayList<String> = arrayListOf(R.drawable.new_i_publish_add.toString())
    private val mAdapter by lazy { PushDataAdapter(R.layout.push_data_items, childData) }
    private var mTags = ArrayList<Tag>()
    // Maximum number of images; the marker cell is shown only while the image count is below this.
    private val selectNumber = 9
    private val REQUEST_CODE_TYPE = 100
    private var tag = ""

    override fun injectComponent() {
        DaggerChatComponent.builder().activityComponent(mActivityComponent).chatModule(ChatModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun getLayoutId(): Int = R.layout.activity_publish_study_note

    override fun initData() {

    }

    override fun initView() {
        // Tags with an empty value are dropped before they can be offered in PublishTypeActivity.
        mTags.addAll(intent.getParcelableArrayListExtra<Tag>("list").filter { it.value.isNotEmpty() })
        mRvImages.apply {
            mAdapter.bindToRecyclerView(this)
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            adapter = mAdapter
        }
    }


    override fun initListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            if (ClickHelper.isNotFastClick()) {
                // The marker is always kept last, so only the final cell opens the picker.
                if (childData[position] == R.drawable.new_i_publish_add.toString()) {
                    // Asks only for the free slots, since size minus one counts the images. For
                    // example, 3 images plus the marker is size 4, so 9 - 3 = 6 more may be
                    // picked; 188 is the request code checked in onActivityResult.
                    ImagePickerUitl.takePhoto(
                        this@PublishStudyNoteActivity,
                        selectNumber - (childData.size - 1),
                        188
                    )
                } else {
                    // The marker sits at the end, so the clicked position points to the same image
                    // in this filtered list.
                    val filter = childData.filter { it != R.drawable.new_i_publish_add.toString() }
                    GlideUtils.ImageDetail(this@PublishStudyNoteActivity, position, filter)
                }
            }
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.delete -> {
                    mAdapter.remove(position)
                    // Re-adds the marker when the list was full. For example, 9 images and no
                    // marker, minus one deleted, leaves 8 items ending in an image, so the marker
                    // is appended.
                    if (childData.size == selectNumber - 1 && childData[childData.size - 1] != R.drawable.new_i_publish_add.toString()) {
                        mAdapter.addData(R.drawable.new_i_publish_add.toString())
                    }
                }
            }
        }

        mHeaderBar.getRightView().onClick {
            val trim = mEtData.text.toString().trim()
            // Empty text or no chosen tag shows a toast and stops before anything is sent.
            if (trim.isEmpty()) {
                val makeText = Toast.makeText(this@PublishStudyNoteActivity, "发表内容不能为空哟~", Toast.LENGTH_SHORT)
                makeText.show()
                return@onClick
            }
            if (tag.isEmpty()) {
                val makeText = Toast.makeText(this@PublishStudyNoteActivity, "请选择学习心得标签", Toast.LENGTH_SHORT)
                makeText.show()
                return@onClick
            }
            // Only real image paths are sent; the builder serves only the log line below.
            val filter = childData.filter { it != R.drawable.new_i_publish_add.toString() }
            val builder = StringBuilder()
            filter.forEach {
                builder.append(it)
                builder.append("\n")
            }

            LogUtils.iTag("publish", "trim = $trim \nimages = $builder \ntag = $tag")
            showLoading()
            // The presenter reports the outcome back through onResultPublish.
            mPresenter.publishStudyNote(trim, filter, tag)
        }

        mLlType.onClick {
            // Passes the current tag value so the picker can preselect it.
            PublishTypeActivity.startForResult(mActivity, tag, mTags, REQUEST_CODE_TYPE)
        }
    }

    override fun onResultPublish(isSuccess: Boolean) {
        // Only success is acted on: a toast, RESULT_OK to the caller, then the screen closes.
        if (isSuccess) {
            val makeText = Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT)
            makeText.show()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 188 && data != null) {
            val obtainMultipleResult = PictureSelector.obtainMultipleResult(data)
            // Takes the marker off, appends the picked paths, and puts the marker back last only
            // if room remains. For example, 7 images plus 2 picked gives 9, so no marker is added.
            childData.remove(R.drawable.new_i_publish_add.toString())
            obtainMultipleResult.forEach {
                childData.add(it.path)
            }
            if (childData.size < selectNumber) {
                childData.add(R.drawable.new_i_publish_add.toString())
            }
            mAdapter.setNewData(childData)
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_TYPE && data != null) {
            // The name is shown in mTvType, while the value is what publishStudyNote receives as
            // the tag.
            val name = PublishTypeActivity.getName(data)
            val value = PublishTypeActivity.getValue(data)
            LogUtils.iTag("tags", "name = $name value = $value")
            mTvType.text = name
            tag = value
        }
    }
}

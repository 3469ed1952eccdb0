/*
 * An abstract base screen for composing a post from a text field and a horizontal strip of picked
 * images whose last tile is an add button. Tapping that tile opens the image picker with request
 * code 188. When the picker returns, onActivityResult rebuilds the strip from the picked paths and
 * puts the add tile back at the end, so both initView and onActivityResult leave it last. The send
 * button passes the image paths and the trimmed text to pushData, which subclasses implement.
 * initListener relies on views that initView assigns, so it fails if it runs first.
 */
package com.evsarix.ui.activity

import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.base.presenter.BasePresenter
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.luck.picture.lib.PictureSelector
import com.evsarix.bean.ImageBean
import com.evsarix.imageUtil.ImagePickerUitl
import com.evsarix.ui.adapter.PushDataAdapter
import com.shanwen.provider.R

abstract class PushDataActivity<T : BasePresenter<*>> : BaseMvpActivity<T>() {

    lateinit var mRecyclerView:RecyclerView
    lateinit var list:MutableList<ImageBean>
    lateinit var adapter: PushDataAdapter
    lateinit var mPushDataBtn:TextView //点击上传
    lateinit var mDataEdit:EditText   //要上传的数据内容
    var mSlectNumber = 6 //选择图片数量


    override fun getLayoutId(): Int {
        return R.layout.activity_push_data
    }

    override fun initView() {

        mRecyclerView = findViewById(R.id.mRecyclerView)
        list = mutableListOf()
        list.add(ImageBean(R.drawable.new_i_publish_add))
        adapter = PushDataAdapter(R.layout.push_data_item,list)
        // Taps on image tiles do nothing; only the trailing add tile reacts.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (ClickHelper.isNotFastClick()) {
                // The add tile is last: with two picked images the list has size 3, so only
                // position 2 opens the picker.
                if (position==list.size-1){
                    //点击加号获取照片
                    ImagePickerUitl.takePhoto(this as AppCompatActivity, 6, 188)
                }
            }
        }

        // The strip scrolls sideways and is not reversed.
        var manager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        mRecyclerView.layoutManager = manager
        mRecyclerView.adapter = adapter

        mPushDataBtn = findViewById(R.id.mPushDataBtn)

        mDataEdit = findViewById(R.id.mData)
    }

    override fun initListener() {
        mPushDataBtn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {

                // Leaves out the trailing placeholder so only picked image paths reach pushData; the
                // list itself keeps it for the next tap.
                val collect = list.subList(0, list.size-1).map {
                    it.mImgPath
                }

                pushData(collect,mDataEdit.text.toString().trim())
            }
        })
    }

    /**
     * The path list is empty when nothing was picked, and the content may be an empty string.
     */
    abstract fun pushData(list: List<String>, content: String)


    /**
     * 设置选择图片的数量
     */
    private fun setSelectNumber(number:Int){
        mSlectNumber = number
    }

    /**
     * 回调结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the picker's own result (request 188) with a selection replaces the images; a
        // cancel or another screen's result keeps them.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            val dataList = PictureSelector.obtainMultipleResult(data)
            // Clearing first means a new pick replaces earlier picks rather than adding to them;
            // picking three images leaves four entries, including the add tile.
            list.clear()
            for (index in dataList.indices){
                list.add(ImageBean(dataList[index].path))
            }
            list.add(ImageBean(R.drawable.new_i_publish_add))
            adapter.replaceData(list)
        }

    }
}

/*
 * Lets the user build an instruction from typed text, an optional voice clip and a set of target
 * units, then submits it through the presenter. Units come back as a UnitListEvent on the bus
 * after UnitListActivity is opened. Their ids are kept in unitList and their names are shown
 * joined by commas. Holding the record button drives AudioManager, and a clip is kept only if its
 * duration exceeds 1000; MediaManager plays it back, tracked by isPlaying. Once the presenter
 * reports success, submitWrittenResult clears the form and deletes the clip file.
 */
package com.valnoza.ui.fragment

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.AppManager
import com.base.ext.enable
import com.base.ext.onClick
import com.base.ext.setVisible
import com.base.ui.fragment.BaseMvpFragment
import com.base.utils.ToastUtils
import com.base.widgets.CommonDialog
import com.valnoza.R
import com.valnoza.UnitListEvent
import com.valnoza.injection.component.DaggerFXHomeComponent
import com.valnoza.injection.module.FXHomeModule
import com.valnoza.presenter.FXHomeDirectorSubmitInstructionPresenter
import com.valnoza.presenter.view.FXHomeDirectorSubmitInstructionView
import com.valnoza.ui.AudioManager
import com.valnoza.ui.DialogManager
import com.valnoza.ui.FileUtils
import com.valnoza.ui.MediaManager
import com.valnoza.ui.activity.FXHomeDirectorInstructionsActivity
import com.valnoza.ui.activity.UnitListActivity
import com.briberix.rxbus.bus.Bus
import com.briberix.rxbus.bus.registerInBus

import java.io.File

import kotlinx.android.synthetic.main.fragment_fxhomedirectorsubmitinstruction.*

import org.jetbrains.anko.support.v4.startActivity

@Route(path = "/FX_HOME/director_instruction")
class FXHomeDirectorSubmitInstructionFragment : BaseMvpFragment<FXHomeDirectorSubmitInstructionPresenter>(),FXHomeDirectorSubmitInstructionView {

    private var isPlaying = false //是否正在播放语音

    private var isRecording = false //是否正在录音
    private val mDialogManager = DialogManager(AppManager.getInstance().currentActivity() as Context)

    /**
     * Holds the deptId of each selected unit in event order; it is handed to UnitListActivity and
     * joined into a comma string on submit.
     */
    private val unitList = ArrayList<String>()

    private var mAudioManager: AudioManager = AudioManager.getInstance(FileUtils.getAppRecordDir(activity).toString())

    /**
     * Path of the kept recording; it is set when a clip is long enough and reset by delVoice.
     */
    private var filePath = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_fxhomedirectorsubmitinstruction,container,false)
    }

    override fun injectComponent() {
        DaggerFXHomeComponent.builder().activityComponent(mActivityComponent).fXHomeModule(FXHomeModule()).build().inject(this)
        mPresenter.setMView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        getData()
        initListener()
        initBus()
    }

    /**
     * Each event replaces the whole selection rather than adding to it.
     */
    private fun initBus() {
        Bus.observe<UnitListEvent>()
            .subscribe {
                unitList.clear()
                val str = StringBuilder()
                it.list.forEach {
                    unitList.add(it.deptId)
                    str.append(it.name+",")
                }
                // Removes the trailing comma, so names A and B become "A,B" instead of "A,B,".
                if (str.isNotEmpty()) {
                    str.deleteCharAt(str.lastIndex)
                }
                mTvStru.text = str.toString()
                // A unit change does not come from the edit text, so the submit button state is
                // checked again here with the same rule.
                mStruSubmit.isEnabled = isBtnEnable()
            }.registerInBus(this)
    }

    override fun onDestroyView() {
        // Drops the subscription made by initBus for this view; the next view registers again.
        Bus.unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.unregister(this)
    }

    private fun initListener() {
        // The submit button's enabled state is bound to the edit text and to isBtnEnable.
        mStruSubmit.enable(mEdStruData) { isBtnEnable() }
        mStruList.onClick {
            startActivity<FXHomeDirectorInstructionsActivity>()
        }
        mStruSubmit.onClick {
            CommonDialog.Builder(context!!)
                .setTitle("您是否确定要提交批示")
                .setPositiveButton("取消") { dialog, _ ->
                    dialog?.dismiss()
                }
                .setNegativeButton("确定") { dialog, _ ->
                    dialog?.dismiss()
                    showLoading()
                    // Joins the ids the same way as the names, so ids 12 and 34 become "12,34".
                    val builder = StringBuilder()
                    unitList.forEach {
                        builder.append(it+",")
                    }
                    if (builder.isNotEmpty()) {
                        builder.deleteCharAt(builder.lastIndex)
                    }
                    // Sends the clip path, the typed text, the id string and the displayed names
                    // together; the path is whatever filePath holds at this moment.
                    mPresenter.submitWritten(filePath,mEdStruData.text.toString(),builder.toString(),mTvStru.text.toString())
                }
                .setWith(0.77f)
                .create().show()
        }

        // Passes the current selection so the unit screen starts from it.
        mLlStru.onClick { startActivity<UnitListActivity>("unitList" to this.unitList) }

        // isRecording must be set before the thread starts, or its loop would exit at once.
        mAudioManager.setOnAudioStageListener(object : AudioManager.AudioStageListener{
            override fun wellPrepared() {
                mDialogManager.showRecordingDialog()
                isRecording = true
                mDialogManager.recording()
                Thread(mGetVoiceLevelRunnable).start()
            }
        })

        // Returning true consumes the whole gesture, so this listener also receives the UP or
        // CANCEL that ends recording.
        mIvRecorder.setOnTouchListener { _, event ->  // 手指接触屏幕的操作
            when (event.action){
                MotionEvent.ACTION_DOWN -> {
                    println("按下事件....")
                    mAudioManager.prepareAudio() }
                MotionEvent.ACTION_MOVE -> {
                    println("移动事件....")}
                MotionEvent.ACTION_CANCEL,MotionEvent.ACTION_UP ->{
                    println("取消事件....")
                    mDialogManager.dimissDialog()
                    mAudioManager.release()
                    // A duration of 1000 or less shows a toast and leaves filePath unchanged;
                    // anything longer swaps the record button for the playback row.
                    if (mAudioManager.audioDuration > 1000) {
                        filePath = mAudioManager.currentFilePath
                        println("文件路径:" + mAudioManager.currentFilePath)
                        mLlRecorder.setVisible(true)
                        mIvRecorder.setVisible(false)
                        isRecording = false
                        isPlaying = false
                        mRecorderPlay.text = "点击播放"
                    } else {
                        isRecording = false
                        ToastUtils.showShort("语音批示时间过短")
                    }
                }
            }
            true
        }

        mDelRecorder.onClick {
            CommonDialog.Builder(context!!)
                .setTitle("您是否确定要删除语音内容")
                .setPositiveButton("取消") { dialog, _ ->
                    dialog?.dismiss()
                }
                .setNegativeButton("确定") { dialog, _ ->
                    dialog?.dismiss()
                    // Playback is stopped before its file is deleted.
                    if (isPlaying) {
                        MediaManager.stop()
                    }
                    mLlRecorder.setVisible(false)
                    mIvRecorder.setVisible(true)
                    delVoice(filePath)
                }
                .setWith(0.77f)
                .create().show()

        }

        mRecorderPlay.onClick {
            if (isPlaying) {
                mRecorderPlay.text = "继续播放"
                MediaManager.pause()
            } else {
                mRecorderPlay.text = "暂停播放"
                if (MediaManager.isPause) {
                    MediaManager.resume()
                } else {
                    MediaManager.release()
                    MediaManager.playSound(filePath,
                        MediaPlayer.OnCompletionListener {
                            isPlaying = false
                            mRecorderPlay.text = "点击播放"
                        })
                }
            }
            isPlaying = !isPlaying
        }
    }

    /**
     * filePath is cleared even when no file exists, so a later submit carries no stale path.
     */
    private fun delVoice(path: String) {
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
        filePath = ""
    }

    //获取音量大小的线程
    private val mGetVoiceLevelRunnable = Runnable {
        // Polls every 100 ms and posts the level to the dialog on the UI thread; the loop ends
        // once a finished gesture sets isRecording to false.
        while (isRecording) {
            try {
                Thread.sleep(100)
                activity?.runOnUiThread { mDialogManager.updateVoiceLevel(mAudioManager.getVoiceLevel(7)) }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Stops any playback when the fragment leaves the foreground, so the label returns to its
     * start state.
     */
    override fun onPause() {
        super.onPause()
        MediaManager.stop()
        isPlaying = false
        mRecorderPlay.text = "点击播放"
    }

    /**
     * Resets the text, the unit selection and the names shown, and removes the recorded clip,
     * leaving the form ready for a new instruction.
     */
    override fun submitWrittenResult(t:String) {
        Toast.makeText(requireActivity(),"提交成功",Toast.LENGTH_SHORT).show()
        unitList.clear()
        mEdStruData.setText("")
        mTvStru.text = ""
        if (isPlaying) {
            MediaManager.stop()
        }
        mLlRecorder.setVisible(false)
        mIvRecorder.setVisible(true)
        delVoice(filePath)
    }

    /**
     * Both the unit names and the typed text must be non-empty; the voice clip is not required.
     */
    private fun isBtnEnable(): Boolean {
        if (mTvStru.text.isNullOrEmpty()) return false
        if (mEdStruData.text.toString().isEmpty()) return false
        return true
    }

    private fun initView() {
        // The newline splits the label over two lines.
        mStruList.text = "批示\n记录"
    }

    private fun getData() {

    }



}

/*
 * Shows a course's sections in a list and plays the chosen section's video in a VideoView with its
 * own controller, fullscreen toggle and watch-time reporting. initData asks the presenter for the
 * course, and getVideoDetailSuccess fills the header, loads the first section and starts it by
 * clicking the start button. While playing, mRunnable ticks once a second to refresh progress and
 * count seconds into mUploadVideoLength. upLoadTime sends that count with the chapter and content
 * ids, and uploadVideoTimeSuccess finishes the activity when the report was for leaving. The flags
 * mHasPlayVideo, mHasShowVideoController and mHasScreenOrientation are shared by the click
 * handlers, lifecycle callbacks and runnables, so any change to one path must keep them in step.
 */
package com.zenlavex.ui.activity

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.SeekBar

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ext.setVisible
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.base.utils.GlideUtils
import com.zenlavex.R
import com.zenlavex.adapter.VideoListAdapter
import com.zenlavex.data.protocol.VideoDetailsList
import com.zenlavex.data.protocol.VideoListBean
import com.zenlavex.injection.component.DaggerVideoPlayerComponent
import com.zenlavex.injection.module.VideoPlayerModule
import com.zenlavex.presenter.VideoListPresenter
import com.zenlavex.presenter.view.VideoListView

import kotlinx.android.synthetic.main.activity_video_list.*
import org.jetbrains.anko.startActivity
import org.json.JSONArray
import org.json.JSONObject

/**
 * Registered with ARouter under this path. Callers pass an "id" long extra (read in initData) and
 * an optional "shoot" boolean extra (read in initView).
 */
@Route(path = "/VideoList/VideoList")
class VideoListActivity : BaseMvpActivity<VideoListPresenter>(), VideoListView, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Created in initView; initListener registers a child-click listener on it, so initView must
     * run first.
     */
    private lateinit var mAdapter: VideoListAdapter

    override fun getLayoutId(): Int = R.layout.activity_video_list

    override fun injectComponent() {
        // Injection supplies mPresenter; setting mView afterwards lets the presenter's success
        // callbacks reach this activity.
        DaggerVideoPlayerComponent.builder().activityComponent(mActivityComponent).videoPlayerModule(VideoPlayerModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun initView() {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        val dm = resources.displayMetrics
        mHeight = dm.heightPixels
        mWidth = dm.widthPixels
        // Keeps the player container's portrait height so leaving fullscreen can restore it.
        mParentHeight = (mRlParent.layoutParams as LinearLayout.LayoutParams).height
        // When true, each loaded section resumes from its saved lasttime through mShoot.
        mHasShoot = intent.getBooleanExtra("shoot", false)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = VideoListAdapter(R.layout.item_activity_video_list, mDataList)
        mRecyclerView.adapter = mAdapter
        // Placeholder only; setProgress replaces it with the duration in milliseconds on the first
        // tick.
        mSbVideo.max = 100
        // setProgress does nothing until mVideoLength is above zero, so the duration must come
        // from here.
        mVideoView.setOnPreparedListener {
            Log.e("VideoView", "setOnPreparedListener")
            mVideoLength = mVideoView.duration
            mSelectProgress.setVisible(false)
        }
        mVideoView.setOnCompletionListener {
            playOver()
        }
        // Stops playback, then after one second resumes and seeks to the last recorded position.
        // Returning true marks the error as handled, so the completion listener and playOver are
        // not triggered.
        mVideoView.setOnErrorListener { _, i, i1 ->
            Log.e("VideoView", "onError $mCurrentPosition, i =$i, i1 = $i1")
            mVideoView.stopPlayback()
            mVideoView.postDelayed({
                mVideoView.resume()
                mVideoView.seekTo(mCurrentPosition)
                mVideoView.start()
                Log.e("VideoView", "onError $mCurrentPosition")
            }, 1000)
            true
        }
    }

    override fun initData() {
        mPresenter.getVideoDetail(intent.getLongExtra("id", 0))
    }

    override fun initListener() {
        mIvBack.setOnClickListener(this)
        mIvStartVideo.setOnClickListener(this)
        mRlParent.setOnClickListener(this)
        // Consumes every touch, so the bar only displays progress and cannot be dragged.
        mSbVideo.setOnTouchListener { _, _ -> true }
        mIvZoomView.setOnClickListener(this)
        mAdapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.mTvCourseware -> {
                    startActivity<CourseWareActivity>("fileUrl" to mDataList[i].appFileUrl, "page" to mDataList[i].page)
                }
                R.id.mIvImage -> {
                    val coverUrl = mDataList[i].coverUrl
                    GlideUtils.loadUrlImage(this@VideoListActivity, coverUrl, mIvCoverImage)
                    // Tapping the section that is already loaded just toggles play and pause
                    // through the start button.
                    if (mVideoUrl == mDataList[i].videoUrl) {
                        mIvStartVideo.performClick()
                        return@setOnItemChildClickListener
                    }
                    if (mDataList[i].play) {
                        return@setOnItemChildClickListener
                    }
                    val jsonArray = JSONArray()
                    val obj = JSONObject()
                    obj.put("type", 4)
                    obj.put("length", mUploadVideoLength)
                    obj.put("chapterId", mChapterId)
                    obj.put("contentId", mContentId)
                    jsonArray.put(obj)
                    Log.e("视频", obj.toString())
                    // Must run before the counter is reset and mChapterId changes; otherwise the
                    // seconds watched would be lost or credited to the new section.
                    upLoadTime(false)
                    mSelectProgress.setVisible(true)
                    mUploadVideoLength = 0
                    mChapterId = mDataList[i].id
                    mTvName.text = "${mDataList[i].lecturer}"
                    mTvTitle.text = "${mDataList[i].sectionName}"
                    // The section's videoUrl must be non-null here; the !! throws otherwise.
                    mVideoUrl = mDataList[i].videoUrl!!
                    mVideoView.setVideoURI(Uri.parse(mVideoUrl))
                    // Clearing mHasPlayVideo makes performClick take the start branch. One second
                    // later mShoot is set to lasttime / video_length, for example 30 / 120 = 0.25,
                    // which setProgress turns into a seek to a quarter of the duration.
                    mVideoView.postDelayed(Runnable {
                        mHasPlayVideo = false
                        mIvStartVideo.performClick()
                        mVideoView.postDelayed({
                            if (mHasShoot) {
                                val lasttime = mDataList[i].lasttime
                                if (lasttime != null) {
                                    val parseDouble = lasttime.toDouble()
                                    mShoot = parseDouble / mDataList[i].video_length
                                }
                            }
                        }, 1000)
                    }, 500)
                }
            }
        }
    }

    private var mVideoUrl = ""
    private val mDataList = ArrayList<VideoDetailsList>()

    override fun getVideoDetailSuccess(t: VideoListBean) {
        t.courseDO?.let {
            mTvTitle.text = "${it.courseName}"
            mTvDetail.text = "${it.courseBrief}"
            mTvClassify.text = "${it.classTypeName}"
            mContentId = it.id
            // Only the first section is loaded; an empty list loads none.
            t.sectionCourseDOList?.takeIf { it.isNotEmpty() }?.let { it1 ->
                mVideoUrl = "${it1[0].videoUrl}"
                mTvName.text = "${it1[0].lecturer}"
                mVideoView.setVideoURI(Uri.parse(mVideoUrl))
                // Same resume rule as a section switch; the ratio is applied on the first progress
                // tick.
                if (mHasShoot) {
                    val lasttime = it1[0].lasttime
                    if (lasttime != null) {
                        val parseDouble = lasttime.toDouble()
                        mShoot = parseDouble / it1[0].video_length
                    }
                }
                GlideUtils.loadUrlImage(this, it.coverUrl, mIvCoverImage)
                // The cover is loaded but hidden; playOver shows it again when the video ends.
                mIvCoverImage.setVisible(false)
                mChapterId = it1[0].id
                // This click runs while mDataList is still empty, so its loop marks nothing as
                // playing; that is why the first item is flagged explicitly after addAll.
                mIvStartVideo.performClick()
                mDataList.addAll(it1)
                mDataList[0].play = true
            }
            // Runs even when the section list is null or empty, so the adapter always refreshes
            // once the course header is shown.
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * True while the video is meant to be playing; each start-button click flips it.
     */
    private var mHasPlayVideo = false
    private var mChapterId = 0
    private var mContentId = 0
    private var mHeight = 0
    private var mParentHeight = 0
    private var mWidth = 0
    /**
     * Flipped by taps on the player. When true, a tap shows the controls, and
     * mCloseVideoControllerRunnable only hides them while it is false.
     */
    private var mHasShowVideoController = false
    private val mHandler = Handler()
    private var mVideoLength = 0
    /**
     * Last nonzero playback position in milliseconds, used to restore playback after an error or
     * after onPause.
     */
    private var mCurrentPosition = 0
    private var mHasShoot = false
    /**
     * Fraction of the duration to jump to on the next tick; 0.0 means no pending jump.
     */
    private var mShoot = 0.toDouble()

    override fun onClick(view: View?) {
        if (view != null) {
            //双次点击禁用
            if (!ClickHelper.isNotFastClick()) {
                return
            }
            when (view.id) {
                R.id.mIvBack -> {
                    // Outside fullscreen, the back icon reports watch time with hasFinish true, so
                    // the activity closes once the upload succeeds.
                    if (mHasScreenOrientation) {
                        mRecyclerView.visibility = View.VISIBLE
                        mLlDetails.visibility = View.VISIBLE
                        val layoutParams = mRlParent.layoutParams as LinearLayout.LayoutParams
                        layoutParams.height = mParentHeight
                        mRlParent.layoutParams = layoutParams
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                        mIvZoomView.setImageResource(R.drawable.zoom_video)
                        mHasScreenOrientation = false
                    } else {
                        upLoadTime(true)
                    }
                }
                R.id.mIvStartVideo -> {
                    // Pause branch: stops the ticker so no more seconds are counted and the
                    // progress text freezes.
                    if (mHasPlayVideo) {
                        for (i in 0 until mDataList.size) {
                            mDataList[i].play = mVideoUrl == mDataList[i].videoUrl
                        }
                        mAdapter.notifyDataSetChanged()
                        mVideoView.pause()
                        mHandler.removeCallbacks(mRunnable)
                        mIvStartVideo.setImageResource(R.drawable.start_video_white)
                        mHasShowVideoController = true
                    } else {
                        mIvCoverImage.setVisible(false)
                        for (i in 0 until mDataList.size) {
                            mDataList[i].play = mVideoUrl == mDataList[i].videoUrl
                        }
                        mAdapter.notifyDataSetChanged()
                        mVideoView.start()
                        mIvStartVideo.visibility = View.GONE
                        // Removing before posting keeps a single ticker; two would count each
                        // second twice.
                        mHandler.removeCallbacks(mRunnable)
                        mHandler.post(mRunnable)
                        mIvStartVideo.setImageResource(R.drawable.pause_video_white)
                        // Two seconds after starting, the full controller is swapped for the thin
                        // progress bar.
                        mVideoView.postDelayed({
                            mLlVideoController.visibility = View.GONE
                            mProgressBar.visibility = View.VISIBLE
                            mHasShowVideoController = false
                        }, 2000)
                    }
                    mHasPlayVideo = !mHasPlayVideo
                }
                R.id.mRlParent -> {
                    if (mHasShowVideoController) {
                        mLlVideoController.visibility = View.VISIBLE
                        mIvStartVideo.visibility = View.VISIBLE
                        mProgressBar.visibility = View.GONE
                        if (mHasPlayVideo) {
                            // Controls shown during playback hide themselves after two seconds;
                            // while paused they stay.
                            mHandler.postDelayed(mCloseVideoControllerRunnable, 2000)
                        }
                    } else {
                        mLlVideoController.visibility = View.GONE
                        mIvStartVideo.visibility = View.GONE
                        mProgressBar.visibility = View.VISIBLE
                    }
                    mHasShowVideoController = !mHasShowVideoController
                }
                R.id.mIvZoomView -> {
                    if (mHasScreenOrientation) {
                        mRecyclerView.visibility = View.VISIBLE
                        mLlDetails.visibility = View.VISIBLE
                        val layoutParams = mRlParent.layoutParams as LinearLayout.LayoutParams
                        layoutParams.height = mParentHeight
                        mRlParent.layoutParams = layoutParams
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                        mIvZoomView.setImageResource(R.drawable.zoom_video)
                    } else {
                        val layoutParams = mRlParent.layoutParams as LinearLayout.LayoutParams
                        // Uses the portrait screen width as the container's height, because that
                        // width becomes the screen height in landscape. For example, on a
                        // 1080×1920 screen the container becomes 1080 tall.
                        layoutParams.height = mWidth
                        mRlParent.layoutParams = layoutParams
                        mRecyclerView.visibility = View.GONE
                        mLlDetails.visibility = View.GONE
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        mIvZoomView.setImageResource(R.drawable.restore_video)
                    }
                    mHasScreenOrientation = !mHasScreenOrientation
                }
            }
        }

    }

    private var mHasScreenOrientation = false
    private var mHasOnPause = false

    override fun onPause() {
        super.onPause()
        // Tells onResume to restart playback; the first onResume after creation skips that because
        // this is still false.
        mHasOnPause = true
        if (mVideoView != null) {
            mVideoView.pause()
            mHandler.removeCallbacks(mRunnable)
            mHasPlayVideo = false
            mHasShowVideoController = true
            mLlVideoController.visibility = View.VISIBLE
            mProgressBar.visibility = View.GONE
            mIvStartVideo.setImageResource(R.drawable.start_video_white)
            mIvStartVideo.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        if (mHasOnPause) {
            if (mVideoView != null) {
                // Reopens the video and seeks to the saved position, because the VideoView may
                // lose its place while paused.
                mVideoView.resume()
                mVideoView.seekTo(mCurrentPosition)
                mIvStartVideo.setImageResource(R.drawable.pause_video_white)
                mVideoView.start()
                mHasShowVideoController = false
                mHasPlayVideo = true
                // Restarts the once-a-second ticker and schedules the controls to hide, matching
                // the playing state set above.
                mHandler.postDelayed(mRunnable, 100)
                mHandler.postDelayed(mCloseVideoControllerRunnable, 2000)
            }
            mHasOnPause = false
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back key follows the same rule as the back icon: leave fullscreen first, otherwise
        // upload time and let the success callback finish. It returns without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mHasScreenOrientation) {
                mRecyclerView.visibility = View.VISIBLE
                mLlDetails.visibility = View.VISIBLE
                val layoutParams = mRlParent.layoutParams as LinearLayout.LayoutParams
                layoutParams.height = mParentHeight
                mRlParent.layoutParams = layoutParams
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                mIvZoomView.setImageResource(R.drawable.zoom_video)
                mHasScreenOrientation = false
            } else {
                upLoadTime(true)
            }
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun playOver() {
        // Reports the seconds watched, then stops the ticker so no more are counted after the end.
        upLoadTime(false)
        mHandler.removeCallbacks(mRunnable)
        mHasShowVideoController = true
        mLlVideoController.visibility = View.VISIBLE
        mProgressBar.visibility = View.GONE
        mHasPlayVideo = false
        mIvStartVideo.setImageResource(R.drawable.start_video_white)
        mIvStartVideo.visibility = View.VISIBLE
        // mSbVideo.max was set to mVideoLength by setProgress, so this fills the bar; both halves
        // of the time text show the full duration.
        mSbVideo.progress = mVideoLength
        mTvTime.text = "${timeParse(mVideoLength.toLong())}/${timeParse(mVideoLength.toLong())}"
        mIvCoverImage.setVisible(true)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Progress is in milliseconds, because setProgress sets max to the duration.
            mVideoView.seekTo(progress)
            mTvTime.text = "${timeParse(mVideoView.currentPosition.toLong())}/${timeParse(mVideoLength.toLong())}"
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Stops the ticker and cancels any pending auto-hide while the user drags.
        mHasShowVideoController = true
        mHandler.removeCallbacks(mRunnable)
        mHandler.removeCallbacks(mCloseVideoControllerRunnable)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Restarts the ticker only if the video is still playing, then schedules the controls to
        // hide after two seconds.
        if (mVideoView.isPlaying) {
            mHandler.post(mRunnable)
        }
        mHasShowVideoController = false
        mHandler.postDelayed(mCloseVideoControllerRunnable, 2000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes hasFinish false, so a successful upload here does not call finish on an activity
        // already being destroyed.
        upLoadTime(false)
    }

    /**
     * Each run refreshes progress and adds one to mUploadVideoLength, so the count is in ticks of
     * about a second. It reposts itself and stops only through removeCallbacks.
     */
    private val mRunnable = object : Runnable {
        override fun run() {
            setProgress()
            mUploadVideoLength++
            Log.e("VideoView", "mUploadVideoLength = $mUploadVideoLength")
            mHandler.postDelayed(this, 1000) //每秒刷新一次
        }
    }

    private val mCloseVideoControllerRunnable = object : Runnable {
        override fun run() {
            // Hides the controls only if nothing marked them as held since it was posted, then
            // records that they are hidden.
            if (!mHasShowVideoController) {
                mLlVideoController.visibility = View.GONE
                mIvStartVideo.visibility = View.GONE
                mProgressBar.visibility = View.VISIBLE
                mHasShowVideoController = !mHasShowVideoController
            }
        }
    }

    /**
     * Seconds counted for the current section. It is reset only when another section is chosen;
     * upLoadTime does not reset it, so each upload carries the running total since that switch.
     */
    internal var mUploadVideoLength: Long = 0

    /**
     * Wraps one object with type, length, chapterId and contentId in a JSON array, then calls the
     * presenter on a new thread. hasFinish is passed along unchanged.
     */
    internal fun upLoadTime(hasFinish: Boolean) {
        val jsonArray = JSONArray()
        val obj = JSONObject()
        obj.put("type", 4)
        obj.put("length", mUploadVideoLength)
        obj.put("chapterId", mChapterId)
        obj.put("contentId", mContentId)
        jsonArray.put(obj)
        Log.e("视频", jsonArray.toString())
        Thread(Runnable {
            mPresenter.uploadVideoTime(jsonArray.toString(), hasFinish)
        }).start()
    }

    override fun uploadVideoTimeSuccess(t: String, hasFinish: Boolean) {
        Log.e("回传视频成功", t)
        // Only uploads started for leaving (back icon or back key) close the screen.
        if (hasFinish) {
            finish()
        }
    }

    private fun setProgress() {
        if (mVideoLength > 0) {
            // A zero position is not stored, so a restart from 0 after an error does not overwrite
            // the restore point.
            if (mVideoView.currentPosition != 0) {
                Log.e("VideoView", "mCurrentPosition ${mVideoView.currentPosition}")
                mCurrentPosition = mVideoView.currentPosition
            }
            // Applies a pending resume once, then clears it. For example, 0.25 with a 200000 ms
            // duration seeks to 50000 ms.
            if (mShoot != 0.toDouble()) {
                mVideoView.seekTo((mShoot * mVideoLength).toInt())
                mShoot = 0.toDouble()
            }
            mTvTime.text = "${timeParse(mVideoView.currentPosition.toLong())}/${timeParse(mVideoLength.toLong())}"
            // Bar maxima are reset to the duration each tick, so progress values are plain
            // milliseconds.
            mSbVideo.max = mVideoLength
            mProgressBar.max = mVideoLength
            mProgressBar.progress = mVideoView.currentPosition
            mSbVideo.progress = mVideoView.currentPosition
        }
    }

    private fun timeParse(duration: Long): String {
        // Rounds milliseconds to the nearest whole second, then splits that into minutes and
        // seconds. For example, 125600 ms rounds to 126 s, giving "02:06". Minutes are not capped
        // at 59, so 3725000 ms gives "62:05".
        val minute = Math.round(duration / 1000.0) / 60
        val second = Math.round(duration / 1000.0) % 60
        var time = ""
        if (minute < 10) {
            time += "0"
        }
        time += "$minute:"
        if (second < 10) {
            time += "0"
        }
        time += second
        return time
    }
}

/*
 * Plays a video from the intent's "url" in a VideoView, with a seek bar, an elapsed/total time
 * label, play/pause and replay buttons, and a portrait/landscape toggle. While the video plays, a
 * Handler re-posts mRunnable every second, which updates progress through setPb and adds one to
 * mUploadVideoLength. The flags mHasStartVideo, mHasShowController and mHasAgainStart hold the
 * play and controller state, and onClick, playEnd and onPause flip them together with the views.
 * On back, from the key or the header, a non-zero content id sends the watched seconds through the
 * presenter, and the activity finishes only in uploadVideoTimeSuccess; id 0 finishes at once.
 */
package com.zenlavex.ui.activity

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.zenlavex.R
import com.zenlavex.injection.component.DaggerVideoPlayerComponent
import com.zenlavex.injection.module.VideoPlayerModule
import com.zenlavex.presenter.VideoPlayerPresenter
import com.zenlavex.presenter.view.VideoPlayerView

import kotlinx.android.synthetic.main.activity_video_play.*

import org.json.JSONArray
import org.json.JSONObject

import kotlin.math.roundToLong

@Route(path = "/VideoPlayer/VideoPlayer")
class VideoPlayActivity : BaseMvpActivity<VideoPlayerPresenter>(), VideoPlayerView, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Counts ticks of mRunnable, so roughly the seconds the ticker has run; nothing here resets it
     * on replay or seek.
     */
    internal var mUploadVideoLength: Long = 0
    /**
     * Taken from the "id" extra with default 0, and 0 means no watch time is uploaded on exit.
     */
    internal var mContentId: Int = 0
    internal var mHasScreenOrientation: Boolean = false
    /**
     * True means playback is wanted: a play-button click then pauses, and onPrepared starts the
     * ticker only while it is true.
     */
    internal var mHasStartVideo = true
    internal var mHasShowController: Boolean = false
    internal var mHasPlaying = true
    /**
     * Last non-zero position seen by setPb; the error handler seeks back to it.
     */
    internal var mCurrentPosition: Int = 0
    internal var mHasAgainStart: Boolean = false
    /**
     * Duration in ms, 0 until the player is prepared, and setPb does nothing while it is 0.
     */
    internal var mVideoLength: Int = 0
    private val mHandler = Handler()
    // Refreshes the progress once a second and counts the watched seconds
    private val mRunnable = object : Runnable {
        override fun run() {
            setPb()
            mUploadVideoLength++
            mHandler.postDelayed(this, 1000)
        }
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_play
    }

    override fun injectComponent() {
        DaggerVideoPlayerComponent.builder().activityComponent(mActivityComponent)
                .videoPlayerModule(VideoPlayerModule()).build().inject(this)
        // Must follow inject(), because mPresenter is only set by the injection.
        mPresenter.setMView(this)
    }

    override fun initView() {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        val intent = intent
        mContentId = intent.getIntExtra("id", 0)
        val url = intent.getStringExtra("url")
        mHeaderBar.setTitle(intent.getStringExtra("title"))
        mVideoView.start()
        // Placeholder range; setPb replaces it with the duration in ms, so after preparation
        // progress and seeks are in ms.
        mSbVideo.max = 100
        mVideoView.setOnPreparedListener {
            mVideoLength = mVideoView.duration
            // Removing before posting keeps one ticker chain, so a second prepare does not double
            // the second count.
            mHandler.removeCallbacks(mRunnable)
            if (mHasStartVideo) {
                mHandler.post(mRunnable)
            }
        }
        mVideoView.setOnCompletionListener { playEnd() }
        // On a playback error, restart from the last known position after a second
        mVideoView.setOnErrorListener { mediaPlayer, i, i1 ->
            Log.e("VideoView", "onError " + mCurrentPosition + ", i =" + i + ", i1 = " + i1)
            mVideoView.stopPlayback()
            mVideoView.postDelayed(object : Runnable {
                override fun run() {
                    mVideoView.resume()
                    mVideoView.seekTo(mCurrentPosition)
                    mVideoView.start()
                    Log.e("VideoView", "onError $mCurrentPosition")
                }
            }, 1000)
            // Returning true marks the error handled, so VideoView does not also call the
            // completion listener and playEnd.
            true
        }
        mVideoView.setVideoURI(Uri.parse(url))
    }

    override fun initListener() {
        mRlParent.setOnClickListener(this)
        mLlController.setOnClickListener(this)
        mIvSelect.setOnClickListener(this)
        mIvStart.setOnClickListener(this)
        mIvStartVideo.setOnClickListener(this)
        mSbVideo.setOnSeekBarChangeListener(this)
        mHeaderBar.leftView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Same exit rule as onKeyDown.
                if (mContentId == 0){
                    finish()
                }else{
                    upLoadVideoTime()
                }
            }
        })
    }

    /**
     * Stops the ticker and rewinds to 0 with the controller and replay icon shown; mHasStartVideo
     * false makes the next play click take the start branch, and mHasAgainStart keeps the replay
     * icon visible on later taps.
     */
    private fun playEnd() {
        mHandler.removeCallbacks(mRunnable)
        mHasPlaying = false
        mHasStartVideo = false
        mHasShowController = true
        mLlController.visibility = View.VISIBLE
        mIvStartVideo.visibility = View.VISIBLE
        mVideoView.seekTo(0)
        mSbVideo.progress = 0
        mIvStart.setImageResource(R.drawable.start_vidoe)
        mIvStartVideo.setImageResource(R.drawable.again_start_video)
        mHasAgainStart = true
    }

    override fun onPause() {
        super.onPause()
        if (mVideoView != null) {
            mHandler.removeCallbacks(mRunnable)
            mVideoView.pause()
            mIvStart.setImageResource(R.drawable.start_vidoe)
            mHasStartVideo = false
        }
    }

    fun setPb() {
        mHasPlaying = true
        if (mVideoLength > 0) {
            // A position of 0 is not stored, so a restart after an error keeps the last real
            // position to seek back to.
            if (mVideoView.currentPosition != 0) {
                Log.e("VideoView", "mCurrentPosition " + mVideoView.currentPosition)
                mCurrentPosition = mVideoView.currentPosition
            }
            // Example: position 65000 and length 185000 give "01:05/03:05".
            val currentTime = timeParse(mVideoView.currentPosition.toLong()) + "/" + timeParse(mVideoLength.toLong())
            mTvTime.text = currentTime
            mSbVideo.max = mVideoLength
            mSbVideo.progress = mVideoView.currentPosition
        }
    }

    /**
     * Rounds ms to the nearest second and formats mm:ss without capping minutes: 59600 gives 60 s,
     * so "01:00", and 3725000 gives 3725 s, so "62:05".
     */
    fun timeParse(duration: Long): String {
        var s: String
        val totalSeconds = (duration / 1000.0).roundToLong()
        val minute = totalSeconds / 60
        val second = totalSeconds % 60
        s = ""
        if (minute < 10) {
            s += "0"
        }
        s += minute.toString() + ":"
        if (second < 10) {
            s += "0"
        }
        s += second
        return s
    }

    override fun onClick(view: View) {
        // Clicks that come too close together are dropped by ClickHelper.
        if (ClickHelper.isNotFastClick()) {
            when (view.id) {
                R.id.mRlParent -> {
                    // A tap hides a shown controller, or shows it and schedules an auto-hide after
                    // 5 s; the flag is flipped after the branch, and the delayed runnable flips it
                    // back itself only if it still sees the controller as shown.
                    if (mHasShowController) {
                        mIvStartVideo.visibility = View.GONE
                        mLlController.visibility = View.GONE
                    } else {
                        if (mHasAgainStart){
                            mIvStartVideo.visibility = View.VISIBLE
                        }else{
                            mIvStartVideo.visibility = View.GONE
                        }
                        mLlController.visibility = View.VISIBLE
                        mLlController.postDelayed(object : Runnable {
                            override fun run() {
                                if (mHasShowController) {
                                    mIvStartVideo.visibility = View.GONE
                                    mLlController.visibility = View.GONE
                                    mHasShowController = !mHasShowController
                                }
                            }
                        }, 5000)
                    }
                    mHasShowController = !mHasShowController
                }
                R.id.mIvSelect -> {
                    // Portrait shows the header bar and landscape hides it; the flag flips after
                    // the orientation request.
                    if (mHasScreenOrientation) {
                        mHeaderBar.visibility = View.VISIBLE
                        mLlController.setBackgroundColor(Color.parseColor("#80FFFFFF"))
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    } else {
                        mHeaderBar.visibility = View.GONE
                        mLlController.setBackgroundColor(Color.parseColor("#80FFFFFF"))
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    }
                    mHasScreenOrientation = !mHasScreenOrientation
                }
                R.id.mIvStart, R.id.mIvStartVideo -> {
                    if (mHasStartVideo) {
                        // If the player cannot pause, nothing changes here, but mHasStartVideo is
                        // still flipped below.
                        if (mVideoView.canPause()) {
                            mVideoView.pause()
                            mIvStart.setImageResource(R.drawable.start_vidoe)
                            mHandler.removeCallbacks(mRunnable)
                        }
                    } else {
                        mVideoView.start()
                        mIvStart.setImageResource(R.drawable.pause_video)
                        mIvStartVideo.visibility = View.GONE
                        mLlController.visibility = View.GONE
                        // Leaving the replay state stops the parent tap from showing the replay
                        // icon again.
                        if (mHasAgainStart) {
                            mHasAgainStart = false
                        }
                        // Removing first keeps one ticker chain running when playback starts
                        // again.
                        mHandler.removeCallbacks(mRunnable)
                        mHandler.post(mRunnable)
                    }
                    mHasStartVideo = !mHasStartVideo
                }
            }
        }
    }

    /**
     * Stops the ticker and sends one JSON object in an array; for example 42 ticks on content 7
     * give [{"type":4,"length":42,"contentId":7}]. Finishing waits for uploadVideoTimeSuccess.
     */
    fun upLoadVideoTime() {
        mHasPlaying = false
        try {
            mHandler.removeCallbacks(mRunnable)
            val array = JSONArray()
            val `object` = JSONObject()
            `object`.put("type", 4)
            `object`.put("length", mUploadVideoLength)
            `object`.put("contentId", mContentId)
            array.put(`object`)
            mPresenter.uploadVideoTime(array.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mContentId == 0){
                finish()
            }else{
                upLoadVideoTime()
            }
            // super is skipped for back, so the default back handling does not run and exit goes
            // only through the branches above.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun uploadVideoTimeSuccess(t: String) {
        // Reached after the presenter reports a successful upload, which ends the exit that
        // upLoadVideoTime began.
        finish()
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only drags move the video; the programmatic updates from setPb come in with fromUser
        // false.
        if (fromUser) {
            mVideoView.seekTo(progress)
            val currentTime = timeParse(mVideoView.currentPosition.toLong()) + "/" + timeParse(mVideoLength.toLong())
            mTvTime.text = currentTime
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Stops the ticker while dragging so setPb does not move the thumb under the finger.
        mHandler.removeCallbacks(mRunnable)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Restarts the ticker only when the player is running, so a paused video stays without
        // ticks.
        if (mVideoView.isPlaying) {
            mHandler.post(mRunnable)
        }
    }

}

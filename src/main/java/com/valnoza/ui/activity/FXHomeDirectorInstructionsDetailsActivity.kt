/*
 * Shows one Written passed in the launching intent and lets the user play its voice recording
 * through MediaManager. The isPlaying flag and MediaManager's own pause flag together decide
 * whether a tap pauses, resumes or restarts playback. The button label is kept in step with that
 * state. Playback is stopped when the activity pauses or stops.
 */
package com.valnoza.ui.activity

import android.media.MediaPlayer

import com.base.ext.onClick
import com.base.ext.setVisible
import com.base.ui.activity.BaseMvpActivity
import com.valnoza.R
import com.valnoza.data.protocol.Written
import com.valnoza.injection.component.DaggerFXHomeComponent
import com.valnoza.injection.module.FXHomeModule
import com.valnoza.presenter.FXHomeDirectorInstructionsDetailsPresenter
import com.valnoza.presenter.view.FXHomeDirectorInstructionsDetailsView
import com.valnoza.ui.MediaManager

import kotlinx.android.synthetic.main.activity_fxhomedirectorinstructionsdetails.*

class FXHomeDirectorInstructionsDetailsActivity :
    BaseMvpActivity<FXHomeDirectorInstructionsDetailsPresenter>(),
    FXHomeDirectorInstructionsDetailsView {
    // Tracks whether this screen treats the recording as playing. It flips after every accepted
    // tap and is cleared by playback completion and by onPause.
    private var isPlaying: Boolean = false
    // The recording location, copied from the item in initData. When it is null or empty, the play
    // button does nothing.
    var path: String? = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_fxhomedirectorinstructionsdetails
    }

    override fun injectComponent() {
        DaggerFXHomeComponent.builder().activityComponent(mActivityComponent)
            .fXHomeModule(FXHomeModule()).build().inject(this)
        // Points the presenter back at this activity after injection so that its results reach
        // this view.
        mPresenter.mView = this
    }

    override fun initData() {
        // The caller must put a Written under "item"; if the extra is missing, this cast throws.
        val item = intent.getSerializableExtra("item") as Written
        mTvContent.text = item.content
        mTvName.text = item.unitNames
        mTvTime.text = item.createTime
        // The recorder row is shown only when the item has a non-empty voiceUrl.
        mLlRecorder.setVisible(item.voiceUrl.isNullOrEmpty().not())
        path = item.voiceUrl
    }

    override fun initView() {
    }

    override fun onStop() {
        super.onStop()
        if (isPlaying) {
            MediaManager.stop()
            mRecorderPlay.text = "点击播放"
        }
    }

    override fun onPause() {
        super.onPause()
        if (isPlaying) {
            MediaManager.stop()
            isPlaying = false
            mRecorderPlay.text = "点击播放"
        }
    }

    override fun initListener() {
        mLlRecorder.onClick {

        }
        mRecorderPlay.onClick {
            if (path.isNullOrEmpty()) return@onClick
            // Traced from idle: the first tap starts playback and sets isPlaying true. The second
            // tap pauses and sets it false. The third tap finds MediaManager.isPause set and
            // resumes instead of restarting.
            if (isPlaying) {
                //当前为播放状态
                mRecorderPlay.text = "继续播放"
                MediaManager.pause()
            } else {
                mRecorderPlay.text = "暂停播放"
                if (MediaManager.isPause) {
                    MediaManager.resume()
                } else {
                    // Releases any earlier player before starting this recording from the
                    // beginning.
                    MediaManager.release()
                    MediaManager.playSound(path, MediaPlayer.OnCompletionListener {
                        // On completion, the flag and label are reset so the next tap starts
                        // playback again.
                        isPlaying = false
                        mRecorderPlay.text = "点击播放"
                    })
                }
            }
            // Runs after both branches, once the label and player calls above are done.
            isPlaying = !isPlaying
        }
    }
}

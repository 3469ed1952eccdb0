package com.valnoza.ui

import android.media.MediaPlayer

/**
 * 语音播放: one player shared by the instruction screens. playSound starts a file path or URL
 * from the beginning; pause/resume keep the position; stop ends playback.
 */
object MediaManager {

    private var mPlayer: MediaPlayer? = null

    /** true after pause() until resume(), stop() or a new playSound(). */
    var isPause = false
        private set

    fun playSound(path: String?, onCompletionListener: MediaPlayer.OnCompletionListener) {
        val player = mPlayer ?: MediaPlayer().also { mPlayer = it }
        isPause = false
        try {
            player.reset()
            player.setOnErrorListener { mp, _, _ ->
                mp.reset()
                false
            }
            player.setOnCompletionListener(onCompletionListener)
            player.setOnPreparedListener { it.start() }
            player.setDataSource(path)
            player.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun pause() {
        mPlayer?.let {
            if (it.isPlaying) {
                it.pause()
                isPause = true
            }
        }
    }

    fun resume() {
        mPlayer?.let {
            if (isPause) {
                it.start()
                isPause = false
            }
        }
    }

    fun stop() {
        mPlayer?.reset()
        isPause = false
    }

    fun release() {
        mPlayer?.release()
        mPlayer = null
        isPause = false
    }
}

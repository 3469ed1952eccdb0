package com.valnoza.ui

import android.media.MediaRecorder
import android.os.SystemClock
import java.io.File
import java.util.UUID

/**
 * 录音: one recorder writing AMR files into the folder given to getInstance. prepareAudio starts a
 * new file and tells the listener once recording runs; release stops it and sets audioDuration.
 */
class AudioManager private constructor(private val mDir: String) {

    interface AudioStageListener {
        fun wellPrepared()
    }

    private var mMediaRecorder: MediaRecorder? = null
    private var mListener: AudioStageListener? = null
    private var isPrepared = false
    private var startTime = 0L

    /** The file of the last recording started. */
    var currentFilePath: String = ""
        private set

    /** Length in ms of the last recording, set by release(). */
    var audioDuration = 0L
        private set

    fun setOnAudioStageListener(listener: AudioStageListener) {
        mListener = listener
    }

    fun prepareAudio() {
        try {
            isPrepared = false
            val dir = File(mDir)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val file = File(dir, UUID.randomUUID().toString() + ".amr")
            currentFilePath = file.absolutePath
            val recorder = MediaRecorder()
            mMediaRecorder = recorder
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            recorder.setOutputFile(file.absolutePath)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            recorder.prepare()
            recorder.start()
            startTime = SystemClock.elapsedRealtime()
            isPrepared = true
            mListener?.wellPrepared()
        } catch (e: Exception) {
            e.printStackTrace()
            isPrepared = false
            mMediaRecorder?.release()
            mMediaRecorder = null
            if (currentFilePath.isNotEmpty()) {
                File(currentFilePath).delete()
            }
            currentFilePath = ""
        }
    }

    /** 1..maxLevel from the loudness since the last call; 1 while not recording. */
    fun getVoiceLevel(maxLevel: Int): Int {
        if (isPrepared) {
            try {
                return maxLevel * (mMediaRecorder?.maxAmplitude ?: 0) / 32768 + 1
            } catch (e: Exception) {
            }
        }
        return 1
    }

    fun release() {
        audioDuration = if (isPrepared) SystemClock.elapsedRealtime() - startTime else 0L
        isPrepared = false
        mMediaRecorder?.let {
            try {
                it.stop()
            } catch (e: RuntimeException) {
                // stopped before any audio was taken
            }
            it.release()
        }
        mMediaRecorder = null
    }

    companion object {
        @Volatile
        private var mInstance: AudioManager? = null

        fun getInstance(dir: String): AudioManager {
            return mInstance ?: synchronized(AudioManager::class.java) {
                mInstance ?: AudioManager(dir).also { mInstance = it }
            }
        }
    }
}

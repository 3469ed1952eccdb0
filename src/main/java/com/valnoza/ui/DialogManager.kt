/*
 * Keeps a single recording dialog and its two views. showRecordingDialog must run first, because
 * recording and updateVoiceLevel change the views only while that dialog is showing. dimissDialog
 * drops the reference, so the next show builds a fresh dialog.
 */
package com.valnoza.ui

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import com.valnoza.R

/**
 * 录音对话框 shown while the record button is held, with the voice level (1..7).
 */
class DialogManager(private val mContext: Context) {

    private var mDialog: Dialog? = null
    private var mVoiceLevel: ProgressBar? = null
    private var mLabel: TextView? = null

    fun showRecordingDialog() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_recorder, null)
        mVoiceLevel = view.findViewById(R.id.mRecorderVoice)
        mLabel = view.findViewById(R.id.mRecorderLabel)
        // The dialog is stored in mDialog so the other methods can check isShowing before they
        // touch the label or the bar.
        mDialog = Dialog(mContext, R.style.Theme_dialog).apply {
            setContentView(view)
            show()
        }
    }

    fun recording() {
        if (mDialog?.isShowing == true) {
            mLabel?.setText(R.string.valnoza_recording)
        }
    }

    fun updateVoiceLevel(level: Int) {
        if (mDialog?.isShowing == true) {
            mVoiceLevel?.progress = level
        }
    }

    fun dimissDialog() {
        mDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        mDialog = null
    }
}

package com.valnoza.ui

import android.content.Context
import android.os.Environment
import com.base.common.BaseApplication
import java.io.File

object FileUtils {

    /**
     * 录音目录 Constant.FilePath.RECORD_PATH on the external storage, made when missing; the app's
     * own files folder when no external storage is mounted (context may be null: the application's
     * is used then).
     */
    fun getAppRecordDir(context: Context?): File {
        val root = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            Environment.getExternalStorageDirectory()
        } else {
            (context ?: BaseApplication.getApplication()).filesDir
        }
        val dir = File(root, Constant.FilePath.RECORD_PATH)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }
}

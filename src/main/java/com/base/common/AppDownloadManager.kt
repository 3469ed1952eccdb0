package com.base.common

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

/**
 * 应用更新下载: downloads the apk through the system DownloadManager, reports the progress to
 * [OnUpdateListener] and opens the installer when the download completes.
 *
 * Call [registerReceiver] before [downloadApk] and [unRegisterReceiver] when the screen goes.
 */
class AppDownloadManager(activity: Activity) {

    /**
     * 下载进度回调, on the main thread
     */
    interface OnUpdateListener {
        /** bytes downloaded so far and the size of the file (0 while not known yet) */
        fun update(currentByte: Int, totalByte: Int)

        /** the download is over (done or failed) */
        fun onFinish() {}
    }

    private val weakActivity = WeakReference(activity)
    private val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    private val handler = Handler(Looper.getMainLooper())
    private var updateListener: OnUpdateListener? = null
    private var downloadId = -1L
    private var registered = false

    private val downloadObserver = object : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            queryProgress()
        }
    }

    private val completeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            if (id == -1L || id != downloadId) return
            queryProgress()
            updateListener?.onFinish()
            installApk(context, id)
        }
    }

    fun setUpdateListener(listener: OnUpdateListener) {
        updateListener = listener
    }

    /**
     * Watches the download table and the completion broadcast. Calling it twice does nothing.
     */
    fun registerReceiver() {
        val activity = weakActivity.get() ?: return
        if (registered) return
        activity.contentResolver.registerContentObserver(DOWNLOADS_URI, true, downloadObserver)
        activity.registerReceiver(completeReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        registered = true
    }

    fun unRegisterReceiver() {
        val activity = weakActivity.get() ?: return
        if (!registered) return
        activity.contentResolver.unregisterContentObserver(downloadObserver)
        activity.unregisterReceiver(completeReceiver)
        registered = false
    }

    /**
     * 下载安装包 into the app's external Download folder; title and desc show in the notification.
     * An empty url does nothing.
     */
    fun downloadApk(apkUrl: String?, title: String?, desc: String?) {
        val activity = weakActivity.get() ?: return
        if (apkUrl.isNullOrEmpty()) return
        // A file left by an earlier download would make DownloadManager pick another name.
        val old = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.let { java.io.File(it, APK_NAME) }
        if (old != null && old.exists()) old.delete()

        val request = DownloadManager.Request(Uri.parse(apkUrl))
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setTitle(title ?: "")
        request.setDescription(desc ?: "")
        request.setMimeType(APK_MIME)
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, APK_NAME)
        downloadId = downloadManager.enqueue(request)
    }

    /** Reads the byte counts of the current download and hands them to the listener. */
    private fun queryProgress() {
        if (downloadId == -1L) return
        val cursor = downloadManager.query(DownloadManager.Query().setFilterById(downloadId)) ?: return
        cursor.use {
            if (it.moveToFirst()) {
                val current = it.getInt(it.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                val total = it.getInt(it.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                updateListener?.update(current, if (total < 0) 0 else total)
            }
        }
    }

    /** Opens the system installer on the downloaded file; a failed download opens nothing. */
    private fun installApk(context: Context, id: Long) {
        val uri = downloadManager.getUriForDownloadedFile(id) ?: return
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, APK_MIME)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    companion object {
        private const val APK_NAME = "update.apk"
        private const val APK_MIME = "application/vnd.android.package-archive"
        private val DOWNLOADS_URI: Uri = Uri.parse("content://downloads/my_downloads")
    }
}

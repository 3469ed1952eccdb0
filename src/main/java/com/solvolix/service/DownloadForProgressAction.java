/*
 * Downloads one URL into a local file on its own thread, reporting to both an IoTaskProgress and a
 * callback. run() opens a GET, either through an HTTP proxy or directly. On a 200 reply it streams
 * the body into localpath in chunks for as long as the network stays connected. A clean end of
 * stream reports completion. Stopping early or throwing deletes the partial file and reports an
 * error. The finally block closes both streams and disconnects.
 */
package com.solvolix.service;

import android.content.Context;

import base.tina.core.task.infc.ITaskProgress.TaskProgressType;

import com.blankj.utilcode.util.FileUtils;
import com.solvolix.ui.activity.PostalBookDetailsActivity;
import com.solvolix.utils.IoTaskProgress;
import com.solvolix.utils.IoTaskProgress.HttpType;
import com.solvolix.utils.NetUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.Properties;

public class DownloadForProgressAction extends Thread {

    final Context context;
    final String url;
    final String localpath;
    final IoTaskProgress progress;
    /**
     * Gets onProgress after every written chunk and onComplete or onError at the end; run() calls
     * it with no null check.
     */
    private PostalBookDetailsActivity.DownLoadInterface mCallBack;

    public DownloadForProgressAction(Context context, String url, String localpath, IoTaskProgress progress, PostalBookDetailsActivity.DownLoadInterface callBack) {
        this.context = context;
        this.url = url;
        this.localpath = localpath;
        this.progress = progress;
        this.mCallBack = callBack;
    }

    private HttpURLConnection httpConnection;
    private InputStream inStream;

    private File file;
    private FileOutputStream fileOutputStream;

    /**
     * Read from Content-Length, so it is -1 when the server sends none, and that value is passed
     * on unchanged.
     */
    private int filesize; // 文件总长度
    private int downsize; // 下载长度
    /**
     * Set only when read() reports end of stream; it chooses complete over cancel and stops the
     * catch block from deleting a finished file.
     */
    private boolean over = false;

    private long startTime = 0;
    private long currTime = 0;

    public void run() {
        try {
            String proxyUrl = NetUtil.getNetworkProxyUrl(context);
            // Only a non-empty proxy address together with isNeedSetProxyForNetRequest() returning
            // true routes through an HTTP proxy; every other case connects directly.
            if (proxyUrl != null && proxyUrl.length() > 0) {
                if (NetUtil.isNeedSetProxyForNetRequest()) {
                    URL mUrl = new URL(url);
                    Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyUrl, NetUtil.getNetworkProxyPort()));
                    httpConnection = (HttpURLConnection) mUrl.openConnection(proxy);
                } else {
                    URL mUrl = new URL(url);
                    httpConnection = (HttpURLConnection) mUrl.openConnection();
                }
            } else {
                URL mUrl = new URL(url);
                httpConnection = (HttpURLConnection) mUrl.openConnection();

                // With no proxy address, the process-wide proxy system properties are removed so
                // they are not left set.
                Properties prop = System.getProperties();
                prop.remove("proxySet");
                prop.remove("http.proxyHost");
                prop.remove("http.proxyPort");
            }

            httpConnection.setRequestMethod("GET");
            httpConnection.setConnectTimeout(20 * 1000);
            httpConnection.setReadTimeout(30 * 1000);
            httpConnection.setDoInput(true);
            httpConnection.setDoOutput(false);
            httpConnection.setUseCaches(false);
            httpConnection.setRequestProperty("Connection", "Keep-Alive");
            httpConnection.setRequestProperty("Charset", "UTF-8");

            // getResponseCode() sends the request; any code other than 200 reports an error
            // without touching the local file.
            int response = httpConnection.getResponseCode();
            System.out.println("-------服务器响应--" + response + "-----");
            if (response == HttpURLConnection.HTTP_OK) {
                filesize = httpConnection.getContentLength(); // 获取文件大小

                progress.createProgress(HttpType.Download, TaskProgressType.horizontal, filesize);

                file = new File(localpath);// 新建文件
                FileUtils.createFileByDeleteOldFile(file);

                fileOutputStream = new FileOutputStream(file); // 覆盖方式打开文件
                inStream = httpConnection.getInputStream(); // 获取输入流
                byte[] bytes = new byte[1024];
                int len;// 每次读取的长度

                startTime = System.currentTimeMillis();

                // 判断条件：网络已连接
                while (NetUtil.isNetworkConnected(context)) {
                    // -1 is the only exit counted as success; leaving because the network dropped
                    // or the file vanished keeps over false.
                    if ((len = inStream.read(bytes)) == -1) {// 如果下载完毕
                        over = true;
                        break;
                    }
                    currTime = System.currentTimeMillis();
                    // 判断条件：文件存在
                    if (file != null && file.exists()) {
                        // Only len bytes are written, since the last read usually fills less than
                        // the 1024-byte buffer.
                        fileOutputStream.write(bytes, 0, len);
                        downsize += len;

                        mCallBack.onProgress(downsize, filesize);

                        // Throttles the progress object: with startTime 5000, chunks at 5400 and
                        // 5900 are skipped, and one at 6001 updates it and moves startTime to
                        // 6001.
                        if (currTime - startTime > 1000) {
                            startTime = currTime;
                            progress.updateProgress(HttpType.Download, TaskProgressType.percent, downsize, filesize);
                        }
                        Thread.yield(); // 释放cpu时间片
                    } else {
                        break;
                    }
                }

                // Without over, the loop stopped early, so the truncated file is deleted and the
                // result is reported as cancel.
                if (over) {
                    mCallBack.onComplete();
                    progress.finishProgress(HttpType.Download, TaskProgressType.complete);
                } else {
                    // 如果下载中被取消@删除中间截断文件
                    if (file != null && file.exists())
                        file.delete();

                    mCallBack.onError();

                    progress.finishProgress(HttpType.Download, TaskProgressType.cancel);
                }
            } else {
                mCallBack.onError();

                progress.finishProgress(HttpType.Download, TaskProgressType.error);
            }
        } catch (Exception e) {
            // Connect, read and write failures end here; the partial file is removed unless the
            // whole body was already read.
            e.printStackTrace();

            // 下载出错@删除中间截断文件
            if (!over && file != null && file.exists())
                file.delete();

            mCallBack.onError();

            progress.finishProgress(HttpType.Download, TaskProgressType.error);
        } finally {
            // 关闭流
            if (fileOutputStream != null) {
                try {
                    // Close failures are swallowed so the input stream and connection below are
                    // still released.
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    fileOutputStream = null;
                } catch (Exception e) {
                }
            }

            if (file != null) {
                file = null;
            }

            if (inStream != null) {
                try {
                    inStream.close();
                    inStream = null;
                } catch (Exception e) {
                }
            }

            if (httpConnection != null) {
                httpConnection.disconnect();// 关闭连接
                httpConnection = null;
            }
        }
    }
}

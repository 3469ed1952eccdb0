/*
 * Offers two static file helpers: copying an asset to a file path, and taking the file name from a
 * URL.
 */
package com.renrira.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * Streams the asset in 1024-byte chunks into targePath, closing both streams in finally
     * blocks. Failures propagate as IOException, so true is the only value ever returned.
     */
    public static boolean copyAsset(Context mContext,String assetsPath,String targePath) throws IOException {
        //使用IO流读取assets目录下的文件
        InputStream is = mContext.getAssets().open(assetsPath);
        try {
            new File(targePath).createNewFile();
            //创建输出流
            OutputStream os = new FileOutputStream(new File(targePath));
            try {
                byte[] buffer = new byte[1024];
                int length = 0;

                //进行流复制
                while ((length = is.read(buffer)) != -1) {
                    os.write(buffer, 0, length);
                }
            } finally {
                os.close();
            }
        } finally {
            is.close();
        }
        return true;
    }


    public static String extractFileNameFromURL(String url) {
        // For "a/b/c.png" the last slash is at index 3, so "c.png" is returned; with no slash,
        // lastIndexOf gives -1 and the whole string comes back.
        return url.substring(url.lastIndexOf('/') + 1);
    }
}

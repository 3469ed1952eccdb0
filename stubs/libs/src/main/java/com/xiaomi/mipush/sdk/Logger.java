// Stand-in for the Xiaomi MiPush SDK (Logger) written for this project.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

/** Holds the app's logger; MiPushClient reports what it does through it. */
public class Logger {
    private static LoggerInterface logger;

    public static synchronized void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
        if (logger != null) logger.setTag("MiPush");
    }

    static synchronized void log(String message) {
        if (logger != null) logger.log(message);
    }
}

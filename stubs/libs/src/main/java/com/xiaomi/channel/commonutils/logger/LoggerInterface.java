// Stand-in for the Xiaomi MiPush SDK (LoggerInterface) written for this project.
package com.xiaomi.channel.commonutils.logger;

/** Where the MiPush stand-in writes its log lines (set through com.xiaomi.mipush.sdk.Logger). */
public interface LoggerInterface {
    void setTag(String tag);

    void log(String content);

    void log(String content, Throwable t);
}

// Stand-in for the NetEase NIM SDK written for this project.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/** Per-message switches. */
public class CustomMessageConfig implements Serializable {
    public boolean enableHistory = true;
    public boolean enablePush = true;
    public boolean enableUnreadCount = true;

    @Override
    public String toString() {
        return "CustomMessageConfig{history=" + enableHistory + ", push=" + enablePush
                + ", unreadCount=" + enableUnreadCount + "}";
    }
}

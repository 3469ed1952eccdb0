// Stand-in for the Xiaomi MiPush SDK (MiPushMessage) written for this project.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A push message. passThrough 1 is a pass-through (data) message, 0 a notification. extra holds
 * the key/value pairs the sender attached (the app reads "type" from it).
 */
public class MiPushMessage implements Serializable {
    /**
     * Only part of the library's fields are kept; others it has, such as topic, category and the
     * isNotified flag, are missing here.
     */
    private String messageId;
    private String title;
    private String description;
    private String content;
    private String alias;
    private int passThrough;
    private int notifyId;
    private HashMap<String, String> extra = new HashMap<>();

    public String getMessageId() { return messageId; }

    public void setMessageId(String messageId) { this.messageId = messageId; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    public String getAlias() { return alias; }

    public void setAlias(String alias) { this.alias = alias; }

    public int getPassThrough() { return passThrough; }

    public void setPassThrough(int passThrough) { this.passThrough = passThrough; }

    public int getNotifyId() { return notifyId; }

    public void setNotifyId(int notifyId) { this.notifyId = notifyId; }

    public Map<String, String> getExtra() { return extra; }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra == null ? new HashMap<String, String>() : new HashMap<>(extra);
    }

    @Override
    public String toString() {
        return "MiPushMessage{messageId=" + messageId + ", title=" + title + ", description=" + description
                + ", content=" + content + ", passThrough=" + passThrough + ", extra=" + extra + "}";
    }
}

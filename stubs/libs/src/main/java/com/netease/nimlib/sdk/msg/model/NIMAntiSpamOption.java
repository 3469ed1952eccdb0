// Stand-in for the NetEase NIM SDK written for this project.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/** Anti-spam switches of a message; the stand-in checks nothing. */
public class NIMAntiSpamOption implements Serializable {
    public boolean enable = true;
    public String content;
    public String antiSpamConfigId;

    @Override
    public String toString() {
        return "NIMAntiSpamOption{enable=" + enable + "}";
    }
}

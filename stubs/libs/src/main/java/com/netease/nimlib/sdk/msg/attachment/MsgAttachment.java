// Stand-in for the NetEase NIM SDK written for this project.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** Payload of a non-text message; custom messages carry one the app defines. */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}

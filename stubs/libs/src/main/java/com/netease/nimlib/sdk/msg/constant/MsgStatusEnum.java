// Stand-in for the NetEase NIM SDK written for this project.
package com.netease.nimlib.sdk.msg.constant;

/** Sending or reading state of a message. */
public enum MsgStatusEnum {
    draft, sending, success, fail, read, unread
}

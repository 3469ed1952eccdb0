// Stand-in for the NetEase NIM SDK written for this project.
package com.netease.nimlib.sdk.msg.constant;

/** Whether a message was sent (Out) or received (In) by the logged-in account. */
public enum MsgDirectionEnum {
    Out, In
}

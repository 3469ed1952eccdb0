// Stand-in for the NetEase NIM SDK written for this project.
package com.netease.nimlib.sdk.msg.constant;

/** Transfer state of a message attachment. */
public enum AttachStatusEnum {
    def, transferring, transferred, fail
}

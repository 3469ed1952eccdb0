// Stand-in for the NetEase NIM SDK written for this project.
package com.netease.nimlib.sdk.msg.model;

/** Whether a history query goes to older or newer messages than its anchor. */
public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}

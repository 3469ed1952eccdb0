// Stand-in for the NetEase NIM SDK written for this project.
package com.netease.nimlib.sdk.msg.constant;

/** Kind of conversation: one-to-one (P2P) or a team. */
public enum SessionTypeEnum {
    None(-1), P2P(0), Team(1), System(10);

    private final int value;

    SessionTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

// Stand-in for the NetEase NIM SDK written for this project.
package com.netease.nimlib.sdk.team.constant;

/** Kind of team. */
public enum TeamTypeEnum {
    Normal, Advanced
}

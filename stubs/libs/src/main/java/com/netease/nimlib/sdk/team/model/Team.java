// Stand-in for the NetEase NIM SDK written for this project.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

/** A team (group chat). */
public interface Team {
    String getId();

    String getName();

    String getIcon();

    String getCreator();

    TeamTypeEnum getType();

    int getMemberCount();
}

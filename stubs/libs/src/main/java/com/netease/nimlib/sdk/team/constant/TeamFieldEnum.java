// Stand-in for the NetEase NIM SDK written for this project.
package com.netease.nimlib.sdk.team.constant;

/** Team fields that can be given to TeamService.createTeam. */
public enum TeamFieldEnum {
    Name, ICON, Introduce
}

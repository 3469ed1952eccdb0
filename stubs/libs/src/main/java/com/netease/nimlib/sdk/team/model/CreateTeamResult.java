// Stand-in for the NetEase NIM SDK written for this project.
package com.netease.nimlib.sdk.team.model;

import java.util.List;

/** What TeamService.createTeam gives back. */
public class CreateTeamResult {
    private final Team team;
    private final List<String> failedInviteAccounts;

    public CreateTeamResult(Team team, List<String> failedInviteAccounts) {
        this.team = team;
        this.failedInviteAccounts = failedInviteAccounts;
    }

    public Team getTeam() { return team; }

    public List<String> getFailedInviteAccounts() { return failedInviteAccounts; }
}

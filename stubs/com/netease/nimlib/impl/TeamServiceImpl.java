// Stand-in for the NetEase IM SDK (com.netease.nimlib): the signed-in account's teams as the IM cloud (ImCloud) keeps them.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

public class TeamServiceImpl implements TeamService {
    /** Known only to its members (code 803 otherwise, as for a team that does not exist). */
    @Override
    public InvocationFuture<Team> queryTeam(String teamId) {
        Team team = ImCloud.team(teamId, AuthServiceImpl.account);
        return NimFuture.of(team == null ? 803 : 200, team);
    }

    /** The teams of the list that the account is a member of. */
    @Override
    public InvocationFuture<List<Team>> queryTeamListById(List<String> teamIds) {
        List<Team> teams = new ArrayList<>();
        for (String id : teamIds) {
            Team team = ImCloud.team(id, AuthServiceImpl.account);
            if (team != null) {
                teams.add(team);
            }
        }
        return NimFuture.of(AuthServiceImpl.account == null ? NimFuture.UNREACHABLE : 200, teams);
    }

    @Override
    public InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType) {
        return NimFuture.of(AuthServiceImpl.account == null ? NimFuture.UNREACHABLE : ImCloud.muteTeam(teamId, AuthServiceImpl.account, notifyType), null);
    }
}

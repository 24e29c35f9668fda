// Stand-in for the NetEase IM SDK (com.netease.nimlib): no team is known yet; muting needs the IM cloud.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

public class TeamServiceImpl implements TeamService {
    @Override
    public InvocationFuture<Team> queryTeam(String teamId) {
        return NimFuture.of(404, null);
    }

    @Override
    public InvocationFuture<List<Team>> queryTeamListById(List<String> teamIds) {
        return NimFuture.of(200, new ArrayList<>());
    }

    @Override
    public InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType) {
        return NimFuture.of(NimFuture.UNREACHABLE, null);
    }
}

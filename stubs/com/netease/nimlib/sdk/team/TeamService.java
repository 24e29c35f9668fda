// Stand-in for the NetEase IM SDK (com.netease.nimlib): teams the account belongs to.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

public interface TeamService {
    InvocationFuture<Team> queryTeam(String teamId);

    InvocationFuture<List<Team>> queryTeamListById(List<String> teamIds);

    InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType);
}

/* Stand-in for the NetEase IM SDK (pre-V2 API): teams. */
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TeamService {

    /**
     * The postscript argument is ignored here, while the SDK sends it with the invitations to the
     * listed members.
     */
    public InvocationFuture<Team> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type,
                                             String postscript, List<String> members) {
        Object intro = fields.get(TeamFieldEnum.Introduce);
        Team team = NimServer.createTeam(String.valueOf(NimServer.newId()), String.valueOf(fields.get(TeamFieldEnum.Name)),
                null, NimServer.current, members);
        team.setIntroduce(intro == null ? null : String.valueOf(intro));
        team.setType(type);
        return NimServer.done(team);
    }

    public InvocationFuture<List<Team>> queryTeamList() {
        List<Team> list = new ArrayList<Team>();
        for (Team team : NimServer.teams.values()) {
            if (NimServer.teamMembers.get(team.getId()).contains(NimServer.current)) {
                list.add(team);
            }
        }
        return NimServer.done(list);
    }

    public Team queryTeamBlock(String teamId) {
        return NimServer.teams.get(teamId);
    }

    /**
     * VerifyType and Icon changes report success without storing anything, while the SDK applies
     * them.
     */
    public InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value) {
        Team team = NimServer.teams.get(teamId);
        if (team == null) {
            return NimServer.failed(404);
        }
        if (field == TeamFieldEnum.Announcement) {
            team.setAnnouncement(String.valueOf(value));
        } else if (field == TeamFieldEnum.Name) {
            team.setName(String.valueOf(value));
        } else if (field == TeamFieldEnum.Introduce) {
            team.setIntroduce(String.valueOf(value));
        }
        return NimServer.done(null);
    }
}

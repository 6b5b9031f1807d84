/*
 * Keeps a map of the signed-in account's teams by id and tells registered observers when the whole
 * list arrives. buildCache asks TeamService for the list asynchronously and replaces the map only
 * when a list comes back. getTeamById asks the service directly and stores any team it finds, so
 * the map also gathers teams looked up one at a time. getAllTeams returns a copy in insertion
 * order.
 */
package com.tellatec.xntalk.uikit.cache;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The teams of the signed-in account; observers hear when the list is loaded again.
 */
public class TeamDataCache {
    private static final TeamDataCache INSTANCE = new TeamDataCache();
    /**
     * LinkedHashMap keeps the order in which teams were added, and getAllTeams returns them in
     * that order.
     */
    private final Map<String, Team> teams = new LinkedHashMap<String, Team>();
    private final List<TeamDataChangedObserver> teamObservers = new ArrayList<TeamDataChangedObserver>();
    private final List<TeamMemberDataChangedObserver> memberObservers = new ArrayList<TeamMemberDataChangedObserver>();

    public static TeamDataCache getInstance() {
        return INSTANCE;
    }

    /** Loads the team list and tells the observers. */
    public void buildCache() {
        NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallbackWrapper<List<Team>>() {
            @Override
            public void onResult(int code, List<Team> result, Throwable exception) {
                // A null list leaves the old map in place and notifies no observer; the result
                // code is not checked otherwise.
                if (result == null) {
                    return;
                }
                teams.clear();
                for (Team team : result) {
                    teams.put(team.getId(), team);
                }
                // Iterating over a copy lets an observer unregister itself inside onUpdateTeams
                // without a ConcurrentModificationException.
                for (TeamDataChangedObserver o : new ArrayList<TeamDataChangedObserver>(teamObservers)) {
                    o.onUpdateTeams(result);
                }
            }
        });
    }

    public Team getTeamById(String teamId) {
        // When the service returns no team, nothing is stored, and any older map entry for that id
        // stays.
        Team team = NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
        if (team != null) {
            teams.put(teamId, team);
        }
        return team;
    }

    public List<Team> getAllTeams() {
        // A copy, so callers can change it without changing the cache.
        return new ArrayList<Team>(teams.values());
    }

    public void registerTeamDataChangedObserver(TeamDataChangedObserver o) {
        teamObservers.add(o);
    }

    public void unregisterTeamDataChangedObserver(TeamDataChangedObserver o) {
        teamObservers.remove(o);
    }

    public void registerTeamMemberDataChangedObserver(TeamMemberDataChangedObserver o) {
        memberObservers.add(o);
    }

    public void unregisterTeamMemberDataChangedObserver(TeamMemberDataChangedObserver o) {
        memberObservers.remove(o);
    }

    public interface TeamDataChangedObserver {
        void onUpdateTeams(List<Team> teams);

        void onRemoveTeam(Team team);
    }

    public interface TeamMemberDataChangedObserver {
        void onUpdateTeamMember(List<TeamMember> members);

        void onRemoveTeamMember(TeamMember member);
    }
}

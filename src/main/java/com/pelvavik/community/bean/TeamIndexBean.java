/*
 * Holds rule text, two invitation counters, and two TeamInviteBean lists named myTeamsList and
 * myTeamInvites.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class TeamIndexBean {
    public String rule_text;
    public int allSuccessfulInvitation;
    public int successfulInvitation;
    public List<TeamInviteBean> myTeamsList;
    public List<TeamInviteBean> myTeamInvites;
}

/*
 * Holds two string lists, team_lottery and my_lottery, and has no logic.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class RewardLotteryBean {
    public List<String> team_lottery;
    public List<String> my_lottery;
}

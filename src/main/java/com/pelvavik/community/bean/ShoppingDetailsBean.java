/*
 * Aggregates a goods detail view: the good itself, team and invite data, alert and video flags,
 * lottery progress, coupons and several counters. Because it implements Serializable, Java
 * serialization succeeds only if every non-null object held in its fields, including the nested
 * beans, is serializable too.
 */
package com.pelvavik.community.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingDetailsBean implements Serializable {
    public ShoppingDetailsGoodBean good;
    /**
     * Stored separately from teams, so it need not equal teams.size().
     */
    public int teams_size;
    public List<String> teams;// 最近参与成员
    public int is_team;// (1是；0否)是否参与拼团中
    public int is_complete_team;// 是否拼团成功
    public ShoppingDetailsTeamInviteBean team_invite;// 邀请参团
    public int is_team_invite;// (1是，0否)查看别人的参团邀请
    public int is_collect;// (1是，0否)是否收藏这个商品
    public GoodLotteryProgressBean progress;
    public List<ShoppingDetailsCouponsBean> coupons;
    public int todayNumber;
    public String btn_text;
    public int is_day_alert;
    public int is_week_alert;
    public int is_1day_alert;
    public int is_video;
    public int lottery_attend_number;
    public int my_coupon_number;



}

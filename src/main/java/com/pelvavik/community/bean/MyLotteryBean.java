/*
 * My-lottery state with a completion flag, a countdown, team coupon and member counts, description
 * and rule text, team members and ShoppingDetailsCouponsBean coupons.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class MyLotteryBean {
    public int is_complete;
    public int lucky_countdown;
    public int team_coupon_size;
    public int team_surplu_member_number;

    public String lottery_time_desc;
    public String rule_text;
    public List<MyLotteryTeamBean> teams;


    public List<ShoppingDetailsCouponsBean> coupons;
}

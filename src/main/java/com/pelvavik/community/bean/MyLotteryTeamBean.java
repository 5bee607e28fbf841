/*
 * Team member with nick_name, avatar and a list of coupon strings.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class MyLotteryTeamBean {
    public String nick_name;
    public String avatar;
    public List<String> coupons;
}

/*
 * Plain data holder for one post, like ShowOrderHotListBean but without image lists. It holds
 * avatar and nick_name both directly and inside user, and nothing here keeps the two copies equal.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class ShowOrderNewList {
    public ShowOrderGoodBean good;
    public ShowOrderNewUserBean user;
    public String nick_name;
    public String city_name;
    public String sex;
    public String time;
    public String content;
    public List<String> labels;
    public String avatar;
    public String lottery_number;
    public int prize_number;
    public String attend_number;
}

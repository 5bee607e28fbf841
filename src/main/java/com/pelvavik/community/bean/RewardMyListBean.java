/*
 * Plain data holder for one RewardBean.mylist entry: type and status codes, the good's fields, and
 * the same two lottery lists as RewardLotteryBean.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class RewardMyListBean {

    public int type;
    public int status;
    public String good_id;
    public String name;
    public String picture;
    public String price;
    public List<String> team_lottery;
    public List<String> my_lottery;

}

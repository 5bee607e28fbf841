/*
 * Plain data holder for one gain: the good's name, id, picture and price, first_name, a
 * lottery_number string and a list of users.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class RewardGainsBean {
    public String name;
    public String good_id;
    public String picture;
    public String price;
    public String first_name;
    public String lottery_number;
    public List<String> users;
}

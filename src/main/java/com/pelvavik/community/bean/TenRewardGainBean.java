/*
 * Plain data holder for one gain: the user's nick name and avatar, the good's name, picture and
 * id, a date and an actual_price string.
 */
package com.pelvavik.community.bean;

public class TenRewardGainBean {
    public String user_nick_name;
    public String user_avatar;
    public String good_name;
    public String good_picture;
    public String good_id;
    public String date;
    public String actual_price;
}

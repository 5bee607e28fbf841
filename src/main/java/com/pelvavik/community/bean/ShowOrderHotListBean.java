/*
 * Plain data holder for one post: the author's avatar, name, city and sex, a nested
 * ShowOrderGoodBean, time and text, image and label lists, and lottery data. prize_number is an
 * int while lottery_number and attend_number are strings.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class ShowOrderHotListBean {
    public String avatar;
    public String nick_name;
    public String city_name;
    public String sex;
    public ShowOrderGoodBean good;
    public String time;
    public String content;
    public List<String> images;
    public List<String> max_images;
    public List<String> labels;
    public String lottery_number;
    public int prize_number;
    public String attend_number;
}

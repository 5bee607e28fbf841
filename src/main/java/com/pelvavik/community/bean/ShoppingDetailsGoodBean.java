/*
 * Serializable holder for a good's details: name, description, several price strings, pictures,
 * attendance data, tags, images and lottery counts. The prices are Strings, so any arithmetic on
 * them needs parsing first.
 */
package com.pelvavik.community.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingDetailsGoodBean implements Serializable {
    public int good_type;
    public String id;
    public String name;
    public String desc;
    public String price;
    public String picture_small;
    public String actual_price;
    public String coupon_price;
    public String picture;
    public String attend_number;
    public List<String> attend_number_avatar;
    public List<String> tags;
    public List<String> images;
    public String synopsis_url;
    public int lottery_number;
    public int prize_number;// 中奖人数
    public int lottery_length;// 列表显示的中奖幸运号码位数
    public int status;// （1上架，0下架）
    public String url;
    /**
     * Separate from status, and nothing here ties one value to the other.
     */
    public int is_complete;


}

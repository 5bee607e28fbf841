/*
 * Aggregates one consecutive-day reward: status, day counters and maximum, the per-day list, open
 * and completion flags, the good's name and picture, a gain url, a goods list and past gains.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class TenRewardBean {
    public String top_text;
    public int status;
    public int consecutive_day;
    public int day_total_number;
    public int day_curr_number;
    public int max_day;
    public List<TenRewardListBean> list;
    public int is_open;
    public String good_name;
    public String good_picture;
    public int consecutive_luckydraw_is_completed;
    public int giftbag_is_completed;
    public String gain_url;
    public List<TenRewardGoodsListBean> good_list;
    public List<TenRewardGainBean> gains;
}

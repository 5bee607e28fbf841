/*
 * Giftab index state holding daily totals, open and show flags, progress values, coupon info, a
 * task list and broadcasts. It also carries completion flags, a popup style, and good display data
 * with two image lists.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class GiftabIndexBean {

    public int day_total_number;
    public int is_open;
    public String top_text;
    /**
     * progress_curr and progress_total are separate ints, so any ratio or percentage has to be
     * worked out by whoever reads them.
     */
    public int progress_curr;
    public int progress_total;
    public int is_show;
    public int progress_index;

    public int max_day;
    public CouponInfoBean coupon_info;
    public List<GiftabIndexListBean> list;

    public int prize_number;

    public List<NewWelfareBroadcastsBean> broadcasts;

    public int consecutive_luckydraw_is_completed;
    public int giftbag_is_completed;
    public int popup_style;
    public String good_name;
    public String good_picture;
    public List<String> images;
    public List<String> pictureList;

    public int is_completed;
}

/*
 * Home activity card identified by a String key, with display text, pictures, ordering, progress
 * and consecutive-draw counters. It also holds nested sub-items, a countdown, lottery counts and
 * several int flags.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class HomeActivityListBean {


    /**
     * key : egoodlottery
     * title : E级好物抽奖
     * marker : 免费抽
     */

    public String key;
    public String title;
    public String marker;
    public String picture;

    public String price;
    public int orderby;


    public List<String> users;


    public int progress;

    /**
     * consecutive_lucky_draw : 1
     * consecutive_lucky_draw_progress : 3
     */

    public int consecutive_lucky_draw;
    public int consecutive_lucky_draw_progress;
    public int is_selected;

    public String active_name;
    /**
     * Nested HomeActivitySubListBean entries, each with its own title, amount, day, flags and key.
     */
    public List<HomeActivitySubListBean> list;
    public int countdown;

    public int is_receive;

    public String marker2;

    /**
     * Nested MaxDayBean, whose amount and consecutiveLuckydraws are Strings.
     */
    public MaxDayBean max_day;

    public int is_can;
    public int is_show;
    public int user_lottery_number;
    public int good_lottery_number;

    public List<String> pictureList;

    public int is_complete;

    public int is_video;

    public int is_first;
}

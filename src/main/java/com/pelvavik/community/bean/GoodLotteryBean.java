/*
 * Good lottery result with current surplus and total quantities, a related good id, and completion
 * and video flags. It also holds a nested GoodLotteryProgressBean and two consecutive-alert flags.
 */
package com.pelvavik.community.bean;

public class GoodLotteryBean {

    public int curr_surplus_lottery_quantity;
    public int curr_good_lottery_quantity;


    public String related_good_id;
    public int is_complete;


    public GoodLotteryProgressBean progress;

    public String lottery_number;

    public int is_video;


    /**
     * 连续抽奖
     */

    public int is_consecutive_alert;

    /**
     *  首次连续抽奖
     */
    public int is_first_consecutive_alert;
}

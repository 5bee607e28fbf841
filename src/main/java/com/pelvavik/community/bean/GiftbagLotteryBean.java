/*
 * Giftbag lottery flags as ints, a progress value, and good and user lottery counts.
 */
package com.pelvavik.community.bean;

public class GiftbagLotteryBean {

    public int is_can;
    public int is_video;
    public int is_complete;

    public int progress;

    public int good_lottery_number;
    public int user_lottery_number;
}

/*
 * Aggregates one reward round: date strings, an int status, countdown values with display text,
 * and lists of areas, gains, past gains, activities, gift packs and lucky entries.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class RewardBean {

    public String date;
    public String date_number;
    public int status;
    public List<String> lotteryNumber;
    /**
     * countdown, new_countdown and countdownText are separate fields, and nothing here keeps them
     * in step.
     */
    public int countdown;
    public String countdownText;
    public int new_countdown;
    public int user_lottery_status;
    public List<String> tips;
    public List<RewardAreasBean> areas;
    public List<RewardGainsBean> gainsList;
    public List<RewardGainsBean> historyGainsList;
    public List<RewardActivityBean> activitys;// 活动
    public List<RewardMyListBean> mylist;// 红利礼包
    public List<LuckyListBean> lucky_list;
}

/*
 * Lottery summary with attend and winning counts, winning_percent as a String, lottery_number
 * strings and info entries.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class LotteryInfoBean {

    public int attend_number;
    public int winning_number;

    public String winning_percent;

    public List<String> lottery_number;

    public List<LotteryInfoListBean> list;
}

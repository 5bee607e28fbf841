package com.pelvavik.community.bean;

/**
 * amount and consecutiveLuckydraws are strings even though the samples are numeric.
 */
public class MaxDayBean {

    /**
     * is_complete : 0
     * day : 0
     * is_can : 1
     * amount : 200
     * consecutiveLuckydraws : 12
     * title : 最高可得
     */

    public int is_complete;
    public int day;
    public int is_can;
    public String amount;
    public String consecutiveLuckydraws;
    public String title;
}

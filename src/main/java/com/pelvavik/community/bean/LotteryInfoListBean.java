/*
 * Lottery info row in which time is a preformatted String, as in the sample, and attend_number is
 * an int.
 */
package com.pelvavik.community.bean;

public class LotteryInfoListBean {

    /**
     * title : 周抽奖-主题名展示
     * time : 05-27 17:25
     * attend_number : 123
     */

    public String picture;
    public String title;
    public String time;
    public int attend_number;
    public String nick_name;

}

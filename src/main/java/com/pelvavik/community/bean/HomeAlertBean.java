/*
 * Home alert state with a date, a jump_url target string, int alert flags and a
 * lottery_people_number count.
 */
package com.pelvavik.community.bean;

public class HomeAlertBean {

    public String date;
    /**
     * egoodlottery
     * cashstation
     * integralmall
     * exchangemarket
     */
    public String jump_url;

    public int is_alert;
    public int is_10luckydraws_alert;
    public int yesterday_is_lottery;

    public int lottery_people_number;
}

/*
 * Plain data holder for one past round; number is a String array, unlike the List fields used
 * elsewhere.
 */
package com.pelvavik.community.bean;

public class RewardHistoryBean {
    public String date;
    public String date_number;
    public int status;
    public String status_text;
    public String number_text;
    public String[] number;
}

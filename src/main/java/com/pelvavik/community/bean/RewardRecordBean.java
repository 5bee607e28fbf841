/*
 * Plain data holder for one record: type and status codes, a title, two lottery number strings,
 * the good's id, name and picture, and a url.
 */
package com.pelvavik.community.bean;

public class RewardRecordBean {

    public int type;
    public int status;
    public String title;
    public String lottery_number;
    public String date_lottery_number;
    public String good_id;
    public String good_name;
    public String good_picture;
    public String url;
}

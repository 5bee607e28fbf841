/*
 * Plain data holder for one extracted reward: a type code, a completion flag, the good's id, name
 * and picture, an amount string and a url.
 */
package com.pelvavik.community.bean;

public class RewardExtractBean {

    public int type;
    public int is_complete;
    public String good_id;
    public String good_name;
    public String good_picture;
    public String amount;
    public String url;
}

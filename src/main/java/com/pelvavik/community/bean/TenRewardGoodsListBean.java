/*
 * Holds a good_name and good_picture pair and has no behavior.
 */
package com.pelvavik.community.bean;

public class TenRewardGoodsListBean {
    public String good_name;
    public String good_picture;
}

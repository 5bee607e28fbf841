/*
 * One Cdkey good with String id, name and pic, plus int point and exchange counts.
 */
package com.pelvavik.community.bean;

public class CdkeyGoodsBean {

    public String id;
    public String name;
    public String pic;
    public int honor_point;
    public int quantity_exchanged;

    public int active_point;
}

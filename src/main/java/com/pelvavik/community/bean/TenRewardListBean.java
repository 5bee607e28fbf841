/*
 * Plain data holder of three ints for one day: day, type and status.
 */
package com.pelvavik.community.bean;

public class TenRewardListBean {
    public int day;
    public int type;
    public int status;
}

/*
 * Active and honor point totals, the amounts added to each, and an int no_show_ad.
 */
package com.pelvavik.community.bean;

public class CdkeyMyInfoBean {

    public int active_point;
    public int honor_point;

    public int add_active_point;
    public int add_honor_point;

    public int no_show_ad;
}

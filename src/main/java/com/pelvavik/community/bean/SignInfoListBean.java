/*
 * Plain data holder for one day entry: the day number, a title, an int icon and two flags.
 */
package com.pelvavik.community.bean;

public class SignInfoListBean {
    public int day;
    public String title;
    public int icon;
    public int is_complete;
    public int is_day;
}

/*
 * Plain data holder for one activity: title, desc, type, url and marking strings plus is_open and
 * is_complete int flags.
 */
package com.pelvavik.community.bean;

public class RewardActivityBean {
    public String title;
    public String desc;
    public String type;
    public String url;
    public String marking;
    public int is_open;
    public int is_complete;
}

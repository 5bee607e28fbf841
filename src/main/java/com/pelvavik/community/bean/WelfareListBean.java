/*
 * Holds value, time and desc strings for one log entry.
 */
package com.pelvavik.community.bean;

public class WelfareListBean {
    public String value;
    public String time;
    public String desc;
}

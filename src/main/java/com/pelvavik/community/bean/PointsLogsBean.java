/*
 * Points log row with int type and integral plus desc and time strings.
 */
package com.pelvavik.community.bean;

public class PointsLogsBean {
    public int type;
    public String desc;
    public int integral;
    public String time;
}
